/*
 * Checks that SplashActivity opens FirstView only after its delay and then finishes. The delay
 * passes in real time, so the test sleeps and idles the main looper in rounds instead of advancing
 * a clock.
 */
package com.galvimex.allsongsofsalmankhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensFirstViewOnceTheDelayHasRun() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Nothing has started right after setup, so the move to FirstView did not happen during
        // create.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent started = null;
        // At most 100 rounds of 100 ms, about 10 seconds in all; each round idles the main looper
        // so whatever the delay posted can run, and the loop stops at the first started intent.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(FirstView.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
