/*
 * Click handler on FirstView. When interstitialAd.a() is false, it starts TabsActivity and
 * finishes FirstView directly; when it is true, it calls b(). StartTabsAdListener, passed to the
 * interstitial after either branch, performs the same navigation in its a() callback.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;
import android.view.View;

class FirstViewStartListener implements View.OnClickListener {
    final FirstView firstView;

    FirstViewStartListener(FirstView firstView) {
        this.firstView = firstView;
    }

    @Override
    public void onClick(View v) {
        if (firstView.interstitialAd.a()) {
            firstView.interstitialAd.b();
        } else {
            Intent i = new Intent(firstView, TabsActivity.class);
            firstView.startActivity(i);
            firstView.finish();
        }
        firstView.interstitialAd.a(new StartTabsAdListener(this));
    }
}
