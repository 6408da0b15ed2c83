/*
 * A single process-wide wake lock is shared through a static field, and calls are meant to come in
 * begin/end pairs.
 */
package com.galvimex.allsongsofsalmankhan.push;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the device awake while a push message is handled: begin acquires a wake lock, end releases
 * it.
 */
public final class PushHelper {

    private static PowerManager.WakeLock wakeLock;

    public static void begin(Context context) {
        // A lock left by an earlier begin is released first, so repeated begins never hold more
        // than one lock; end with no lock held does nothing.
        if (wakeLock != null) {
            wakeLock.release();
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "allsongs:push");
        wakeLock.acquire();
    }

    public static void end() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
