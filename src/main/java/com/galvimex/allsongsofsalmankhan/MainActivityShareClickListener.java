/*
 * Holds the MainActivity it was built with and forwards every click to its shareApp(), ignoring
 * which view was clicked.
 */
package com.galvimex.allsongsofsalmankhan;

import android.view.View;

/**
 * Click handler that only delegates to MainActivity.shareApp().
 */
class MainActivityShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityShareClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.shareApp();

    }
}
