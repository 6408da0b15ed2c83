package com.galvimex.allsongsofsalmankhan;

import android.view.View;

/**
 * Click handler that only delegates to MainActivity.shareApp().
 */
class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.shareApp();

    }
}
