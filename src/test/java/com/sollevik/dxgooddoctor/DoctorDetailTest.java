/*
 * Builds DoctorDetailActivity for doctor "301" and waits for its DoctorDetailFragment list of four
 * rows. The rows are the card with name, hospital and tags, two comment rows, and a row with the
 * free online ask button. Tapping that button must start WebViewActivity with the doctor's link in
 * the alink extra. row scrolls to a position and idles the looper before reading its holder.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollevik.dxgooddoctor.ui.activity.DoctorDetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;
import com.sollevik.dxgooddoctor.ui.fragment.DoctorDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor page shows the card, tags and comments; "free online ask" opens the doctor's business link. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailTest extends AppTestSupport {

    @Test
    public void showsCardTagsCommentsAndOpensOnlineAsk() {
        Intent intent = new Intent(app, DoctorDetailActivity.class).putExtra("aid", "301").putExtra("categorygtitle", "名医推荐详情");
        DoctorDetailActivity doctor = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) shownFragment(doctor, DoctorDetailFragment.class).getView().findViewById(R.id.recyclerView);
        waitForRows(list, 4);
        View card = row(list, 0);
        assertTrue(shows(card, "王建国") && shows(card, "北京协和医院"));
        assertTrue(shows(card, "医术高明") && shows(card, "解释耐心"));
        assertTrue(shows(row(list, 1), "调整用药后三个月没有发作了"));
        assertTrue(shows(row(list, 2), "讲解很细致"));
        // The last row holds the free online ask button.
        row(list, 3).findViewById(R.id.freeonlineask_tv).performClick();
        Intent web = shadowOf(doctor).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/app1dxhdf/consult/doctor301.html", web.getStringExtra("alink"));
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for laid-out positions, so the list is scrolled and the
        // looper run first. Otherwise findViewHolderForAdapterPosition could return null and the
        // itemView read would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
