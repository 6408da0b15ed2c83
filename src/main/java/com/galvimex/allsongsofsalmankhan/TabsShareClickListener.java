/*
 * Click handler on the action bar share button that delegates to TabsActivity.shareApp, which
 * opens a share chooser.
 */
package com.galvimex.allsongsofsalmankhan;

import android.view.View;

class TabsShareClickListener implements View.OnClickListener {
    final TabsActivity tabsActivity;

    TabsShareClickListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(View v) {

        tabsActivity.shareApp();
    }
}
