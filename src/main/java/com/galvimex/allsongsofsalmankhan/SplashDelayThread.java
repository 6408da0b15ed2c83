/*
 * Thread that waits about three seconds, then starts FirstView and finishes SplashActivity.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;

class SplashDelayThread extends Thread {
    final SplashActivity splashActivity;

    SplashDelayThread(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        try {
            // wait needs this thread object's monitor, hence the synchronized block. An interrupt
            // ends the wait early, and the navigation below still runs.
            synchronized(this) {
                // Wait given period of time
                wait(3000);
            }
        } catch (InterruptedException ex) { // Do nothing
        }

        Intent i = new Intent();
        i.setClass(splashActivity, FirstView.class);
        splashActivity.startActivity(i);
        splashActivity.finish();
    }
}
