/*
 * Dialog button handler that dismisses the dialog and then finishes MainActivity; the button index
 * is not checked.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.DialogInterface;

class MainActivityExitListener implements
        DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityExitListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
        activity.finish();

    }
}
