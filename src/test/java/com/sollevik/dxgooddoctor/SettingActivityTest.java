/*
 * Checks two settings paths. The first opens SettingActivity from MainActivity's personal tab,
 * flips the push switch and hands the result code back to MainActivity through its shadow. It then
 * tests whether a local broadcast still reaches MainActivity's receiver. The second saves a login,
 * confirms account deletion in the dialog, waits for the stored uid to become 0, and asks the
 * server's login endpoint whether that user still exists.
 */
package com.sollevik.dxgooddoctor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.sollevik.dxgooddoctor.bean.User;
import android.support.v4.content.LocalBroadcastManager;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.SettingActivity;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push switch reaches MainActivity (off stops push, on resumes it); deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    @Test
    public void pushSwitchStopsAndResumesPushInMainActivity() {
        app.setProperty("keytime", "false");
        app.setProperty("lswitchPush", "open");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_personal).performClick();
        // The tab must be shown before toggle runs, so that the settings link exists to be tapped.
        shownFragment(main, PersonalCenterFragment.class);

        // The switch starts open, so the first flip turns push off and returns result code 101;
        // the second flip turns it back on and returns 100.
        assertEquals(101, toggle(main));
        assertEquals("消息推送服务暂时关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(pushReaches(main));

        assertEquals(100, toggle(main));
        assertTrue(pushReaches(main));
    }

    /** Whether a push message broadcast now reaches MainActivity's receiver, which logs it. */
    private static boolean pushReaches(MainActivity main) {
        // Clears earlier log lines so that only lines written while handling this broadcast count.
        ShadowLog.clear();
        LocalBroadcastManager.getInstance(main).sendBroadcast(
                new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra(MainActivity.KEY_MESSAGE, "复诊提醒"));
        // LocalBroadcastManager delivers through the main looper, so idling runs the queued
        // delivery before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Any log line under the app's package tag counts as the receiver having handled the
        // message.
        return !ShadowLog.getLogsForTag("com.sollevik.dxgooddoctor").isEmpty();
    }

    @Test
    public void deletingTheAccountRemovesTheUserOnTheServer() throws Exception {
        User user = new User();
        user.setUid("2");
        user.setUtelphone("13800000002");
        user.setUpwd("654321");
        app.saveLoginInfo(user);
        Intent intent = new Intent(app, SettingActivity.class).putExtra("categorygtitle", "设置中心");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.delete_user_ll).performClick();
        // Takes the confirmation dialog that the delete row just opened, then presses its positive
        // button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Check() {
            public boolean done() {
                // A uid of 0 is the logged-out state, so the wait ends once the deletion has
                // cleared the stored login.
                return "0".equals(app.getLoginInfo().getUid());
            }
        });
        assertFalse(confirm.isShowing());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // Logging in again with the same phone and password must now report that the user does not
        // exist.
        assertTrue(get("http://app.example/app1dxhdf/login?utelphone=13800000002&upwd=654321").contains("用户不存在"));
    }

    /** Opens the settings from the personal center, flips the push switch, hands the result back; the result code. */
    private static int toggle(MainActivity main) {
        main.findViewById(R.id.user_collect_id).performClick();
        // The settings link starts SettingActivity for a result; the recorded Intent is reused
        // below both to build the screen and to return its result.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        settings.findViewById(R.id.lswitch_push).performClick();
        // Flipping the switch finishes settings at once, so its result code is already set when it
        // is read.
        assertTrue(settings.isFinishing());
        int result = shadowOf(settings).getResultCode();
        // Delivers the result code to MainActivity, with no data, as onActivityResult would
        // receive it.
        shadowOf(main).receiveResult(open, result, null);
        return result;
    }

    /** The server's reply to a request sent through the proxy setting. */
    private static String get(String address) throws Exception {
        try (InputStream in = new URL(address).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body would throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
