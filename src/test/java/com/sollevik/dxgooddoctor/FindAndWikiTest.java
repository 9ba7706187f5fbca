/*
 * Opens the find, all-category and epilepsy-wiki screens through openByCode and takes the fragment
 * each one shows. Each test waits until that fragment's list or grid holds the row count the
 * server's data yields, and only then checks the texts and the Intent that a tap starts. Every
 * wait polls through waitFor because the replies arrive asynchronously. settle gives a late reply
 * time to land, so a count taken after it is final. The refresh and load-more steps go through the
 * shared helpers pullDown and loadMoreAfterAFailureAsksTheSamePage.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.sollevik.dxgooddoctor.ui.activity.AllCategoryActivity;
import com.sollevik.dxgooddoctor.ui.activity.ArticleListActivity;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.EpilepsyWikiActivity;
import com.sollevik.dxgooddoctor.ui.activity.FindActivity;
import com.sollevik.dxgooddoctor.ui.fragment.AllCategoryFragment;
import com.sollevik.dxgooddoctor.ui.fragment.EpilepsyWikiFragment;
import com.sollevik.dxgooddoctor.ui.fragment.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find page, all categories, the epilepsy wiki. */
@RunWith(RobolectricTestRunner.class)
public class FindAndWikiTest extends AppTestSupport {

    /** Runs the main looper for half a second, so a reply under way arrives. */
    private static void settle() {
        // The deadline is fixed once, outside the Check, so every poll compares against the same
        // moment and the wait ends about half a second after the call.
        final long until = System.currentTimeMillis() + 500;
        waitFor(new Check() {
            public boolean done() {
                return System.currentTimeMillis() > until;
            }
        });
    }

    @Test
    public void findShowsCategoriesTopicAndNewsAndOpensNews() {
        FindActivity screen = openByCode(FindActivity.class, "11", "发现", "54");
        final RecyclerView list = (RecyclerView) shownFragment(screen, FindFragment.class).getView().findViewById(R.id.recyclerView);
        // The row count is what shows the feed reply was bound; checking texts before it would
        // race the reply.
        waitFor(new Check() {
            public boolean done() {
                return list.getAdapter().getItemCount() == 12; // 6 categories, topic head, 2 topics, 3 news
            }
        });
        assertTrue(shows(list, "今日话题：孩子抽搐怎么办"));
        assertTrue(shows(list, "孩子高热抽搐是癫痫吗"));
        // Position 9 is the first news row: 6 categories, the topic head and 2 topics fill indices
        // 0 to 8. Scrolling makes the RecyclerView bind a holder there, which the next wait polls
        // for.
        list.scrollToPosition(9);
        waitFor(new Check() {
            public boolean done() {
                return list.findViewHolderForAdapterPosition(9) != null;
            }
        });
        assertTrue(shows(list, "新型抗癫痫药物进入医保目录"));
        // The click goes to the row's news layout rather than to itemView; the extras checked next
        // must all come from that one news item.
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.find_everydaynews_ll).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("123", detail.getStringExtra("aid"));
        assertEquals("新型抗癫痫药物进入医保目录", detail.getStringExtra("atitle"));
        assertEquals("患者用药负担将进一步减轻。", detail.getStringExtra("adesc"));
        assertEquals("http://app.example/app1dxhdf/Uploads/article/123.jpg", detail.getStringExtra("aphoto"));
    }

    @Test
    public void allCategoriesGridOpensTappedCategory() {
        AllCategoryActivity screen = openByCode(AllCategoryActivity.class, "12", "全部分类", "58");
        final GridView grid = (GridView) shownFragment(screen, AllCategoryFragment.class).getView().findViewById(R.id.head_gv_pic);
        // The grid gets its adapter only when the reply arrives, so the null check has to come
        // before the count.
        waitFor(new Check() {
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 16;
            }
        });
        assertTrue(shows(grid, "健康资讯"));
        AllCategoryFragment all = shownFragment(screen, AllCategoryFragment.class);
        // After rebuildView the grid is looked up again, because the earlier reference belongs to
        // the old view. The new grid must reach an adapter with the same 16 entries.
        rebuildView(all);
        final GridView again = (GridView) all.getView().findViewById(R.id.head_gv_pic);
        waitFor(new Check() {
            public boolean done() {
                return again.getAdapter() != null;
            }
        });
        assertEquals(16, again.getAdapter().getCount());
        // Idling lets the grid lay out its children, so getChildAt(0) exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        again.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), next.getComponent().getClassName());
        // The first cell opens ArticleListActivity with that category's id and style as string
        // extras.
        assertEquals("41", next.getStringExtra("categorygid"));
        assertEquals("0", next.getStringExtra("categorygstyle"));
    }

    @Test
    public void wikiForACategoryListsItAndRefreshRestartsTheList() {
        final EpilepsyWikiActivity screen = openByCode(EpilepsyWikiActivity.class, "16", "癫痫问答", "61");
        View tab = shownFragment(screen, EpilepsyWikiFragment.class).getView();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        waitForRows(list, 2); // the category's own items, not the wiki's four
        assertTrue(shows(list, "癫痫会遗传给下一代吗"));
        // A pull to refresh must leave the list at the same two rows and not append a second copy.
        // settle lets any late reply land before the count is taken.
        pullDown(tab.findViewById(R.id.swipeRefreshLayout));
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.refresh_complete).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void wikiLoadMoreAfterAFailureAsksTheSamePage() {
        EpilepsyWikiActivity screen = openByCode(EpilepsyWikiActivity.class, "16", "癫痫问答", "61");
        View tab = shownFragment(screen, EpilepsyWikiFragment.class).getView();
        waitForRows((RecyclerView) tab.findViewById(R.id.recyclerView), 2);
        // The two first-page rows are awaited first, so the shared load-more sequence starts only
        // after page one is in.
        loadMoreAfterAFailureAsksTheSamePage(screen, tab.findViewById(R.id.swipeRefreshLayout), "epilepsywiki");
    }
}
