/*
 * Stand-in for the Google Mobile Ads ad request builder.
 */
package com.google.android.gms.ads;

public final class f_2 {

    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
