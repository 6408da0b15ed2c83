/*
 * Launcher activity whose only work is showing R.layout.splash and starting a SplashDelayThread
 * with this activity, which is left to move on from here.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: shows the splash layout while SplashDelayThread waits, which then opens
 * FirstView and finishes this screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new SplashDelayThread(this).start();
    }
}
