/*
 * Drives the splash countdown by advancing Robolectric's main-looper clock. After two seconds
 * nothing has started, and after five seconds in all MainActivity has. A tap on the skip view
 * starts it at once, and a back press followed by destroy leaves nothing started even ten seconds
 * later.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.os.Looper;

import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash counts down into MainActivity; a tap skips the wait. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTestSupport {

    @Test
    public void countdownOpensMainActivity() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start).getNextStartedActivity());
        // The extra three seconds bring the clock to five in all, past the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The countdown also stores keytime as false, the value the MainActivity tests set
        // themselves before building it.
        assertEquals("false", app.getProperty("keytime"));
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        // Ten seconds is well past the five the countdown needs, so any timer still alive after
        // destroy would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    @Test
    public void tapSkipsTheCountdown() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.gohome_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
