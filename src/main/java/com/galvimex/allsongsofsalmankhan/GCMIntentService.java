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

    private static void showNotification(Context paramContext, String paramString) {
        Intent localIntent = new Intent(paramContext, TabsActivity.class);
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP (0x04000000 |
        // 0x20000000). It brings an existing TabsActivity to the front instead of stacking a new
        // one.
        localIntent.setFlags(603979776);
        PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 0, localIntent, 0);
        NotificationManager localNotificationManager = (NotificationManager) paramContext.getSystemService("notification");
        Notification.Builder localBuilder = new Notification.Builder(paramContext);
        localBuilder.setContentTitle(paramContext.getString(R.string.app_name));
        // 1 is DEFAULT_SOUND, so only the default sound is applied.
        localBuilder.setDefaults(1);
        localBuilder.setContentText(paramString);
        localBuilder.setContentIntent(localPendingIntent);
        localBuilder.setSmallIcon(R.drawable.ic_notification);
        Notification localNotification = localBuilder.build();
        // 0x10 is FLAG_AUTO_CANCEL, which dismisses the notification when tapped.
        localNotification.flags |= 0x10;
        // The fixed id 0 means each new message replaces the previous notification rather than
        // adding one.
        localNotificationManager.notify(0, localNotification);
    }

    @Override
    protected void a(Context paramContext, Intent paramIntent) {
        Log.i("GCMIntentService", "Received message");
        // A message with no extras throws here. A missing "alert" key gives null content text.
        showNotification(paramContext, paramIntent.getExtras().getString("alert"));
    }

    @Override
    protected void a(Context paramContext, String paramString) {
        Log.i("GCMIntentService", "Device registered: regId = " + paramString);
        GcmRegistrar.register(paramContext, paramString);
    }

    @Override
    protected void a(Context paramContext, int paramInt) {
        Log.i("GCMIntentService", "Received deleted messages notification");
        // The int argument fills the placeholder in the gcm_deleted string.
        showNotification(paramContext, getString(R.string.gcm_deleted, new Object[]{Integer.valueOf(paramInt)}));
    }

    @Override
    protected void b(Context paramContext, String paramString) {
        Log.i("GCMIntentService", "Device unregistered");
        GcmRegistrar.unregister(paramContext, paramString);
    }

    @Override
    public void c(Context paramContext, String paramString) {
        Log.i("GCMIntentService", "Received error: " + paramString);
    }

    @Override
    protected boolean d(Context paramContext, String paramString) {
        Log.i("GCMIntentService", "Received recoverable error: " + paramString);
        return super.d(paramContext, paramString);
    }
}
