/*
 * Checks VideoActivity's player wiring. play starts the activity with a videoId extra and idles
 * the main looper, because YouTubePlayerView reports the initialization result through a posted
 * message. The player then shows the loaded video id as the view's text. The tests read that text,
 * private fields through ReflectionHelpers, the requested orientation and the latest toast.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.util.ApiConfig;
import com.google.android.youtube.player.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private VideoActivity play(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videoId", videoId);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The initialization result is posted to the main looper, so without this idle there is no
        // player and no video is loaded.
        shadowOf(getMainLooper()).idle();
        return video;
    }

    @Test
    public void playsTheVideoOfTheExtraAndTheButtonTogglesFullscreen() {
        VideoActivity video = play("abc123");
        assertEquals("abc123", ((TextView) video.findViewById(R.id.player)).getText().toString());
        // fullscreen is a private field read by reflection, so renaming it in VideoActivity breaks
        // these lines when the tests run, not when they compile.
        assertFalse((Boolean) ReflectionHelpers.getField(video, "fullscreen"));
        video.findViewById(R.id.fullscreen_button).performClick();
        assertTrue((Boolean) ReflectionHelpers.getField(video, "fullscreen"));
        video.findViewById(R.id.fullscreen_button).performClick();
        assertFalse((Boolean) ReflectionHelpers.getField(video, "fullscreen"));
    }

    @Test
    public void orientationLockSetsAndClearsFlagFourKeepingTheOthers() {
        VideoActivity video = play("abc123");
        // youTubePlayer is read the same way; the player object holds the control flags.
        g player = ReflectionHelpers.getField(video, "youTubePlayer");
        CheckBox lock = (CheckBox) video.findViewById(R.id.orientation_lock_checkbox);
        lock.setChecked(true);
        // 12 is 8 with bit 4 added: 8 must already be set when the lock is turned on, and
        // unlocking must give 12 & ~4 = 8.
        assertEquals(12, player.a());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, video.getRequestedOrientation());
        lock.setChecked(false);
        assertEquals(8, player.a());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, video.getRequestedOrientation());
    }

    @Test
    public void emptyDeveloperKeyTellsTheUser() {
        String key = ApiConfig.developerKey;
        // The key is static, so the finally puts the old value back; otherwise the empty key would
        // carry into later tests in the same JVM.
        ApiConfig.developerKey = "";
        try {
            play("abc123");
            // An empty key makes the player view report a failure, and the activity is expected to
            // show it in a toast starting with this text.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error initializing the player"));
        } finally {
            ApiConfig.developerKey = key;
        }
    }
}
