/*
 * Overrides a() of a_2 to share the app as a plain-text ACTION_SEND that carries the app's name
 * and store link, wrapped in a chooser titled "Share This App".
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;

/**
 * Opens the share chooser when a() is called on this listener, which FirstViewShareListener
 * attaches.
 */
class ShareAdListener extends com.google.android.gms.ads.a_2 {
    final FirstViewShareListener outerListener;

    ShareAdListener(FirstViewShareListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void a() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_TEXT,
                "All Songs Of Salman Khan https://play.google.com/store/apps/details?id=com.galvimex.allsongsofsalmankhan");
        // The chooser is started from the enclosing listener's FirstView, and FirstViewTest
        // expects the wrapped text to hold the package id.
        outerListener.firstView.startActivity(Intent.createChooser(i, "Share This App"));
    }
}
