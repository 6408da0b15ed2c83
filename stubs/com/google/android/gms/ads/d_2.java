/*
 * Stand-in for the Google Mobile Ads ad request, built by f_2. It carries nothing.
 */
package com.google.android.gms.ads;

public final class d_2 {

    d_2() {
    }
}
