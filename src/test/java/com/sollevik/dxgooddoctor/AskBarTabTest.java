/*
 * Checks the ask bar in the main screen. Tapping the consulting navigation item shows
 * AskBarFragment, whose tabs and per-tab grids come from the test server. The test waits for three
 * tabs of two items each, rebuilds the fragment's view and waits again. It then submits a typed
 * question and expects a confirmation toast and exactly that question on the server. waitForPages
 * and pageSizes read the fragment's tab layout, pager and child fragments.
 */
package com.sollevik.dxgooddoctor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.fragment.AskBarFragment;
import com.sollevik.dxgooddoctor.ui.fragment.AskBarFragmentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The ask bar shows the server's categories as tabs, each a grid of its questions, and submits a question. */
@RunWith(RobolectricTestRunner.class)
public class AskBarTabTest extends AppTestSupport {

    @Test
    public void showsCategoryTabsWithGridsAndSubmitsAQuestion() {
        // Set before MainActivity is built, so it is already in place when the activity starts.
        app.setProperty("keytime", "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_consulting).performClick();
        AskBarFragment bar = shownFragment(main, AskBarFragment.class);
        waitForPages(bar);
        TabLayout tabs = (TabLayout) bar.getView().findViewById(R.id.id_tablayout);
        assertEquals(Arrays.asList("癫痫问答", "用药咨询", "康复护理"),
                Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                        tabs.getTabAt(2).getText().toString()));
        rebuildView(bar); // its pages come back in the new pager
        waitForPages(bar);
        View tab = bar.getView();

        ((EditText) tab.findViewById(R.id.ask_bar_edt)).setText("孩子发作后总是嗜睡正常吗");
        tab.findViewById(R.id.ask_bar_tv).performClick();
        waitFor(new Check() {
            public boolean done() {
                return "提交成功，医生会尽快回复您".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A one-element list means the question reached the server once, with its text unchanged.
        assertEquals(Arrays.asList("孩子发作后总是嗜睡正常吗"), server.questions());
    }

    /** Waits for the three tabs and their pages of two questions each. */
    private static void waitForPages(final AskBarFragment bar) {
        waitFor(new Check() {
            public boolean done() {
                // List equality with [2, 2, 2] requires exactly three attached pages, each with
                // two items, not just the tab count.
                return ((TabLayout) bar.getView().findViewById(R.id.id_tablayout)).getTabCount() == 3
                        && pageSizes(bar).equals(Arrays.asList(2, 2, 2));
            }
        });
    }

    /** The item counts of the pages in the ask bar's pager, in the order the pager added them. */
    private static List<Integer> pageSizes(AskBarFragment bar) {
        List<Integer> sizes = new ArrayList<>();
        View pager = bar.getView().findViewById(R.id.id_viewpager);
        // The child fragment manager can still list pages whose views belonged to the old pager
        // after rebuildView. Only fragments with a view whose parent is the current pager are
        // counted, and pages without a view are skipped.
        for (Fragment fragment : bar.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AskBarFragmentItem && fragment.getView() != null && fragment.getView().getParent() == pager) {
                sizes.add(((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            }
        }
        return sizes;
    }
}
