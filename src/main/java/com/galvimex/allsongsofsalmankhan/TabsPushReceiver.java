/*
 * Receiver registered by TabsActivity for the GcmRegistrar display action. On each broadcast it
 * calls PushHelper.begin with the application context and then PushHelper.end, and it never reads
 * the intent.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.allsongsofsalmankhan.push.PushHelper;

class TabsPushReceiver extends BroadcastReceiver {
    final TabsActivity tabsActivity;

    TabsPushReceiver(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushHelper.begin(tabsActivity.getApplicationContext());
        PushHelper.end();
    }
}
