/*
 * Drives MainActivity to its personal-center tab and checks what that tab shows and where its
 * links lead. The first test saves a login and waits for the push badge and the avatar image, then
 * checks the texts and each link's target screen and request code. The second test seeds the
 * stored push marker and count, opens the tab twice and checks the badge against them. Both tests
 * set keytime to false before building MainActivity, and each link check goes through opened,
 * which reads the next recorded start from MainActivity's shadow.
 */
package com.sollevik.dxgooddoctor;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.ui.activity.AptmtSchedulingActivity;
import com.sollevik.dxgooddoctor.ui.activity.ConsultActivity;
import com.sollevik.dxgooddoctor.ui.activity.FeedBackActivity;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.MycollectActivity;
import com.sollevik.dxgooddoctor.ui.activity.NoticeListActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;
import com.sollevik.dxgooddoctor.ui.activity.SettingActivity;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The personal center shows the user, the push badge, and its eight links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends AppTestSupport {

    @Test
    public void showsUserAndBadgeAndOpensItsLinks() {
        User user = new User();
        user.setUid("1");
        user.setUname("张三");
        user.setUface("http://app.example/app1dxhdf/Uploads/head/1.png");
        // The saved name and avatar are what the tab shows below.
        app.saveLoginInfo(user);
        app.setProperty("keytime", "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View center = open(main);
        final ImageView avatar = (ImageView) center.findViewById(R.id.user_head_img_presonal);
        // The badge and the Glide-loaded avatar both arrive after setup, so the test waits until
        // the badge is visible and the image view holds a GlideDrawable.
        waitFor(new Check() {
            public boolean done() {
                return badge(center).getVisibility() == View.VISIBLE && avatar.getDrawable() instanceof GlideDrawable;
            }
        });
        assertEquals("3", badge(center).getText().toString());
        assertEquals("张三", ((TextView) center.findViewById(R.id.user_name_tv_presonal)).getText().toString());

        ShadowActivity shadow = shadowOf(main);
        // The last argument is the expected request code. -1 means a plain startActivity, because
        // Activity.startActivity calls startActivityForResult with -1 and the shadow records it
        // that way.
        assertEquals(ConsultActivity.class, opened(center, R.id.username_id, shadow, -1));
        assertEquals(AptmtSchedulingActivity.class, opened(center, R.id.user_pwd_id, shadow, -1));
        // Settings opens with request code 34 and both privacy links with 0x21 (33), so these
        // three screens can hand a result back to MainActivity.
        assertEquals(SettingActivity.class, opened(center, R.id.user_collect_id, shadow, 34));
        assertEquals(PrivacyAgreementActivity.class, opened(center, R.id.user_check_id, shadow, 0x21));
        assertEquals(MycollectActivity.class, opened(center, R.id.tcyy_tv, shadow, -1));
        assertEquals(NoticeListActivity.class, opened(center, R.id.user_help_center_tv, shadow, -1));
        assertEquals(FeedBackActivity.class, opened(center, R.id.user_feedback_tv, shadow, -1));
        assertEquals(PrivacyAgreementActivity.class, opened(center, R.id.agreement_tv, shadow, 0x21));
    }

    /** Rule: the badge counts the pushes added since the last visit; the same server marker hides it. */
    @Test
    public void badgeCountsOnlyPushesSinceTheLastVisit() {
        // The tab loads three pushes, so with a stored count of 2 the first visit's badge is
        // expected to read 1, the one push not yet counted.
        app.setProperty("keytime", "false");
        app.setProperty("keytimepush", "2024-06-01 09:00:00");
        app.setProperty("pushsize", "2");
        final View first = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(new Check() {
            public boolean done() {
                return badge(first).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("1", badge(first).getText().toString());

        // Same marker on the second visit: nothing new, even though the stored count is lower.
        app.setProperty("pushsize", "0");
        View second = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The second visit has finished once the tab has stored the new count of 3; only then is
        // the badge's hidden state final.
        waitFor(new Check() {
            public boolean done() {
                return "3".equals(app.getProperty("pushsize"));
            }
        });
        assertEquals(View.GONE, badge(second).getVisibility());
    }

    /**
     * Taps the personal navigation item and returns the root view of the PersonalCenterFragment
     * now shown; every lookup in these tests starts from it.
     */
    private static View open(MainActivity main) {
        main.findViewById(R.id.navigation_personal).performClick();
        return shownFragment(main, PersonalCenterFragment.class).getView();
    }

    private static TextView badge(View center) {
        return (TextView) center.findViewById(R.id.push_number_tv);
    }

    /** Taps the link; the class of the screen it started, checking the request code. */
    private static Class<?> opened(View center, int link, ShadowActivity main, int requestCode) {
        shadowOf(Looper.getMainLooper()).idle(); // the links take one tap per main-loop turn
        center.findViewById(link).performClick();
        // Each tap pops one entry from the shadow's queue of started activities, so each link must
        // start exactly one screen. A link that starts nothing leaves null here, and the next line
        // fails.
        ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        try {
            // Turns the started component's class name into a Class for comparison with a class
            // literal; a name with no matching class becomes an assertion failure.
            return Class.forName(started.intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
