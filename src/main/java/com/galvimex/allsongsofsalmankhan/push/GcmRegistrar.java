/*
 * Handles push registration bookkeeping. register and unregister both post the id together with
 * the app's package name through post(), pass a flag to b.a, and broadcast a status line under
 * DISPLAY_MESSAGE_ACTION with the text in EXTRA_MESSAGE. The posts are blocking network calls, so
 * both methods must run off the main thread.
 */
package com.galvimex.allsongsofsalmankhan.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvimex.allsongsofsalmankhan.AppConfig;
import com.galvimex.allsongsofsalmankhan.network.HttpClient;
import com.google.android.gcm.b;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the publisher's push server about this device's registration id, records the outcome with
 * the GCM registrar, and announces it with the DISPLAY_MESSAGE broadcast.
 */
public final class GcmRegistrar {

    public static final String DISPLAY_MESSAGE_ACTION =
            "com.galvimex.allsongsofsalmankhan.pushnotification.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    /** Posts the id to the register endpoint; true when the server took it. */
    public static boolean register(Context context, String regId) {
        boolean registered = post(context, AppConfig.pushRegisterUrl, regId);
        b.a(context, registered);
        displayMessage(context, registered ? "Device registered on the server."
                : "Could not register the device on the server.");
        return registered;
    }

    /** Posts the id to the unregister endpoint. */
    public static void unregister(Context context, String regId) {
        post(context, AppConfig.pushUnregisterUrl, regId);
        // The result of post() is not consulted here: the flag passed is false, and the same
        // message is broadcast whether or not the server answered.
        b.a(context, false);
        displayMessage(context, "Device unregistered from the server.");
    }

    private static boolean post(Context context, String url, String regId) {
        ArrayList params = new ArrayList(2);
        params.add(new BasicNameValuePair("regId", regId));
        params.add(new BasicNameValuePair("PackageName", context.getPackageName()));
        try {
            new HttpClient().request(url, params);
            return true;
        } catch (IOException e) {
            Log.e("GcmRegistrar", e.toString());
            return false;
        }
    }

    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
