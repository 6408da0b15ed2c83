/*
 * Ad listener whose three overridden callbacks do nothing. AdManager creates one for each
 * instance, and the manager reference is only stored.
 */
package com.galvimex.allsongsofsalmankhan;

class EmptyAdListener extends com.google.android.gms.ads.a_2 {
    final AdManager manager;

    EmptyAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void b() {
    }
}
