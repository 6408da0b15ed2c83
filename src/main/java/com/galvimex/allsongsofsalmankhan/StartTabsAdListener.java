/*
 * Ad listener created by FirstViewStartListener. Its a() callback opens TabsActivity from that
 * listener's FirstView and finishes FirstView, matching the path in onClick taken when no ad is
 * shown.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;

class StartTabsAdListener extends com.google.android.gms.ads.a_2 {
    final FirstViewStartListener outerListener;

    StartTabsAdListener(FirstViewStartListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void a() {
        Intent i = new Intent(outerListener.firstView, TabsActivity.class);
        outerListener.firstView.startActivity(i);
        outerListener.firstView.finish();
    }
}
