/*
 * Checks connectivity over the active network. canShowAds adds no rule of its own, so ads are
 * allowed exactly when isConnected is true.
 */
package com.galvimex.allsongsofsalmankhan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and so whether ads are built.
 */
public class AdGate {

    private final Context context;

    public AdGate(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean canShowAds() {
        return isConnected();
    }
}
