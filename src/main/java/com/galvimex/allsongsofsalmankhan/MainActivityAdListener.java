/*
 * Ad listener for MainActivity whose a() callback calls openSelectedVideo; the error-code callback
 * and b() do nothing.
 */
package com.galvimex.allsongsofsalmankhan;

class MainActivityAdListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.openSelectedVideo();

    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void b() {
    }
}
