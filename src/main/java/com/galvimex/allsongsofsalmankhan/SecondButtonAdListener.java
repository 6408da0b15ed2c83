/*
 * Overrides a() of a_2 to start an ACTION_VIEW intent for AppConfig.developerSiteUrl, using as
 * context the FirstView held by the SecondButtonListener it was built with.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the publisher's site when a() is called on this listener, which SecondButtonListener
 * attaches.
 */
class SecondButtonAdListener extends com.google.android.gms.ads.a_2 {
    final SecondButtonListener outerListener;

    SecondButtonAdListener(SecondButtonListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void a() {
        outerListener.firstView.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerSiteUrl)));
    }
}
