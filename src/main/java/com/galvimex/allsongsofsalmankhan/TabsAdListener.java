/*
 * Ad listener held by TabsActivity and attached to each new interstitial. a() opens the category
 * at selectedIndex, and the other two callbacks do nothing.
 */
package com.galvimex.allsongsofsalmankhan;

class TabsAdListener extends com.google.android.gms.ads.a_2 {
    final TabsActivity tabsActivity;

    TabsAdListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void a() {
        tabsActivity.openSelectedCategory();
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void b() {
    }
}
