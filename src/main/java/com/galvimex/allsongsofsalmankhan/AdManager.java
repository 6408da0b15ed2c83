/*
 * Wraps one interstitial object built from a context and an ad unit id. The constructor must run
 * before loadAd, which builds a fresh request each time and passes it to the interstitial.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Context;

import com.google.android.gms.ads.f_2;

public class AdManager {

    private Context context;
    public com.google.android.gms.ads.j interstitial;
    /**
     * Its callbacks do nothing, and nothing in this class passes it to the interstitial;
     * TabsActivity attaches its own listener instead.
     */
    public com.google.android.gms.ads.a_2 adListener = new EmptyAdListener(this);

    public AdManager(Context context, String interstitialAdUnitId) {
        this.context = context;
        // Create the interstitial.
        interstitial = new com.google.android.gms.ads.j(this.context);
        // The ad unit id is set once, at construction, before any request is loaded.
        interstitial.a(interstitialAdUnitId);
    }

    public void loadAd() {
        // Create ad request.
        f_2 adRequestBuilder = new f_2();

        // Begin loading your interstitial.
        interstitial.a(adRequestBuilder.a());
    }

}
