/*
 * Stand-in for the Google Mobile Ads banner view (no ad service can be reached here). It is a plain
 * view that only records whether it was asked to load; it shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g adSize) {
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        // Sets a flag only; the library fetches an ad and needs a size and unit id first.
        if (!destroyed) {
            loaded = true;
        }
    }

    /** Destroys the banner; later loads are ignored. */
    public void c() {
        destroyed = true;
    }

    /** Tells whether a banner was loaded. */
    public boolean isLoaded() {
        return loaded;
    }
}
