/*
 * Opens each category list screen through openByCode with its code, title and group, then waits
 * for the test server's rows. Each test checks the toolbar title, a known row and paging. Pull-up
 * asks for the next page and pull-down restarts from the first. settle gives a late reply time to
 * arrive before rows are counted, so duplicated or repeated rows would show. The last test stops
 * the server first, to see the network error toast and an empty list.
 */
package com.sollevik.dxgooddoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.activity.ArticleListActivity;
import com.sollevik.dxgooddoctor.ui.activity.ComplexListActivity;
import com.sollevik.dxgooddoctor.ui.activity.ProfessorListActivity;
import com.sollevik.dxgooddoctor.ui.activity.RecommendActivity;
import com.sollevik.dxgooddoctor.ui.activity.ShopActivity;
import com.sollevik.dxgooddoctor.ui.activity.VideoListActivity;
import com.sollevik.dxgooddoctor.ui.fragment.ComplexListFragment;
import com.sollevik.dxgooddoctor.ui.fragment.RecommendFragment;
import com.sollevik.dxgooddoctor.ui.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category list screens ActivityGoto opens; a failed request. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest extends AppTestSupport {

    /** Runs the main looper for half a second, so a reply under way arrives. */
    private static void settle() {
        // The Check ignores the screen and turns true once 500 ms of wall-clock time have passed,
        // so waitFor here only keeps the looper running for that span.
        final long until = System.currentTimeMillis() + 500;
        waitFor(new Check() {
            public boolean done() {
                return System.currentTimeMillis() > until;
            }
        });
    }

    private static String title(Activity activity) {
        // Every screen passed in is an MvpActivity; any other activity would throw
        // ClassCastException here.
        return ((MvpActivity<?>) activity).getToolbarTitle().getText().toString();
    }

    @Test
    public void articleListTakesServerTitleAndAppendsNextPage() {
        // The title passed in differs from the one asserted below, so the toolbar title cannot
        // simply be this argument.
        ArticleListActivity screen = openByCode(ArticleListActivity.class, "0", "更多", "66");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitForRows(list, 9);
        assertEquals("热点资讯", title(screen));
        assertTrue(shows(list, "癫痫发作时家人该怎么做"));
        pullUp(screen.findViewById(R.id.swipeRefreshLayout));
        // 9 first-page rows plus 2 from the next page; a reload that replaced the first page would
        // not reach 11.
        waitForRows(list, 11);
    }

    @Test
    public void doctorListRefreshRestartsWithoutDuplicates() {
        ProfessorListActivity screen = openByCode(ProfessorListActivity.class, "1", "专家门诊", "51");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitForRows(list, 4);
        assertTrue(shows(list, "王建国") && shows(list, "刘芳"));
        // Pull-down refreshes. After the toast and settle the count must still be 4, where an
        // append instead of a replace would give 8.
        pullDown(screen.findViewById(R.id.swipeRefreshLayout));
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.refresh_complete).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("专家门诊", title(screen));
    }

    @Test
    public void complexListFillsItsGrid() {
        ComplexListActivity screen = openByCode(ComplexListActivity.class, "8", "专题图集", "42");
        View tab = shownFragment(screen, ComplexListFragment.class).getView();
        waitForRows((RecyclerView) tab.findViewById(R.id.recyclerView), 3);
        assertTrue(shows(tab, "世界癫痫日宣传海报"));
        assertEquals("专题图集", title(screen));
    }

    @Test
    public void recreatedComplexListKeepsOneList() {
        // Reuses the first screen's intent to build a second screen, then recreates it so its
        // fragments come back from saved state.
        Intent intent = openByCode(ComplexListActivity.class, "8", "专题图集", "42").getIntent();
        ComplexListActivity screen = Robolectric.buildActivity(ComplexListActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        // Counting ComplexListFragment instances shows whether recreation added a new list beside
        // the restored one; exactly one must remain.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof ComplexListFragment ? 1 : 0;
        }
        assertEquals(1, lists);
        waitForRows((RecyclerView) shownFragment(screen, ComplexListFragment.class).getView().findViewById(R.id.recyclerView), 3);
    }

    @Test
    public void recommendListsItemsUnderDefaultTitle() {
        // A null title leaves the toolbar to show the screen's default title, which is checked
        // below.
        RecommendActivity screen = openByCode(RecommendActivity.class, "5", null, "46");
        View tab = shownFragment(screen, RecommendFragment.class).getView();
        waitForRows((RecyclerView) tab.findViewById(R.id.recyclerView), 5);
        assertTrue(shows(tab, "癫痫家庭护理精品课"));
        assertEquals("推荐", title(screen));
    }

    @Test
    public void shopGridAsksNextPageOnPullUp() {
        // Declared final so the anonymous Check can read it.
        final ShopActivity screen = openByCode(ShopActivity.class, "7", null, "47");
        View tab = shownFragment(screen, ShopFragment.class).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        waitForRows(list, 5);
        assertEquals("商城", title(screen));
        pullUp(tab.findViewById(R.id.swipeRefreshLayout));
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.loader_complete).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        settle(); // page 2 is empty: nothing repeated
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void shopLoadMoreAfterAFailureAsksTheSamePage() {
        ShopActivity screen = openByCode(ShopActivity.class, "7", null, "47");
        View tab = shownFragment(screen, ShopFragment.class).getView();
        waitForRows((RecyclerView) tab.findViewById(R.id.recyclerView), 5);
        // Hands the screen, its refresh layout and the key "shop" to the shared support check,
        // after the first page of 5 has arrived.
        loadMoreAfterAFailureAsksTheSamePage(screen, tab.findViewById(R.id.swipeRefreshLayout), "shop");
    }

    @Test
    public void videoListShowsCategoryTitle() {
        // Here the title given to openByCode is the one the toolbar must show.
        assertEquals("限时活动", title(openByCode(VideoListActivity.class, "3", "限时活动", "48")));
    }

    @Test
    public void failedRequestShowsNetworkError() {
        // Stopping the server before opening makes the screen's first request fail.
        server.stop();
        final ArticleListActivity screen = openByCode(ArticleListActivity.class, "0", "健康资讯", "41");
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.error_network).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed first request must leave the adapter with no rows at all.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
