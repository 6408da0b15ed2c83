/*
 * Robolectric tests that build FirstView through create, start and resume, then inspect dialogs,
 * started intents and isFinishing(). Many of them idle the main looper before checking so that
 * posted work runs first; a check made before idling shows what happens at once. Shared
 * preferences carry over between start() calls within one test.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstViewTest {

    private FirstView start() {
        return Robolectric.buildActivity(FirstView.class).setup().get();
    }

    /**
     * Checks that the intent is a chooser and returns the text of the wrapped EXTRA_INTENT, the
     * form ShareAdListener builds.
     */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTheDisclaimerOnTheFirstStartOnlyAndLoadsTheBanner() {
        FirstView first = start();
        assertEquals("Disclaimer:-", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(((AdView) first.findViewById(R.id.adView)).isLoaded());

        // Clearing the latest dialog means the null check below proves the second start showed no
        // dialog, so the first start must have recorded the disclaimer.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineErrorDialogCloseFinishes() {
        ServerTestCase.goOffline();
        FirstView first = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error: Internet connection problem.", shadowOf(dialog).getMessage().toString());
        // The negative button must finish the screen once pending looper work has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void startOpensTabsAfterTheLoadedInterstitialClosesThenAtOnce() {
        FirstView first = start();
        first.findViewById(R.id.button).performClick();
        // Nothing starts on the click itself; TabsActivity starts only after idling. The second
        // instance calls b() and idles before clicking, and then the click starts TabsActivity at
        // once.
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals(TabsActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        FirstView again = start();
        again.interstitialAd.b();
        shadowOf(getMainLooper()).idle();
        again.findViewById(R.id.button).performClick();
        assertEquals(TabsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void shareOpensTheChooserAfterTheInterstitialThenAtOnce() {
        FirstView first = start();
        first.findViewById(R.id.button3).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertTrue(sharedText(shadowOf(first).getNextStartedActivity()).contains("id=com.galvimex.allsongsofsalmankhan"));

        // A second share click on the same screen starts the chooser without idling, and the
        // screen stays open.
        first.findViewById(R.id.button3).performClick();
        assertTrue(sharedText(shadowOf(first).getNextStartedActivity()).startsWith("All Songs Of Salman Khan"));
        assertFalse(first.isFinishing());
    }

    @Test
    public void secondButtonOpensThePublisherSite() {
        FirstView first = start();
        first.findViewById(R.id.button2).performClick();
        shadowOf(getMainLooper()).idle();
        Intent site = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // Checked after idling the looper; the intent's data must be exactly
        // AppConfig.developerSiteUrl.
        assertEquals(AppConfig.developerSiteUrl, site.getDataString());
    }

    @Test
    public void backAsksForARatingUntilRated() {
        FirstView first = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown must return false while no rating is stored. The rating dialog's positive
        // button must then open the app's store page and store "RatingKey".
        assertFalse(first.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(AppConfig.playStoreUrlPrefix + "com.galvimex.allsongsofsalmankhan",
                shadowOf(first).getNextStartedActivity().getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("RatingKey", false));

        FirstView rated = start();
        // Reset after start so that any dialog from startup is ignored; a user who has rated gets
        // no prompt on back.
        ShadowAlertDialog.reset();
        rated.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
