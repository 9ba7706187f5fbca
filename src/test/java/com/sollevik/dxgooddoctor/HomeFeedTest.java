/*
 * Opens MainActivity on its home tab and waits in the @Before until the home RecyclerView holds 30
 * rows and the ad dialog is showing, so each test starts from a loaded feed. Row 0 is the header,
 * and the rows after it must include each view type 1 to 19. firstOf finds the first row of a
 * given type. row scrolls a position into view and idles the main looper so that its holder
 * exists. next pops the next started Intent and checks its target class. adDialog and textView
 * find the ad dialog by searching its view tree for the ad's title text.
 */
package com.sollevik.dxgooddoctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.ui.activity.ArticleListActivity;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.DoctorDetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.ProfessorListActivity;
import com.sollevik.dxgooddoctor.ui.activity.VideoRoomActivity;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;
import com.sollevik.dxgooddoctor.ui.fragment.HomeFragment;
import com.sollevik.dxgooddoctor.ui.widget.MyViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed loads its header and all 19 styles, refreshes, shows the ads, and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestSupport {
    /**
     * Set up in openHome before each test and shared by the helpers below.
     */
    private MainActivity main;
    private HomeFragment home;
    private RecyclerView list;

    @Before
    public void openHome() {
        // This is the value startMain in MainActivityTest also stores when none is present, as on
        // a first launch. It is set before the activity is built.
        app.setProperty("keytime", "false");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = shownFragment(main, HomeFragment.class);
        list = (RecyclerView) home.getView().findViewById(R.id.recyclerView);
        waitFor(new Check() {
            public boolean done() {
                // The tests use both the feed and the ad dialog, so the wait covers both.
                return list.getAdapter().getItemCount() == 30 && adDialog() != null;
            }
        });
    }

    @Test
    public void loadsRefreshesAndShowsAds() {
        Set<Integer> types = new HashSet<>();
        // Starts at 1 to skip the header at position 0, whose type is not one of the styles.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        for (int style = 1; style <= 19; style++) {
            assertTrue("style " + style, types.contains(style));
        }
        View header = row(0);
        assertEquals(3, ((MyViewFlow) header.findViewById(R.id.main_myviewflow)).getAdapter().getCount());
        assertTrue(shows(header, "1208") && shows(header, "5630") && shows(header, "876"));

        // The first dialog is dismissed but kept, so the wait below can tell a new dialog shown by
        // the refresh from the old one.
        final Dialog ads = adDialog();
        ads.dismiss();
        home.onRefresh();
        waitFor(new Check() {
            public boolean done() {
                // adDialog only returns dialogs that are still showing, so the dismissed one can
                // never satisfy this.
                return adDialog() != null && adDialog() != ads;
            }
        });
        // The refresh replaces the rows rather than appending them: the count is still 30, not 60.
        assertEquals(30, list.getAdapter().getItemCount());
        // The ad is found by its title text inside the dialog's views. Clicking it opens
        // WebViewActivity with the ad's page as the "alink" extra.
        TextView ad = (TextView) textView(adDialog().getWindow().getDecorView(), "癫痫公益义诊周");
        ad.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/app1dxhdf/ad/1.html", web.getStringExtra("alink"));
    }

    @Test
    public void tapsOpenTheirScreens() {
        // Row 1 has two targets: the card opens the article detail, and the column link opens that
        // column's article list.
        row(1).findViewById(R.id.home_required_article_card).performClick();
        Intent detail = next(DetailActivity.class);
        assertEquals("101", detail.getStringExtra("aid"));
        assertEquals("健康资讯详情", detail.getStringExtra("categorygtitle"));
        row(1).findViewById(R.id.home_top_article_column_ll).performClick();
        assertEquals("41", next(ArticleListActivity.class).getStringExtra("categorygid"));
        // The header's fifth category icon leads to the professor list, not to an article list.
        row(0).findViewById(R.id.category_iv5).performClick();
        assertEquals("51", next(ProfessorListActivity.class).getStringExtra("categorygid"));
        row(firstOf(8)).findViewById(R.id.video_rl).performClick();
        assertEquals("201", next(VideoRoomActivity.class).getStringExtra("aid"));
        row(firstOf(9)).findViewById(R.id.home_required_article_card).performClick();
        assertEquals("301", next(DoctorDetailActivity.class).getStringExtra("aid"));
        row(firstOf(19)).findViewById(R.id.home_required_article_tv6).performClick();
        assertEquals("http://app.example/app1dxhdf/tag/601.html", next(WebViewActivity.class).getStringExtra("alink"));
        int pictures = firstOf(7); // an entry with no pictures in its grid sends its own image
        // Reaches the adapter's private list to empty this entry's picture list. Items sit one
        // behind rows because row 0 is the header, so row pictures is item pictures - 1.
        ArrayList<ArticleItem> items = ReflectionHelpers.getField(list.getAdapter(), "articleItem");
        items.get(pictures - 1).getAmultiimgurl().clear();
        row(pictures).findViewById(R.id.hrai_ll).performClick();
        assertEquals("http://app.example/app1dxhdf/Uploads/article/107a.jpg", next(DetailActivity.class).getStringExtra("aphoto"));
    }

    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first position after the header that has the given view type. A missing style
     * fails here with its number, rather than returning an index that would break a later lookup.
     */
    private int firstOf(int type) {
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return i;
            }
        }
        throw new AssertionError("no row of style " + type);
    }

    /** The row at that position, scrolled into view. */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder exists only because the scroll and the idle above laid the row out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first dialog that is still showing and contains the ad title, or null while no
     * such dialog exists.
     */
    private static Dialog adDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && textView(dialog.getWindow().getDecorView(), "癫痫公益义诊周") != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree. contentEquals compares the characters, so a styled or
     * editable text still matches.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
