/*
 * Stand-in for the GCM client library's intent service, the base of GCMIntentService (Google's push
 * service can't be reached here). It turns the intents that push delivers into the callbacks:
 * a REGISTRATION result with a registration id stores the id and calls a(Context, String), one
 * that reports unregistration clears it and calls b(Context, String) with the old id, one with an
 * error calls c(Context, String); a RECEIVE message calls a(Context, Intent), or a(Context, int)
 * with the count when it reports deleted messages.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class a extends IntentService {

    public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * The sender ids are dropped here; the library's service keeps them for its registration
     * calls.
     */
    protected a(String... senderIds) {
        super("GCMIntentService");
    }

    /**
     * Unlike the library's service, this takes and releases no wake lock and never calls d, so a
     * failed registration is not retried.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            if (registrationId != null) {
                b.setRegistrationId(context, registrationId);
                a(context, registrationId);
            } else if (intent.getStringExtra("unregistered") != null) {
                String oldId = b.e(context);
                b.setRegistrationId(context, "");
                b(context, oldId);
            } else if (intent.getStringExtra("error") != null) {
                c(context, intent.getStringExtra("error"));
            }
        } else if (RECEIVE.equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                a(context, Integer.parseInt(intent.getStringExtra("total_deleted")));
            } else {
                a(context, intent);
            }
        }
    }

    /** A push message arrived. */
    protected abstract void a(Context context, Intent intent);

    /** The device got this registration id. */
    protected abstract void a(Context context, String registrationId);

    /** The server deleted this many pending messages. */
    protected void a(Context context, int total) {
    }

    /** The device was unregistered from this id. */
    protected abstract void b(Context context, String registrationId);

    /** Registration failed with this error. */
    protected abstract void c(Context context, String errorId);

    /** A recoverable error; true lets the library retry. */
    protected boolean d(Context context, String errorId) {
        return true;
    }
}
