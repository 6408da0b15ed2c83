/*
 * Robolectric tests of MainActivity that use the server, tasks, runTasks() and goOffline()
 * provided by ServerTestCase. Each test seeds videos, launches the screen with category extras,
 * and checks the text, the list adapter, dialogs, toasts and started intents.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.model.VideoItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestCase {

    /** Starts the screen with the extras TabsActivity sends for a playlist or a keyword category. */
    private ActivityController<MainActivity> launch(String keyword, String playlist) {
        // IsPlayList is "true" exactly when the playlist code is non-empty, and category_content
        // joins keyword and code: ("", "PLROMANTIC") gives "About PLROMANTIC".
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Keyword", keyword).putExtra("PlayListCode", playlist)
                .putExtra("IsPlayList", playlist.isEmpty() ? "false" : "true")
                .putExtra("category_content", "About " + keyword + playlist);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private MainActivity start(String keyword, String playlist) {
        return launch(keyword, playlist).get();
    }

    private static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.videoLV);
    }

    private static void addVideos(stubserver.PublisherServer server, String playlist, String title, int count) {
        for (int i = 0; i < count; i++) {
            // Ids join the playlist, the title with spaces turned to dashes, and the index; titles
            // add a space and the index. For example, ("PLROMANTIC", "Love", 0) gives id
            // "PLROMANTICLove0" and title "Love 0".
            server.addVideo(playlist, playlist + title.replace(' ', '-') + i, title + " " + i);
        }
    }

    @Test
    public void playlistCategoryListsThatPlaylistUnderItsContent() {
        // The PLOTHER videos must stay out, so exactly the three PLROMANTIC ones are listed, in
        // insertion order.
        addVideos(server, "PLROMANTIC", "Love", 3);
        addVideos(server, "PLOTHER", "Love", 2);
        MainActivity main = start("", "PLROMANTIC");
        runTasks();
        assertEquals("About PLROMANTIC", ((TextView) main.findViewById(R.id.txtcontent)).getText().toString());
        assertEquals(3, list(main).getAdapter().getCount());
        assertEquals("PLROMANTICLove0", ((VideoItem) list(main).getAdapter().getItem(0)).getVideoId());
    }

    @Test
    public void keywordCategoryAppendsPagesUntilThePageWithoutAToken() {
        // The four "Other" videos must be excluded. With the ten-per-page batches seen in
        // laterPageErrorOnlyShowsTheToast, the 25 matches arrive as 10, 10 and 5, and the token
        // ends as "" after the last page.
        addVideos(server, "", "Hit Song", 25);
        addVideos(server, "", "Other", 4);
        MainActivity main = start("hit song", "");
        runTasks();
        assertEquals(25, list(main).getAdapter().getCount());
        assertEquals("Hit Song 24", ((VideoItem) list(main).getAdapter().getItem(24)).getTitle());
        assertEquals("", main.nextPageToken);
    }

    @Test
    public void firstPageErrorOffersRetryAndCancel() {
        MainActivity main = start("", "PLNEW");
        runTasks();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("playlist"));
        // Videos are added only after the failure, so the positive button must retry and list
        // both; on the second screen the negative button must finish it.
        addVideos(server, "PLNEW", "New", 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        assertEquals(2, list(main).getAdapter().getCount());

        ShadowAlertDialog.reset();
        MainActivity failing = start("", "PLMISSING");
        runTasks();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(failing.isFinishing());
    }

    @Test
    public void laterPageErrorOnlyShowsTheToast() {
        addVideos(server, "", "Hit Song", 15);
        MainActivity main = start("hit song", "");
        // Running the tasks once and idling loads only the first page, 10 of 15. After the server
        // stops, the next load must show a toast, leave a ProgressDialog rather than an error
        // dialog as the latest dialog, and keep the 10 rows.
        tasks.runAll();
        shadowOf(getMainLooper()).idle();
        assertEquals(10, list(main).getAdapter().getCount());
        server.stop();
        runTasks();
        assertEquals("Internet problem, unable to load more videos..", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        assertEquals(10, list(main).getAdapter().getCount());
    }

    @Test
    public void tappingAVideoOpensThePlayerAfterTheInterstitialAndShareOpensTheChooser() {
        addVideos(server, "PLROMANTIC", "Love", 3);
        MainActivity main = start("", "PLROMANTIC");
        runTasks();
        // Tapping row 1 starts nothing until the looper idles, then VideoActivity receives that
        // row's id. The share view in the action bar's custom view then starts a chooser.
        list(main).performItemClick(null, 1, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("PLROMANTICLove1", player.getStringExtra("videoId"));

        main.getActionBar().getCustomView().findViewById(R.id.shareit).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineTapOpensThePlayerAtOnce() {
        goOffline();
        addVideos(server, "PLROMANTIC", "Love", 2);
        MainActivity main = start("", "PLROMANTIC");
        runTasks();
        // Offline, the tap must start the player at once, without idling.
        list(main).performItemClick(null, 0, 0);
        assertEquals("PLROMANTICLove0", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
    }

    @Test
    public void eachResumeKeepsOneBanner() {
        ActivityController<MainActivity> controller = launch("", "PLROMANTIC");
        // Two pause and resume cycles must leave exactly one child in adsLayout.
        controller.pause().resume().pause().resume();
        assertEquals(1, ((LinearLayout) controller.get().findViewById(R.id.adsLayout)).getChildCount());
    }
}
