/*
 * Drives DetailActivity built from an intent holding the extras that open sets, not through
 * openByCode. The first test runs comment, like, collect and share in one session. Commenting
 * before login opens a dialog; after saveLoginInfo the comment is submitted, and fetch reads the
 * server's page to see the comment and the like. Collecting stores a MycollectList that
 * app.readObject returns for "collect", and a second tap removes it. The other tests check that
 * collect state is kept per article and that only the back key finishes the page.
 */
package com.sollevik.dxgooddoctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.like.LikeButton;
import com.sollevik.dxgooddoctor.bean.MycollectList;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article detail page comments (after login), likes, collects and shares through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends AppTestSupport {
    /**
     * The article id is appended to form each article's page and alink extra.
     */
    private static final String PAGE = "http://app.example/app1dxydt/index.php/Home/Index/articleapp?id=";

    @Test
    public void commentsLikesCollectsAndShares() {
        final DetailActivity detail = open("101", "癫痫发作时家人该怎么做");
        // The web view must load the page named by the alink extra.
        assertEquals(PAGE + "101", shadowOf((WebView) detail.findViewById(R.id.wb_content)).getLastLoadedUrl());

        detail.findViewById(R.id.comment_page).performClick();
        // Without a saved login the tap opens a dialog holding the ortherbtnemil view.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ortherbtnemil));
        User user = new User();
        user.setUid("1");
        // Saving a user with a uid lets the second tap open the comment box.
        app.saveLoginInfo(user);
        detail.findViewById(R.id.comment_page).performClick();
        ((EditText) detail.findViewById(R.id.comment_write_edittext_bg_id)).setText("讲得很好");
        detail.findViewById(R.id.submit_comment_id).performClick();
        detail.findViewById(R.id.praise_page).performClick();
        waitFor(new Check() {
            public boolean done() {
                // Each poll refetches the page, so the wait ends only once both the comment text
                // and the expected cell are on the server.
                String page = fetch(PAGE + "101");
                return page.contains("讲得很好") && page.contains("<td>57</td>");
            }
        });

        detail.findViewById(R.id.collect_page).performClick();
        MycollectList stored = (MycollectList) app.readObject("collect");
        assertEquals("101", stored.getMyCollect().get(0).getId());
        assertEquals("癫痫发作时家人该怎么做", stored.getMyCollect().get(0).getTitle());
        // A second tap on the same article removes it, leaving an empty list.
        detail.findViewById(R.id.collect_page).performClick();
        assertTrue(((MycollectList) app.readObject("collect")).getMyCollect().isEmpty());

        detail.findViewById(R.id.share_page).performClick();
        // Confirms the first dialog, then idles the looper so the share board dialog is shown
        // before its first item is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.core_share_board_items)).getChildAt(0).performClick();
        waitFor(new Check() {
            public boolean done() {
                // startsWith is used because the toast starts with the share error text and may
                // carry more after it.
                return ShadowToast.getTextOfLatestToast().startsWith(detail.getString(R.string.detail_share_error));
            }
        });
    }

    @Test
    public void uncollectingOneKeepsTheOther() {
        open("101", "癫痫发作时家人该怎么做").findViewById(R.id.collect_page).performClick();
        DetailActivity second = open("102", "儿童癫痫能治好吗");
        second.findViewById(R.id.collect_page).performClick();
        // Collecting two articles stores both; uncollecting the second must leave only the first.
        assertEquals(2, ((MycollectList) app.readObject("collect")).getMyCollect().size());
        second.findViewById(R.id.collect_page).performClick();
        MycollectList stored = (MycollectList) app.readObject("collect");
        assertEquals(1, stored.getMyCollect().size());
        assertEquals("101", stored.getMyCollect().get(0).getId());
        // Freshly opened pages read the stored list, so only the first article still shows as
        // collected.
        assertTrue(isCollected(open("101", "癫痫发作时家人该怎么做")));
        assertFalse(isCollected(open("102", "儿童癫痫能治好吗")));
    }

    @Test
    public void onlyBackClosesThePage() {
        DetailActivity detail = open("101", "癫痫发作时家人该怎么做");
        // A volume key must not finish the page; the back key must.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(detail.isFinishing());
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    /** The detail page with the extras the home list gives an article of group 41. */
    private static DetailActivity open(String aid, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("aid", aid).putExtra("atitle", title).putExtra("adesc", "")
                .putExtra("aphoto", "http://app.example/app1dxhdf/Uploads/article/" + aid + ".jpg")
                .putExtra("alink", PAGE + aid).putExtra("gstyle", "0").putExtra("categorygtitle", "健康资讯详情");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static boolean isCollected(DetailActivity detail) {
        // The collect button's liked state is what the page shows as collected.
        return ((LikeButton) detail.findViewById(R.id.collect_page)).isLiked();
    }

    /** A page of the server, fetched through the proxy like the app's web view would. */
    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // would throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            // Turns an I/O failure into a test failure.
            throw new AssertionError(e);
        }
    }
}
