/*
 * Drives FeedBackActivity through its send button and checks both sides: what the server recorded,
 * read through server.feedbacks(), and the toast the screen shows. The sending case waits for the
 * reply toast before asserting, because the request completes asynchronously. The blank case
 * asserts at once, because the refusal comes before any request is made.
 */
package com.sollevik.dxgooddoctor;

import android.widget.EditText;

import com.sollevik.dxgooddoctor.ui.activity.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Feedback text reaches the server and its answer is shown; blank text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends AppTestSupport {

    @Test
    public void sendsTheFeedback() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        final EditText text = (EditText) feedback.findViewById(R.id.feedback_et);
        text.setText("希望增加用药提醒功能");
        feedback.findViewById(R.id.feedback_btn).performClick();
        // The toast only appears once the reply is back, so the recorded list and the cleared
        // field are checked after this wait and not before.
        waitFor(new Check() {
            public boolean done() {
                return "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(Arrays.asList("希望增加用药提醒功能"), server.feedbacks());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void blankFeedbackIsNotSent() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("   ");
        feedback.findViewById(R.id.feedback_btn).performClick();
        // Whitespace-only text counts as empty: the empty-message toast is already showing right
        // after the click, and the server's list stays empty.
        assertEquals(feedback.getString(R.string.screens_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), server.feedbacks());
    }
}
