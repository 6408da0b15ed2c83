/*
 * Click handler on FirstView. When interstitialAd.a() returns true it calls b(); otherwise it
 * opens a share chooser with fixed text naming the app and its store page.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;
import android.view.View;

class FirstViewShareListener implements View.OnClickListener {
    final FirstView firstView;

    FirstViewShareListener(FirstView firstView) {
        this.firstView = firstView;
    }

    @Override
    public void onClick(View v) {
        if (firstView.interstitialAd.a()) {
            firstView.interstitialAd.b();
        } else {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT,
                    "All Songs Of Salman Khan https://play.google.com/store/apps/details?id=com.galvimex.allsongsofsalmankhan");
            firstView.startActivity(Intent.createChooser(i, "Share This App"));
        }
        // Runs after either branch, so every click passes a new ShareAdListener to the
        // interstitial.
        firstView.interstitialAd.a(new ShareAdListener(this));
    }
}
