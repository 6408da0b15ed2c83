/*
 * Gives network-bound tests a fresh PublisherServer on a free loopback port for every test. Before
 * anything starts, the app's static endpoint fields are aimed at the server's URLs and AsyncTask
 * work is diverted into a paused executor. A subclass sets feeds or videos on server, builds an
 * activity and then calls runTasks, alternating between the main looper and the executor until
 * both are empty. After the test the server stops and the executor shuts down; only the static URL
 * fields outlive it, and the next setup overwrites them with the new port.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galvimex.allsongsofsalmankhan.util.ApiConfig;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.PublisherServer;

/**
 * Starts the service stand-in on 127.0.0.1, points the app's endpoints at it, and holds the app's
 * background tasks until runTasks, so each test decides when they run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    protected PublisherServer server;
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty
     * executor.
     */
    protected PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        server = new PublisherServer();
        // categories.xml from the test resources is the default feed; a test may swap it on server
        // before starting an activity.
        server.setCategoryFeed(testFile("categories.xml"));
        // These fields are static, so they must be set before any activity reads them, and each
        // test's new port replaces the previous test's.
        AppConfig.xmlServiceUrl = server.url("/catalog/web-service/xml-service.php");
        AppConfig.categoryImageBaseUrl = server.url("/catalog/upload-images/");
        AppConfig.pushRegisterUrl = server.url("/catalog/push/register.php");
        AppConfig.pushUnregisterUrl = server.url("/catalog/push/unregister.php");
        ApiConfig.baseUrl = server.url("/youtube/v3/");
        // From here on, tasks run through AsyncTask are queued in tasks and stay there until
        // runAll.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    @After
    public void stopServer() {
        server.stop();
        tasks.shutdown();
    }

    protected File testFile(String name) throws Exception {
        // Resolves a classpath resource by name; a name that is not found gives null from
        // getResource and a NullPointerException here.
        return new File(getClass().getResource("/" + name).toURI());
    }

    /** Takes the device's connection away, as the app sees it. */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection, so only code
        // that asks getActiveNetworkInfo sees the device offline; the server itself still answers.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the held background tasks and what they post to the main thread, until none is left. */
    protected void runTasks() {
        do {
            // Idling comes first so main-thread messages that queue tasks run; the loop repeats
            // while runAll still ran something, because a finished task may post results that
            // queue more work.
            shadowOf(getMainLooper()).idle();
        } while (tasks.runAll() > 0);
    }
}
