/*
 * Stand-in for the Google Mobile Ads listener. Every callback does nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void b() {
    }
}
