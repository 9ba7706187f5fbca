/*
 * Exercises MainActivity end to end. Each test builds it with startMain, taps its tabs, drawer
 * items and dialogs, and checks what gets stored and what the server now holds. Stored state means
 * app properties, login info, the keyword table and shared preferences; the server side is read
 * back by serverGet through the server's local port. Replies arrive asynchronously, so checks wait
 * through waitFor on a toast, a stored value, or requestsDone. requestsDone reads the presenter's
 * subscription set by reflection. Several tests call logIn before startMain, so the drawer header
 * starts with user 1. The final group checks the rules the earlier cases rest on.
 */
package com.sollevik.dxgooddoctor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollevik.dxgooddoctor.bean.MyCollect;
import com.sollevik.dxgooddoctor.bean.MycollectList;
import com.sollevik.dxgooddoctor.db.DatabaseAdapter;
import com.sollevik.dxgooddoctor.common.UpdateManager;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import android.support.v4.content.LocalBroadcastManager;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.HeadPicGvActivity;
import com.sollevik.dxgooddoctor.ui.activity.LoginActivity;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.MycollectActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;
import com.sollevik.dxgooddoctor.ui.activity.SearchActivity;
import com.sollevik.dxgooddoctor.ui.fragment.AskBarFragment;
import com.sollevik.dxgooddoctor.ui.fragment.HomeFragment;
import com.sollevik.dxgooddoctor.ui.fragment.LectureDoctorFragment;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;
import com.sollevik.dxgooddoctor.ui.fragment.VideoHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs, privacy dialog, guide, drawer, header login/avatar, start-up replies, push receiver. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * The time the server's keyword reply carries. keytime equal to it shows that the reply was
     * stored.
     */
    static final String KEYWORD_TIME = "2024-06-01 08:00:00";
    /**
     * The keywords the server returns, in the order queryAll must give them back.
     */
    static final String[] KEYWORDS = {"癫痫", "抽搐", "儿童癫痫", "脑电图", "用药", "康复"};

    @Test
    public void bottomTabsSwitchScreensAndHomeTitleIsASearchBox() {
        MainActivity main = startMain();
        int[] tabs = {R.id.navigation_find, R.id.navigation_consulting, R.id.navigation_recommend,
                R.id.navigation_personal, R.id.navigation_home};
        List<Class<? extends Fragment>> screens = Arrays.<Class<? extends Fragment>>asList(VideoHomeFragment.class,
                AskBarFragment.class, LectureDoctorFragment.class, PersonalCenterFragment.class, HomeFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            // The loop ends on the home tab, so the toolbar title tapped below belongs to the home
            // screen.
            main.findViewById(tabs[i]).performClick();
            shownFragment(main, screens.get(i));
        }
        main.getToolbarTitle().performClick();
        // On home, the title acts as a search box: its text is empty and a tap opens
        // SearchActivity.
        assertEquals("", main.getToolbarTitle().getText().toString());
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAgreeNeedsTheBox() {
        MainActivity main = startMain();
        // On a fresh start the privacy dialog is the latest alert dialog right after setup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.privacypolicy_btn).performClick();
        // Agreeing without ticking the box only shows a toast and leaves the dialog open.
        assertEquals("请先阅读用户协议与隐私政策并勾选同意内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreementCheckBox).performClick();
        dialog.findViewById(R.id.privacypolicy_btn).performClick();
        assertFalse(dialog.isShowing());
        // The read defaults to true, so false proves the agreement was written to the "first"
        // preferences.
        assertFalse(main.getSharedPreferences("first", 0).getBoolean("homeys", true));
        // once agreed, the next start asks no more
        startMain();
        // The same dialog object is still the latest, so the second start showed no new alert
        // dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void privacyLinksOpenThePagesAndRefuseExits() {
        MainActivity main = startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> app.getProperty("policy") != null); // the about-us reply stores both addresses
        String[] pages = {"http://app.example/app1dxhdf/about/agreement.html", "http://app.example/app1dxhdf/about/policy.html"};
        int[] links = {R.id.agreementtv1, R.id.agreementtv2};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // The page is started for a result. Building PrivacyAgreementActivity from that intent
            // shows which address its WebView loads.
            Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(PrivacyAgreementActivity.class.getName(), page.getComponent().getClassName());
            PrivacyAgreementActivity shown = Robolectric.buildActivity(PrivacyAgreementActivity.class, page).setup().get();
            assertEquals(pages[i], shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        dialog.findViewById(R.id.refuseprivacypolicy_btn).performClick();
        assertTrue(main.isFinishing());
        // Refusing finishes the activity and leaves homeys reading true.
        assertTrue(main.getSharedPreferences("first", 0).getBoolean("homeys", true));
    }

    @Test
    public void guideShowsTwoPagesAtMostTwice() {
        View decor = startMain().getWindow().getDecorView();
        assertTrue(shows(decor, "点击右上角图标"));
        ViewGroup layers = (ViewGroup) decor;
        // The overlay is the decor view's last child, so the tap lands on it rather than on the
        // screen below.
        layers.getChildAt(layers.getChildCount() - 1).performClick(); // a tap anywhere on the overlay
        assertTrue(shows(decor, "在问吧向医生提问"));
        decor.findViewById(R.id.tip_view1).performClick();
        // tip_view1 closes the second page.
        assertFalse(shows(decor, "在问吧向医生提问"));
        // A second start still shows the guide, and the third start below does not, so the guide
        // appears at most twice.
        assertTrue(shows(startMain().getWindow().getDecorView(), "点击右上角图标"));
        MainActivity main = startMain();
        assertFalse(shows(main.getWindow().getDecorView(), "点击右上角图标"));
        // the icon it points at opens the side menu
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        main.getToolbarAddIv().performClick();
        // A second of looper time lets the drawer's opening animation run before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide-in's last frame, which a real screen draws
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerRenameChangesTheServersNameAndTheHeader() throws Exception {
        logIn();
        final MainActivity main = startMain();
        // After logIn, the header shows the server's user name as soon as the activity starts.
        assertEquals("张三", main.homeSidebarNameTv.getText().toString());
        // the rename reply also renames the personal tab; with that tab never opened it breaks (MainActivity:500)
        main.findViewById(R.id.navigation_personal).performClick();
        // The personal tab's name view is kept so it can be checked after the rename reply.
        TextView personal = shownFragment(main, PersonalCenterFragment.class).getUserNameTvPresonal();
        drawer(main, R.id.nav_editname);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("王五");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The header changes only when the reply arrives, so the toast and stored name are checked
        // after this wait.
        waitFor(() -> "王五".equals(main.homeSidebarNameTv.getText().toString()));
        assertEquals("用户名修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", personal.getText().toString());
        assertEquals("王五", app.getLoginInfo().getUname());
        // The new name is confirmed on the server by logging in again, not only on the device.
        assertTrue(serverGet("login?utelphone=13800000001&upwd=123456").contains("\"uname\":\"王五\""));
    }

    /** The server refuses a wrong old password (the screen ignores refusals: no message) and takes the right one. */
    @Test
    public void drawerPasswordChangeIsCheckedByTheServer() throws Exception {
        logIn();
        final MainActivity main = startMain();
        // A wrong old password gets no toast, so the wait is on the presenter having no request
        // left. Only after that can the unchanged password be checked.
        changePassword(main, "000000", "zzzzzz");
        waitFor(() -> requestsDone(main));
        assertFalse(ShadowToast.showedToast("密码修改成功"));
        assertEquals("123456", app.getLoginInfo().getUpwd());
        changePassword(main, "123456", "abcdef");
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abcdef", app.getLoginInfo().getUpwd());
        // The new password is confirmed by a login on the server.
        assertTrue(serverGet("login?utelphone=13800000001&upwd=abcdef").contains("登录成功"));
    }

    @Test
    public void myCollectionListsTheStoredItemsAndOpensTheDetail() {
        // Each setMyCollect call adds an entry, so these two calls give the two rows checked
        // below.
        MycollectList list = new MycollectList();
        list.setMyCollect(collect("101", "收藏的文章"));
        list.setMyCollect(collect("201", "收藏的视频"));
        // Saved under "collect" before the activity starts, so the collection screen finds both
        // entries.
        app.saveObject(list, "collect");
        MainActivity main = startMain();
        drawer(main, R.id.nav_star);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MycollectActivity.class.getName(), open.getComponent().getClassName());
        MycollectActivity collect = Robolectric.buildActivity(MycollectActivity.class, open).setup().get();
        ListView rows = (ListView) collect.findViewById(R.id.mycollect_lv);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(shows(rows, "收藏的视频"));
        // Position 1 is the second stored entry, id 201, so the detail opens with that aid.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("aid"));
    }

    @Test
    public void updateCheckShowsTheNewVersionAndStoresTheKeywords() {
        // Storage permissions are granted before the update check runs.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = startMain();
        drawer(main, R.id.nav_system_update_alt);
        // The wait is on the title prefix only; the full title with the version name is checked
        // next.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("发现新版本"));
        assertEquals("发现新版本 1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The same drawer action also stores the keywords. keytime reaching the server's time
        // comes before the table is compared.
        waitFor(() -> KEYWORD_TIME.equals(app.getProperty("keytime")));
        assertEquals(Arrays.asList(KEYWORDS), DatabaseAdapter.getIntance(app).queryAll());
    }

    @Test
    public void exitNeedsASecondPressWithinThreeSeconds() throws Exception {
        MainActivity main = startMain();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        drawer(main, R.id.nav_exit_to_app);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Sleeping past three seconds makes the next press a first press again. reset clears the
        // recorded toasts, so showedToast sees only the new one.
        Thread.sleep(3100);
        ShadowToast.reset();
        drawer(main, R.id.nav_exit_to_app);
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        // The privacy dialog is still the latest, so the lone press opened no exit dialog.
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog());
        // This press comes within three seconds of the previous one, so the exit dialog shows, and
        // confirming it finishes the activity.
        drawer(main, R.id.nav_exit_to_app);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginFromTheHeaderShowsTheName() {
        MainActivity main = startMain();
        main.homeSidebarNameTv.performClick();
        // Without a login, a header tap shows a dialog whose button starts LoginActivity for a
        // result.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ortherbtnemil).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Each login call builds a new LoginActivity from the same intent. With the wrong password
        // it stays open and uid stays "0".
        LoginActivity wrong = login(toLogin, "000000");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertEquals("0", app.getLoginInfo().getUid());
        final LoginActivity login = login(toLogin, "123456");
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", app.getLoginInfo().getUid());
        // The login result is handed to MainActivity with receiveResult, and the header then shows
        // the user's name.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertEquals("张三", main.homeSidebarNameTv.getText().toString());
    }

    @Test
    public void avatarTapPicksANewAvatarOnTheServer() throws Exception {
        logIn();
        MainActivity main = startMain();
        main.findViewById(R.id.head_iv).performClick();
        Intent toPick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HeadPicGvActivity.class.getName(), toPick.getComponent().getClassName());
        final HeadPicGvActivity pick = Robolectric.buildActivity(HeadPicGvActivity.class, toPick).setup().get();
        final GridView grid = (GridView) pick.findViewById(R.id.headpic_gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        // Position 2 is the third picture, whose address ends in head/3.png.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        waitFor(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("http://app.example/app1dxhdf/Uploads/head/3.png", app.getLoginInfo().getUface());
        // The new face is checked both in the stored login and on the server.
        assertTrue(serverGet("login?utelphone=13800000001&upwd=123456").contains("head/3.png"));
    }

    @Test
    public void aboutUsIsStoredOnStart() {
        startMain();
        // All these properties come with the start-up about-us reply, so waiting for one is enough
        // before checking the rest.
        waitFor(() -> app.getProperty("telphone") != null);
        assertEquals("400-000-0000", app.getProperty("telphone"));
        assertEquals("http://app.example/", app.getProperty("web"));
        assertEquals("http://app.example/app1dxhdf/about/company.html", app.getProperty("companyaddress"));
        assertEquals("http://app.example/app1dxhdf/about/agreement.html", app.getProperty("agreement"));
        assertEquals("http://app.example/app1dxhdf/about/policy.html", app.getProperty("policy"));
        assertEquals("http://app.example/app1dxhdf/about/treatypolicy.html", app.getProperty("treatypolicy"));
        assertEquals("http://app.example/app1dxhdf/download/dxgooddoctor.apk", app.getProperty("downloadaddress"));
    }

    @Test
    public void pushMessageReachesTheReceiverOnceTheAgreementIsAccepted() {
        MainActivity main = startMain();
        // Opening the agreement link and returning RESULT_OK counts as accepting, which lets the
        // push receiver handle the broadcast.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.agreementtv1).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(agreement, Activity.RESULT_OK, null);
        Intent push = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra(MainActivity.KEY_MESSAGE, "复诊提醒");
        LocalBroadcastManager.getInstance(main).sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver logs the message at error level under the package tag, with a trailing
        // newline.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("com.sollevik.dxgooddoctor").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("MessageReceiver==message : 复诊提醒\n", item.msg);
    }

    /** The phone permission is asked once the agreement is accepted; the dialog or the stored appid follow the answer. */
    @Test
    public void phonePermissionAnswerShowsTheDialogOrStoresTheAppId() {
        // ANDROID_ID is set first, so the appid stored after a granted answer can be compared with
        // a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = startMain();
        Dialog latest = ShadowDialog.getLatestDialog();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.agreementtv1).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The latest dialog is unchanged, so accepting alone shows nothing until the permission is
        // answered.
        assertSame(latest, ShadowDialog.getLatestDialog()); // nothing before the answer
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        // A denial shows the dialog with the settings message and stores no appid.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.system_settings_message)));
        assertNull(app.getProperty("appid"));
        main.onActivityResult(0x22, 100, null); // push turned on again in the settings asks again
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        assertEquals("a1b2c3", app.getProperty("appid"));
    }

    /** The user's answer to the last question, as the system hands it back (which also ends the question). */
    private static void answerPermission(MainActivity main, int answer) {
        // Only READ_PHONE_STATE may be in the request.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(ask.requestedPermissions));
        // The flag is cleared as the system would clear it when delivering the answer, so the
        // second request in the test goes through normally.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{answer});
    }

    // ---- rules the cases above rest on ----------------------------------------------------------

    /** The keyword reply rewrites the table only when its time differs from the stored "keytime". */
    @Test
    public void keywordsAreRewrittenOnlyWhenTheServerTimeChanged() {
        DatabaseAdapter db = DatabaseAdapter.getIntance(app);
        // The table holds one old word, and keytime already equals the server's time, so the reply
        // must leave the table alone.
        db.deleteAll();
        db.inserInfo(new ArrayList<>(Arrays.asList("旧词")));
        app.setProperty("keytime", KEYWORD_TIME);
        MainActivity main = startMain();
        drawer(main, R.id.nav_system_update_alt);
        waitFor(() -> requestsDone(main));
        assertEquals(Arrays.asList("旧词"), db.queryAll());
        // An older keytime differs from the reply's time, so the next check rewrites both the
        // table and keytime.
        app.setProperty("keytime", "2024-05-01 00:00:00");
        drawer(main, R.id.nav_system_update_alt);
        waitFor(() -> KEYWORD_TIME.equals(app.getProperty("keytime")));
        assertEquals(Arrays.asList(KEYWORDS), db.queryAll());
    }

    /** With the server gone, the version check shows the "cannot fetch" dialog, the keyword request the network toast. */
    @Test
    public void failedRequestsShowTheFailDialogAndTheNetworkToast() {
        MainActivity main = startMain();
        // The server stops after the activity has started, so the drawer's requests find no
        // server.
        server.stop();
        drawer(main, R.id.nav_system_update_alt);
        waitFor(() -> "无法获取版本更新信息".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        waitFor(() -> ShadowToast.showedToast("网络连接失败，请稍后重试"));
    }

    /** A versioncode equal to the app's own shows "latest" rather than the update dialog. */
    @Test
    public void updateManagerComparesVersionCodes() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // addupdate takes a parsed reply directly, so no request is made; the dialog follows from
        // comparing its versioncode.
        UpdateManager.getUpdateManager().checkAppUpdate(screen, false);
        UpdateManager.getUpdateManager().addupdate(new Gson().fromJson("{\"resultcode\":\"200\",\"resultmsg\":\"发现新版本\","
                + "\"resultvalue\":{\"down\":{\"versioncode\":\"1\",\"versionname\":\"1.0\"}}}", MainModel.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("已经是最新版本", shadowOf(dialog).getMessage().toString());
    }

    /** deleteAll + inserInfo replace the keywords; quotes are stored as given, in order. */
    @Test
    public void keywordTableIsReplacedAndKeepsQuotes() {
        DatabaseAdapter db = DatabaseAdapter.getIntance(app);
        db.inserInfo(new ArrayList<>(Arrays.asList("旧词")));
        db.deleteAll();
        // The words carry single and double quotes and must come back unchanged and in the same
        // order.
        ArrayList<String> words = new ArrayList<>(Arrays.asList("it's", "\"引号\"", "a''b"));
        db.inserInfo(words);
        assertEquals(words, db.queryAll());
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** MainActivity as the splash opens it on a first launch. */
    MainActivity startMain() {
        // keytime is only set when absent, so a value a test stored earlier survives the start.
        if (app.getProperty("keytime") == null) {
            app.setProperty("keytime", "false");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A tap on a drawer item. */
    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling runs the item's handler before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs user 1 in as LoginActivity does: the server's user saved as the login. */
    void logIn() throws Exception {
        // Parses the server's login reply and saves its user as the current login.
        MainModel reply = new Gson().fromJson(serverGet("login?utelphone=13800000001&upwd=123456"), MainModel.class);
        app.saveLoginInfo(reply.getResultvalue().getUser());
    }

    /** One API request straight to the server stand-in (what the server now holds). */
    String serverGet(String endpointAndQuery) throws Exception {
        URL url = new URL("http://app.example/app1dxhdf/" + endpointAndQuery);
        // The request goes through an HTTP proxy on the server's local port, so the server
        // receives the full app.example address.
        HttpURLConnection c = (HttpURLConnection) url.openConnection(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole body as a single token.
            return s.useDelimiter("\\A").next();
        }
    }

    /** Whether every request of the screen has had its reply (its presenter holds none pending). */
    static boolean requestsDone(MvpActivity<?> screen) {
        try {
            // Reads MvpActivity's presenter and MainPresenter's subscription set by reflection. An
            // empty set means no request is still waiting for its reply. A missing field becomes
            // an AssertionError that fails the test.
            Field presenter = MvpActivity.class.getDeclaredField("mvpPresenter");
            Field pending = MainPresenter.class.getDeclaredField("mCompositeSubscription");
            presenter.setAccessible(true);
            pending.setAccessible(true);
            return !((CompositeSubscription) pending.get(presenter.get(screen))).hasSubscriptions();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void changePassword(MainActivity main, String oldPwd, String newPwd) {
        drawer(main, R.id.nav_lock);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The password dialog's view holds the old-password field first and the new-password field
        // second.
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(oldPwd);
        ((EditText) fields.getChildAt(1)).setText(newPwd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's handler, so the request is under way when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginActivity login(Intent intent, String pwd) {
        // Builds a fresh LoginActivity from the intent and fills in user 1's phone number and the
        // given password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.login_tel_et)).setText("13800000001");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    static MyCollect collect(String id, String title) {
        MyCollect c = new MyCollect();
        c.setId(id);
        c.setTitle(title);
        // Every entry gets the same type, so only the id and title tell the rows apart.
        c.setType("文章");
        return c;
    }
}
