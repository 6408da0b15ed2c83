/*
 * Handles push callbacks. A received message's "alert" extra and a count of deleted messages each
 * become a notification that opens TabsActivity. Registration and unregistration ids are passed to
 * GcmRegistrar, and errors are only logged. The constructor hands a sender id string to the
 * superclass.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvimex.allsongsofsalmankhan.push.GcmRegistrar;
import com.google.android.gcm.a;

public class GCMIntentService
        extends a {
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    private static void showNotification(Context paramContext, String message) {
        Intent localIntent = new Intent(paramContext, TabsActivity.class);
        // Brings an existing TabsActivity to the front instead of stacking a new one.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and flags 0 with an intent that carries no extras, so every notification
        // opens TabsActivity the same way.
        PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 0, localIntent, 0);
        NotificationManager localNotificationManager = (NotificationManager) paramContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder localBuilder = new Notification.Builder(paramContext);
        localBuilder.setContentTitle(paramContext.getString(R.string.app_name));
        // Only the default sound is applied.
        localBuilder.setDefaults(Notification.DEFAULT_SOUND);
        localBuilder.setContentText(message);
        localBuilder.setContentIntent(localPendingIntent);
        localBuilder.setSmallIcon(R.drawable.ic_notification);
        Notification localNotification = localBuilder.build();
        // Dismisses the notification when tapped.
        localNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 0 means each new notification replaces one still showing instead of adding
        // another.
        localNotificationManager.notify(0, localNotification);
    }

    @Override
    protected void a(Context paramContext, Intent paramIntent) {
        Log.i("GCMIntentService", "Received message");
        // Only the "alert" extra is shown; any other data in the message is ignored here.
        showNotification(paramContext, paramIntent.getExtras().getString("alert"));
    }

    @Override
    protected void a(Context paramContext, String regId) {
        Log.i("GCMIntentService", "Device registered: regId = " + regId);
        // The id is logged first and then handed to GcmRegistrar; the unregistration callback
        // below mirrors this with GcmRegistrar.unregister.
        GcmRegistrar.register(paramContext, regId);
    }

    @Override
    protected void a(Context paramContext, int total) {
        Log.i("GCMIntentService", "Received deleted messages notification");
        // The count fills the placeholder in the gcm_deleted string.
        showNotification(paramContext, getString(R.string.gcm_deleted, total));
    }

    @Override
    protected void b(Context paramContext, String regId) {
        Log.i("GCMIntentService", "Device unregistered");
        GcmRegistrar.unregister(paramContext, regId);
    }

    @Override
    public void c(Context paramContext, String errorId) {
        // Logs only; unlike the message paths, no notification is posted for this error.
        Log.i("GCMIntentService", "Received error: " + errorId);
    }

    @Override
    protected boolean d(Context paramContext, String errorId) {
        // Logging is added before delegating, so the superclass's boolean result is returned
        // unchanged.
        Log.i("GCMIntentService", "Received recoverable error: " + errorId);
        return super.d(paramContext, errorId);
    }
}
