/*
 * Retry button of the category error dialog: it starts a fresh CategoryLoadTask through
 * loadCategories, which shows the progress dialog again.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.DialogInterface;

class TabsRetryListener implements DialogInterface.OnClickListener {
    final TabsActivity tabsActivity;

    TabsRetryListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {

        tabsActivity.loadCategories();

    }
}
