/*
 * Drives the city pickers: the main picker, with its hot-city grid and its A-Z expandable list,
 * and the text search screen. Every test starts from the same three saved ids. A pick is expected
 * to add one id to the end of the slash-joined "areaids" string, set a result code and finish the
 * screen, with 101 from the main picker and 102 from the search. The last test feeds a 102 back to
 * the main picker and expects it to pass on its own 101, which is how a search result reaches the
 * screen that opened the picker.
 */
package com.dranomex.changzhouair.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.SearchCityActivity;
import com.dranomex.changzhouair.ui.activity.SearchCityMainActivity;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: adding a city from the hot-city grid, the A-Z list and the search (from the assets). */
@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {

    /**
     * The application context holds the preferences, so what saved() writes is read by every
     * screen built afterwards.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void saved() {
        // As OtherCityActivity seeds it before it opens the picker.
        PreferencesUtils.putString(context, "areaids", "101010100/101020100/101191101");
    }

    /**
     * Nine hot cities are expected, with 南京 at position 5; the click passes a null view, so the
     * item listener is expected to use only the position.
     */
    @Test
    public void aHotCityFromTheGridIsAdded() {
        SearchCityMainActivity picker = main();
        GridView grid = picker.findViewById(R.id.search_main_grid);
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("南京", cityName(grid.getAdapter().getView(5, null, grid)));
        grid.performItemClick(null, 5, 0);
        assertAdded(picker, 101, "101190101");
    }

    /**
     * Nine letter groups are expected, and the last one, index 8, is already expanded;
     * performItemClick takes a flat position that counts group headers and the children of
     * expanded groups, so the child's packed position is converted first.
     */
    @Test
    public void aCityFromTheAZListIsAdded() {
        SearchCityMainActivity picker = main();
        ExpandableListView list = picker.findViewById(R.id.search_main_list);
        assertEquals(9, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(8));
        assertEquals("W", cityName(list.getExpandableListAdapter().getGroupView(8, true, null, list)));
        assertEquals("无锡", cityName(list.getExpandableListAdapter().getChildView(8, 0, true, null, list)));
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(8, 0));
        list.performItemClick(null, flat, 0);
        assertAdded(picker, 101, "101190201");
    }

    /**
     * "州" matches four cities and "南" matches two, while an empty box shows no rows rather than
     * the whole list; "南通" leaves one match at position 0, and its id is added with result 102.
     */
    @Test
    public void aSearchedCityIsAddedAndThePickerPassesItOn() {
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class,
                new Intent(context, SearchCityActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.search_city_search);
        ListView list = search.findViewById(R.id.search_city_list);
        box.setText("州");
        assertEquals(4, list.getAdapter().getCount());
        box.setText("南");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("南通", cityName(list.getAdapter().getView(1, null, list)));
        box.setText("");
        assertEquals(0, list.getAdapter().getCount());
        box.setText("南通");
        list.performItemClick(null, 0, 0);
        assertAdded(search, 102, "101190501");

        // The picker opens the search for a result; receiving 102 is expected to make the picker
        // finish with 101.
        SearchCityMainActivity picker = main();
        picker.findViewById(R.id.search_main_serach).performClick();
        Intent started = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(picker).receiveResult(started, 102, null);
        assertEquals(101, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    /**
     * Position 0 of the grid is a city that is already saved, so the picker still reports 101 but
     * the stored string stays as it was.
     */
    @Test
    public void aCitySavedAlreadyIsNotAddedTwice() {
        SearchCityMainActivity picker = main();
        ((GridView) picker.findViewById(R.id.search_main_grid)).performItemClick(null, 0, 0);
        assertEquals(101, shadowOf(picker).getResultCode());
        assertEquals("101010100/101020100/101191101", PreferencesUtils.getString(context, "areaids"));
    }

    private SearchCityMainActivity main() {
        // OtherCityActivity starts it for result with no extras.
        return Robolectric.buildActivity(SearchCityMainActivity.class,
                new Intent(context, SearchCityMainActivity.class)).setup().get();
    }

    /**
     * Grid rows and list rows use different TextView ids, so the grid's id is tried first and the
     * list's id after it.
     */
    private static String cityName(View row) {
        TextView name = row.findViewById(R.id.item_search_cityname);
        if (name == null) {
            name = row.findViewById(R.id.item_search_list_cityname);
        }
        return name.getText().toString();
    }

    /**
     * The new id is expected after the three seeded ids, joined with one slash.
     */
    private void assertAdded(Activity screen, int result, String areaid) {
        assertEquals(result, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("101010100/101020100/101191101/" + areaid, PreferencesUtils.getString(context, "areaids"));
    }
}
