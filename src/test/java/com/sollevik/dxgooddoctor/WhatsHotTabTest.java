/*
 * Opens MainActivity's recommend tab and checks the LectureDoctorFragment list paging. The first
 * page shows nine rows, a pull-up appends two more, and a pull-down brings the list back to nine.
 */
package com.sollevik.dxgooddoctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.fragment.LectureDoctorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The what's-hot tab lists a page, appends the next on pull-up and restarts on pull-down. */
@RunWith(RobolectricTestRunner.class)
public class WhatsHotTabTest extends AppTestSupport {

    @Test
    public void pagesOnPullUpAndRestartsOnPullDown() {
        app.setProperty("keytime", "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_recommend).performClick();
        final View tab = shownFragment(main, LectureDoctorFragment.class).getView();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        waitForRows(list, 9);
        pullUp(tab.findViewById(R.id.swipeRefreshLayout));
        // Pull-up appends the next page, two rows here, to the nine already shown, making eleven.
        waitForRows(list, 11);
        pullDown(tab.findViewById(R.id.swipeRefreshLayout));
        waitForRows(list, 9);
        // Exactly nine rows after the pull-down shows that the list was replaced by the first
        // page, not appended to.
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
