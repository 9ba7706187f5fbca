/*
 * Opens the room for video 201 from an Intent and waits until its PersonalVideoFragment has three
 * tabs. The first test checks the header texts and tab titles, then waits for the related and
 * comments lists to load. It sends a comment first while logged out, which opens a dialog, and
 * again after login, which adds a row. It ends by rebuilding the fragment's view and waiting for
 * the tabs and pager to return. The second test sends the comment before the comments tab was ever
 * selected and checks that the tab shows it once opened.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.ui.activity.VideoRoomActivity;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalVideoFragment;
import com.sollevik.dxgooddoctor.ui.fragment.VideoCommentFragment;
import com.sollevik.dxgooddoctor.ui.fragment.VideoRelatedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video room shows the video, its intro/related/comments tabs, and sends a comment after login. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest extends AppTestSupport {

    @Test
    public void showsTabsAndSendsCommentAfterLogin() {
        VideoRoomActivity room = openRoom();
        PersonalVideoFragment video = shownFragment(room, PersonalVideoFragment.class);
        TabLayout tabs = (TabLayout) video.getView().findViewById(R.id.tabLayout);
        assertTrue(shows(video.getView(), "王建国医生") && shows(video.getView(), "三分钟学会癫痫发作现场急救"));
        assertEquals("简介", tabs.getTabAt(0).getText());
        assertEquals("相关", tabs.getTabAt(1).getText());
        assertEquals("评论", tabs.getTabAt(2).getText());
        // Selecting the comments tab and idling the looper lets the related and comments fragments
        // be shown, so the next lookups find them.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView related = list(shownFragment(room, VideoRelatedFragment.class));
        final RecyclerView comments = list(shownFragment(room, VideoCommentFragment.class));
        waitFor(new Check() {
            public boolean done() {
                // Four related items and three comments is the loaded state; the comment sent
                // below must raise the comment count to four.
                return related.getAdapter().getItemCount() == 4 && comments.getAdapter().getItemCount() == 3;
            }
        });

        ((EditText) video.getView().findViewById(R.id.message)).setText("学会了");
        video.getView().findViewById(R.id.sendMsg).performClick();
        // While logged out, the send tap opens a dialog instead of sending; only the presence of
        // one of its views is checked.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ortherbtnemil));
        User user = new User();
        user.setUid("1");
        // Saving uid 1 logs the user in, so the next tap sends the comment.
        app.saveLoginInfo(user);
        shadowOf(Looper.getMainLooper()).idle(); // the tap guard lets the next tap through
        video.getView().findViewById(R.id.sendMsg).performClick();
        // The new comment makes a fourth row and is bound at position 0, so the newest comment is
        // listed first.
        waitForRows(comments, 4);
        assertTrue(shows(firstRow(comments), "学会了"));

        rebuildView(video); // the same three tabs come back, their pages in the new pager
        final TabLayout again = (TabLayout) video.getView().findViewById(R.id.tabLayout);
        final ViewPager pager = (ViewPager) video.getView().findViewById(R.id.viewPager);
        waitFor(new Check() {
            public boolean done() {
                // Any child in the rebuilt pager means a page was attached again.
                return again.getTabCount() == 3 && pager.getChildCount() > 0;
            }
        });
    }

    @Test
    public void commentSentBeforeTheCommentsTabOpensShowsThere() {
        User user = new User();
        user.setUid("1");
        app.saveLoginInfo(user);
        VideoRoomActivity room = openRoom();
        PersonalVideoFragment video = shownFragment(room, PersonalVideoFragment.class);
        TabLayout tabs = (TabLayout) video.getView().findViewById(R.id.tabLayout);
        ((EditText) video.getView().findViewById(R.id.message)).setText("学会了");
        video.getView().findViewById(R.id.sendMsg).performClick();
        waitFor(new Check() {
            public boolean done() {
                // The toast confirms the send completed before the comments tab is first opened,
                // so that tab's list has to pick up the comment when it loads.
                return "评论成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView comments = list(shownFragment(room, VideoCommentFragment.class));
        waitForRows(comments, 4);
        assertTrue(shows(firstRow(comments), "学会了"));
    }

    /** The room of video 201, once its three tabs are set up. */
    private VideoRoomActivity openRoom() {
        Intent intent = new Intent(app, VideoRoomActivity.class).putExtra("aid", "201").putExtra("categorytitle", "精彩视频详情");
        // The aid extra selects video 201 and categorytitle carries the screen title.
        VideoRoomActivity room = Robolectric.buildActivity(VideoRoomActivity.class, intent).setup().get();
        final TabLayout tabs = (TabLayout) shownFragment(room, PersonalVideoFragment.class).getView().findViewById(R.id.tabLayout);
        waitFor(new Check() {
            public boolean done() {
                return tabs.getTabCount() == 3;
            }
        });
        return room;
    }

    /** The first row as the list's adapter binds it (the pager has no room left to lay it out). */
    private static View firstRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly gives the row's views without any layout pass, so
        // row 0 can be read even when the list has not laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }
}
