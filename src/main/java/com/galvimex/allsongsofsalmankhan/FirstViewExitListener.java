/*
 * Dialog button handler that finishes the FirstView it was built with, whatever button index it
 * receives.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.DialogInterface;

class FirstViewExitListener implements DialogInterface.OnClickListener {
    final FirstView firstView;

    FirstViewExitListener(FirstView firstView) {
        this.firstView = firstView;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        firstView.finish();
    }
}
