/*
 * Stand-in for the Google Mobile Ads ad size. Only the banner size that the app asks for is here.
 */
package com.google.android.gms.ads;

public final class g {

    /** The standard 320 x 50 banner. */
    public static final g g = new g();

    private g() {
    }
}
