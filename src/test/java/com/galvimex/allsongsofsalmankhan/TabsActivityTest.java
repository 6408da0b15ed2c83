/*
 * Exercises TabsActivity against the local PublisherServer. start builds the activity and drains
 * its background tasks, so the category feed has loaded before a test reads the grid, dialogs or
 * started activities through Robolectric shadows. Error paths are driven by swapping the feed on
 * server before start, or by stopping the server so every request fails. Clicks whose effects
 * arrive through posted messages need a main-looper idle before those effects show, which click
 * and the category-tap test do explicitly.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.GridView;

import com.galvimex.allsongsofsalmankhan.model.CategoryItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class TabsActivityTest extends ServerTestCase {

    private TabsActivity start() {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        runTasks();
        return tabs;
    }

    /**
     * Joins the adapter's category names with a ';' after each, so count and order are checked in
     * one string, e.g. "Hit Songs;Romantic Playlist;More Apps;" for three items.
     */
    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((CategoryItem) grid.getAdapter().getItem(i)).getName()).append(';');
        }
        return names.toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // An AlertDialog button sends its click through the dialog's handler, so the listener runs
        // only when the main looper is idled.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheActiveCategoriesInFeedOrder() {
        TabsActivity tabs = start();
        assertEquals("Hit Songs;Romantic Playlist;More Apps;", names((GridView) tabs.findViewById(R.id.thumbGV)));
    }

    @Test
    public void feedExceptionShowsItsTextAndRetryLoadsAgain() throws Exception {
        // A feed with an Exception element is expected to show that element's text in an alert
        // with a retry button.
        server.setCategoryFeed(testFile("categories-exception.xml"));
        TabsActivity tabs = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No categories for this application.", shadowOf(dialog).getMessage().toString());

        // The good feed goes back before Retry, so the reload succeeds; runTasks then drains the
        // new load, and three categories must reach the grid.
        server.setCategoryFeed(testFile("categories.xml"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        runTasks();
        assertEquals(3, ((GridView) tabs.findViewById(R.id.thumbGV)).getAdapter().getCount());
    }

    @Test
    public void unreachableServerShowsTheConnectionErrorAndCancelFinishes() {
        // Stopping the server before start makes every request fail, which the activity is
        // expected to report as a connection problem.
        server.stop();
        TabsActivity tabs = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error: Internet connection problem.", shadowOf(dialog).getMessage().toString());
        // Cancel is expected to finish the activity.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void tappingACategoryOpensItsVideosAfterTheInterstitialAndARedirectItsStorePage() {
        TabsActivity tabs = start();
        GridView grid = (GridView) tabs.findViewById(R.id.thumbGV);
        // Drops activities started during setup, so the next read returns only what the tap
        // starts.
        shadowOf(tabs).clearNextStartedActivities();
        // Position 1 is Romantic Playlist in the feed order checked above.
        grid.performItemClick(null, 1, 1);
        // Nothing may start on the tap itself; the category is expected to open only once the
        // interstitial's close arrives, which happens on a main-looper message.
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent videos = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("PLROMANTIC", videos.getStringExtra("PlayListCode"));
        // All extras are strings, including IsPlayList "true" and an empty Keyword for a playlist
        // category.
        assertEquals("true", videos.getStringExtra("IsPlayList"));
        assertEquals("", videos.getStringExtra("Keyword"));
        assertEquals("Love songs.", videos.getStringExtra("category_content"));

        // Position 2, More Apps, is read without any idle, so its store page must start directly
        // on the tap, built from playStoreUrlPrefix and the package name in the feed.
        grid.performItemClick(null, 2, 2);
        assertEquals(AppConfig.playStoreUrlPrefix + "com.publisher.otherapp",
                shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    @Test
    public void infoLabelShareAndBack() {
        TabsActivity tabs = start();
        // The label is tapped to open the info dialog, whose own layout reuses the id textView3
        // for its text.
        tabs.findViewById(R.id.textView3).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals(tabs.getString(R.string.info_text),
                ((android.widget.TextView) shadowOf(info).getView().findViewById(R.id.textView3)).getText().toString());

        shadowOf(tabs).clearNextStartedActivities();
        // The share button sits in the action bar's custom view and is expected to start a
        // chooser.
        tabs.getActionBar().getCustomView().findViewById(R.id.shareit).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tabs).getNextStartedActivity().getAction());

        // Back is expected to open FirstView and finish.
        tabs.onBackPressed();
        assertEquals(FirstView.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void offlineTapOpensTheCategoryAtOnce() {
        // Only the connectivity report goes away; the server still answers, so the feed loads and
        // the grid fills, and the tap is read with no idle, so the category must open at once.
        goOffline();
        TabsActivity tabs = start();
        shadowOf(tabs).clearNextStartedActivities();
        ((GridView) tabs.findViewById(R.id.thumbGV)).performItemClick(null, 1, 1);
        assertEquals("PLROMANTIC", shadowOf(tabs).getNextStartedActivity().getStringExtra("PlayListCode"));
    }

    @Test
    public void eachResumeKeepsOneBanner() {
        // No runTasks, so only the banner is checked. After setup's first resume, two more pause
        // and resume rounds must still leave one child in adsLayout, so each resume has to replace
        // the banner rather than add one.
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        controller.pause().resume().pause().resume();
        assertEquals(1, ((LinearLayout) controller.get().findViewById(R.id.adsLayout)).getChildCount());
    }
}
