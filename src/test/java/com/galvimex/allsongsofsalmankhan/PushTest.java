/*
 * Exercises push handling through Robolectric against the shared PublisherServer. Opening
 * TabsActivity is expected to call b.a(Context, String[]), which starts a REGISTRATION intent
 * carrying a fresh UUID. deliver hands that intent, or any RECEIVE intent, to GCMIntentService and
 * waits for it to finish. The server then shows which ids reached the register and unregister
 * URLs. The registration id and on-server flag live in the app's shared preferences, so a test can
 * clear the flag with b.a(Context, boolean) and watch the next TabsActivity send the same id
 * again. Notifications are read back from the shadow NotificationManager.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.android.gcm.a;
import com.google.android.gcm.b;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class PushTest extends ServerTestCase {

    /**
     * The Robolectric application for the current test; its shadow records started services, and
     * its preferences hold the stored id and the on-server flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands the intent to GCMIntentService, as the push service does, and waits until it is done. */
    private void deliver(Intent intent) throws InterruptedException {
        // startCommand hands the intent to the IntentService, which handles it on its own worker
        // thread and calls stopSelf when done, so onHandleIntent runs off the test thread.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1).get();
        // Polls every 50 ms for at most 100 rounds, so a handler that never stops delays the test
        // by about 5 seconds rather than hanging it.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        // Runs what the handling posted to the main thread, such as the broadcast checked below,
        // before any assertion looks at it.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the notification posted under id 0; a later notify with the same id replaces it, so
     * after a second delivery this returns the newer one if it also uses id 0.
     */
    private Notification lastNotification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void tabsRegistersANewIdAndResendsOneTheServerLacks() throws Exception {
        Robolectric.buildActivity(TabsActivity.class).setup();
        // Drains TabsActivity's held background tasks; the next started service is expected to be
        // the REGISTRATION intent built by b.a.
        runTasks();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(a.REGISTRATION, registration.getAction());
        // The id is a random UUID, so it is taken from the intent rather than written into the
        // test.
        String regId = registration.getStringExtra("registration_id");
        // Handling stores the id, resets the on-server flag to false and calls GCMIntentService's
        // registration callback, which must post the id to the register URL and set the flag back
        // to true.
        deliver(registration);
        assertTrue(server.getRegisteredIds().contains(regId));
        assertTrue(b.h(app));
        assertEquals(regId, b.e(app));
        // The DISPLAY_MESSAGE broadcast reached TabsPushReceiver, which took and let go a wake lock.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // getLatestWakeLock returns the most recent lock created anywhere, so the tag check
        // confirms the lock is the receiver's one and that it was released.
        assertFalse(wakeLock.isHeld());
        assertTrue("allsongs:push".equals(shadowOf(wakeLock).getTag()));

        // Emptying the server's ids and clearing only the flag, while the stored id stays, makes
        // the next TabsActivity see an id the server lacks and send that same id again instead of
        // registering anew.
        server.getRegisteredIds().clear();
        b.a(app, false);
        Robolectric.buildActivity(TabsActivity.class).setup();
        runTasks();
        assertTrue(server.getRegisteredIds().contains(regId));

        // An unregistered result makes the service store "" and pass the old id to the b callback,
        // which must send it to the unregister URL.
        deliver(new Intent(a.REGISTRATION).putExtra("unregistered", app.getPackageName()));
        assertTrue(server.getRegisteredIds().isEmpty());
        assertEquals("", b.e(app));
    }

    @Test
    public void messageAndDeletedMessagesPostNotifications() throws Exception {
        // A RECEIVE intent without message_type goes to a(Context, Intent); the alert extra must
        // become the notification text, and its content intent must open TabsActivity.
        deliver(new Intent(a.RECEIVE).putExtra("alert", "New songs added"));
        Notification message = lastNotification();
        assertEquals("New songs added", shadowOf(message).getContentText().toString());
        Intent open = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(TabsActivity.class.getName(), open.getComponent().getClassName());

        // With message_type deleted_messages, the string "3" is parsed and passed to a(Context,
        // int), whose notification text must be gcm_deleted formatted with 3.
        deliver(new Intent(a.RECEIVE).putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        assertEquals(app.getString(R.string.gcm_deleted, 3), shadowOf(lastNotification()).getContentText().toString());
    }
}
