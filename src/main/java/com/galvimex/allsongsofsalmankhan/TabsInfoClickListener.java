/*
 * Click handler on the info label that opens TabsActivity's information dialog through
 * showInfoDialog.
 */
package com.galvimex.allsongsofsalmankhan;

import android.view.View;

class TabsInfoClickListener implements View.OnClickListener {
    final TabsActivity tabsActivity;

    TabsInfoClickListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(View v) {
        tabsActivity.showInfoDialog();
    }
}
