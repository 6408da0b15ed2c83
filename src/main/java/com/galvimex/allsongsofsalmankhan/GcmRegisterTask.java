/*
 * Background task that calls GcmRegistrar.register with the stored registration id off the UI
 * thread. onPostExecute then sets tabsActivity.gcmTask to null, so the activity stops holding the
 * finished task.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Context;
import android.os.AsyncTask;

import com.galvimex.allsongsofsalmankhan.push.GcmRegistrar;

class GcmRegisterTask extends AsyncTask<Void, Void, Void> {
    final TabsActivity tabsActivity;
    final Context context;
    final String registrationId;

    GcmRegisterTask(TabsActivity tabsActivity, Context context, String registrationId) {
        this.tabsActivity = tabsActivity;
        this.context = context;
        this.registrationId = registrationId;
    }


    @Override
    protected Void doInBackground(Void... params) {
        GcmRegistrar.register(context, registrationId);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        tabsActivity.gcmTask = null;
    }
}
