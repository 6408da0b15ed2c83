/*
 * Cancel button of the category error dialog: it finishes TabsActivity, whatever button index
 * arrives.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.DialogInterface;

class TabsCancelListener implements DialogInterface.OnClickListener {
    final TabsActivity tabsActivity;

    TabsCancelListener(TabsActivity activity) {
        this.tabsActivity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int arg1) {

        tabsActivity.finish();

    }

}
