/*
 * Opens MainActivity's find tab and checks that the VideoHomeFragment grid fills with five videos.
 * It looks for the first video and, after scrolling to position 4, for the last.
 */
package com.sollevik.dxgooddoctor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.fragment.VideoHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab shows the grid of home videos (the five seeded ones fit in the first page). */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest extends AppTestSupport {

    @Test
    public void showsTheHomeVideos() {
        app.setProperty("keytime", "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_find).performClick();
        final View tab = shownFragment(main, VideoHomeFragment.class).getView();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        waitForRows(list, 5);
        assertTrue(texts(list).toString(), shows(list, "癫痫急救三步法"));
        // The fifth video may lie outside the area the grid has laid out, so the list scrolls to
        // index 4 and the looper is idled to lay it out before its text is checked.
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).toString(), shows(list, "名医直播：癫痫手术答疑"));
    }
}
