/*
 * Opens the push-history screen straight from an Intent, with the title passed as an extra. It
 * checks that the toolbar shows that title and that the list fills with the pushes.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.ui.activity.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push history lists the server's pushes (the three seeded ones fit in the first page). */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest extends AppTestSupport {

    @Test
    public void listsThePushes() {
        Intent intent = new Intent(app, NoticeListActivity.class).putExtra("categorygtitle", "历史推送");
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) notices.findViewById(R.id.recyclerView);
        // The list fills only after setup returns, so the title and row checks wait for three rows
        // first; checking earlier would see an empty list.
        waitForRows(list, 3);
        assertEquals("历史推送", ((TextView) notices.findViewById(R.id.toolbar_title)).getText().toString());
        // The message argument prints every row text the list shows, so a failure reports what the
        // list held instead.
        assertTrue(texts(list).toString(), shows(list, "【今日推送】孩子高热抽搐是癫痫吗"));
        assertTrue(shows(list, "【推送】癫痫发作时家人该怎么做"));
    }
}
