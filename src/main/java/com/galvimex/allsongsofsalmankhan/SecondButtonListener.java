/*
 * Click handler for FirstView's second button: it either calls b() on firstView.interstitialAd or
 * opens AppConfig.developerSiteUrl directly, then attaches a SecondButtonAdListener bound to
 * itself.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SecondButtonListener implements View.OnClickListener {
    final FirstView firstView;

    SecondButtonListener(FirstView firstView) {
        this.firstView = firstView;
    }

    @Override
    public void onClick(View v) {
        // Same ad-first pattern as starting. When interstitialAd.a() is true, opening the
        // publisher's site is left to SecondButtonAdListener.
        if (firstView.interstitialAd.a()) {
            firstView.interstitialAd.b();
        } else {
            firstView.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerSiteUrl)));
        }
        // Runs on every click, whichever branch was taken, so a SecondButtonAdListener is attached
        // on both paths.
        firstView.interstitialAd.a(new SecondButtonAdListener(this));
    }
}
