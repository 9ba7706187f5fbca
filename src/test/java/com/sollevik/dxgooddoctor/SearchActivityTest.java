/*
 * Seeds the local keyword table, opens search through ActivityGoto.style with code "13", and
 * checks first the stored keywords and then the results of a search. The SearchActivity is built
 * from the Intent that style started, so the route from code to screen is covered as well as the
 * screen itself.
 */
package com.sollevik.dxgooddoctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.db.DatabaseAdapter;
import com.sollevik.dxgooddoctor.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (code "13") lists the stored keywords and finds the server's articles holding the word. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestSupport {

    @Test
    public void showsKeywordsAndFindsArticles() {
        // Clearing the table first keeps keywords left over from other tests out of the count of
        // three asserted below.
        DatabaseAdapter.getIntance(app).deleteAll();
        DatabaseAdapter.getIntance(app).inserInfo(new ArrayList<>(Arrays.asList("癫痫", "儿童癫痫", "脑电图")));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityGoto.style(from, "13", "搜索", "55");
        Intent intent = shadowOf(from).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView keywords = (ListView) search.findViewById(R.id.search_keyword_lv);
        assertEquals(3, keywords.getAdapter().getCount());
        // Item 2 is the last keyword inserted, so the list shows these three in insertion order.
        assertEquals("脑电图", keywords.getAdapter().getItem(2));

        ((EditText) search.findViewById(R.id.search_et)).setText("儿童");
        search.findViewById(R.id.search_btn).performClick();
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.search_rv);
        // The results arrive after the tap returns. Once two rows show, the keyword list is
        // expected to be hidden.
        waitForRows(results, 2);
        assertEquals(View.GONE, keywords.getVisibility());
        assertTrue(shows(results, "儿童癫痫能治好吗") && shows(results, "儿童癫痫系列课程"));
    }
}
