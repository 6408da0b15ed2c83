/*
 * Stand-in for the GCM client library's registrar (Google's push service can't be reached here).
 * It keeps the registration id and whether the publisher's server has it in the app's preferences.
 * Registering stands in for Google's service: it makes a new id and sends the REGISTRATION result
 * to the app's GCMIntentService, as the service does.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public final class b {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String REGISTRATION_ID = "regId";
    private static final String ON_SERVER = "onServer";

    private b() {
    }

    /** Checks that the device can take push messages. */
    public static void a(Context context) {
        // Only the API level is checked here; the library's check also requires Google's services
        // framework package and throws when it is missing.
        if (Build.VERSION.SDK_INT < 8) {
            throw new UnsupportedOperationException("Device must be at least API Level 8");
        }
    }

    /** Checks that the manifest declares the app's GCMIntentService. */
    public static void b(Context context) {
        try {
            context.getPackageManager().getServiceInfo(serviceOf(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("No GCMIntentService declared in the manifest", e);
        }
    }

    /** The stored registration id, or "" when there is none. */
    public static String e(Context context) {
        return preferences(context).getString(REGISTRATION_ID, "");
    }

    /** Registers the app with the sender ids; the new id reaches GCMIntentService. */
    public static void a(Context context, String[] senderIds) {
        // A random UUID is made here and sent straight to the service, and the sender ids are
        // ignored; the library instead asks Google's service, which answers later.
        Intent intent = new Intent(a.REGISTRATION);
        intent.setComponent(serviceOf(context));
        intent.putExtra("registration_id", UUID.randomUUID().toString());
        context.startService(intent);
    }

    /** Tells whether the publisher's server holds the stored id. */
    public static boolean h(Context context) {
        return preferences(context).getBoolean(ON_SERVER, false);
    }

    /** Records whether the publisher's server holds the stored id. */
    public static void a(Context context, boolean onServer) {
        preferences(context).edit().putBoolean(ON_SERVER, onServer).commit();
    }

    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(REGISTRATION_ID, registrationId).putBoolean(ON_SERVER, false).commit();
    }

    private static ComponentName serviceOf(Context context) {
        return new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
