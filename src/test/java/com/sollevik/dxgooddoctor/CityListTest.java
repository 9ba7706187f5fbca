/*
 * Tests the city picker opened with code "9". type sets the search text and waits until the list's
 * display names equal the expected list. shown reads the names from whatever adapter the ListView
 * holds at that moment, so it reflects a filter once the result is applied. The tests cover
 * matching by name and by initials, letter case, no matches, a blank query, and the result
 * returned when a row is tapped.
 */
package com.sollevik.dxgooddoctor;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sollevik.dxgooddoctor.constans.CityData;
import com.sollevik.dxgooddoctor.ui.activity.CityListActivity;
import com.sollevik.dxgooddoctor.ui.widget.ContactItemInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city picker filters as the user types and returns the tapped name. */
@RunWith(RobolectricTestRunner.class)
public class CityListTest extends AppTestSupport {
    private CityListActivity screen;
    private ListView list;

    @Before
    public void openPicker() {
        // Runs before each test, so screen and list are set for type, shown and the assertions.
        screen = openByCode(CityListActivity.class, "9", "选择城市", "52");
        list = (ListView) screen.findViewById(R.id.listview);
    }

    /** Types the query and waits for the list it filters to (the search runs in the background). */
    private void type(String query, final List<String> expected) {
        ((EditText) screen.findViewById(R.id.input_search_query)).setText(query);
        waitFor(new Check() {
            public boolean done() {
                return shown().equals(expected);
            }
        });
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item is cast to ContactItemInterface, and its getDisplayInfo text is what the
            // expected lists are compared with.
            names.add(((ContactItemInterface) adapter.getItem(i)).getDisplayInfo());
        }
        return names;
    }

    @Test
    public void tappingAFilteredProvinceReturnsItsName() {
        type("北京", Arrays.asList("#北京"));
        // getView builds the row for position 0, which performItemClick needs as its view
        // argument.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The row shows the province with a leading "#", but the toast and the result extra carry
        // the bare name; the result code is 2 and the picker finishes.
        assertEquals(screen.getString(R.string.you_select) + "北京", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("北京", shadowOf(screen).getResultIntent().getStringExtra("city"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rowTappedWhileASearchRunsIsTheOneShown() throws InterruptedException {
        type("州", Arrays.asList("万州", "苏州", "杭州", "温州", "广州", "郑州"));
        ((EditText) screen.findViewById(R.id.input_search_query)).setText("");
        Thread.sleep(500); // the search is done in the background; its list is not shown yet
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The result must be the first row as shown, the first filtered city, not the first entry
        // of the unfiltered list.
        assertEquals("万州", shadowOf(screen).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void filterMatchesNamesAndInitialsInAnyCase() {
        type("州", Arrays.asList("万州", "苏州", "杭州", "温州", "广州", "郑州"));
        type("sz", Arrays.asList("苏州", "深圳"));
        // Uppercase initials must match just as lowercase ones do.
        type("HB", Arrays.asList("#河北", "#湖北"));
        // A query matching nothing gives an empty list.
        type("xyz", new ArrayList<String>());
        // A single space must bring back the whole list, in CityData's sample order.
        List<String> all = new ArrayList<>();
        for (ContactItemInterface item : CityData.getSampleContactList()) {
            all.add(item.getDisplayInfo());
        }
        type(" ", all);
    }
}
