/*
 * Drives OtherCityActivity against the stub server and checks what it stores in PreferencesUtils
 * under "areaids", a slash-joined string of ids whose order matches the rows. Each test builds a
 * fresh screen with an empty Intent, waits for the list's adapter, since forecasts arrive from
 * another thread, and then lays the list out by hand. The row assertions go through list children,
 * so they only work after layout() has run. The checks cover the seeded list and a row's
 * expansion, the swipe delete, the result from the picker and a stored list that is left as it is.
 */
package com.dranomex.changzhouair.cities;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.OtherCityActivity;
import com.dranomex.changzhouair.ui.activity.SearchCityMainActivity;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StubServer;

/** Job 36: the saved cities' forecasts, a row's expansion, a swipe delete, and the list after an add. */
@RunWith(RobolectricTestRunner.class)
public class OtherCityActivityTest {

    /**
     * Rebuilt by start() before every test, so no test sees another's screen.
     */
    private OtherCityActivity activity;
    private ListView list;

    /**
     * The adapter check only says the first answer has arrived; layout() is still needed because a
     * ListView has no child views until it is measured and laid out.
     */
    @Before
    public void start() {
        StubServer.start();
        // Opened from the left menu's 其它城市, which puts no extras.
        activity = Robolectric.buildActivity(OtherCityActivity.class, new Intent()).setup().get();
        list = activity.findViewById(R.id.other_city_listview);
        waitFor(() -> list.getAdapter() != null);
        layout();
    }

    @Test
    public void showsTheSeededCitiesExpandsARowAndSavesASwipeDelete() {
        // Three stored ids give three children, and row 0 and row 2 follow the first and last ids
        // in the string.
        assertEquals("101010100/101020100/101191101", PreferencesUtils.getString(activity, "areaids"));
        assertEquals(3, list.getChildCount());
        assertEquals("北京", text(0, R.id.other_city_name));
        assertEquals("31℃/19℃", text(0, R.id.other_city_qiwen));
        assertEquals("常州", text(2, R.id.other_city_name));

        // The same view object is checked after each click, so the expansion is expected to toggle
        // visibility on this row in place.
        View more = list.getChildAt(0).findViewById(R.id.other_city_linear);
        assertEquals(View.GONE, more.getVisibility());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("明天", text(0, R.id.other_city_name_tomorrow));
        assertEquals("27℃/18℃", text(0, R.id.other_city_qiwen_acquired));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(View.GONE, more.getVisibility());

        // The middle row is swiped, its 删除 button is clicked, and the list is laid out again so
        // the children reflect the shorter adapter; only the middle id leaves the string, and the
        // other two keep their order.
        swipeLeft(list.getChildAt(1));
        View delete = findText(list.getChildAt(1), "删除");
        delete.performClick();
        layout();
        assertEquals(2, list.getChildCount());
        assertEquals("常州", text(1, R.id.other_city_name));
        assertEquals("101010100/101191101", PreferencesUtils.getString(activity, "areaids"));
    }

    /**
     * The preferences are written before the result arrives so that the refetch the result starts
     * reads four ids; the count is awaited because that refetch goes over the network.
     */
    @Test
    public void addOpensThePickerAndItsResultRefetchesTheSavedCities() {
        activity.findViewById(R.id.other_city_add).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityMainActivity.class.getName(), picker.getComponent().getClassName());

        PreferencesUtils.putString(activity, "areaids", "101010100/101020100/101191101/101190101");
        shadowOf(activity).receiveResult(picker, 101, null);
        waitFor(() -> list.getAdapter().getCount() == 4);
        layout();
        assertEquals("南京", text(3, R.id.other_city_name));
    }

    /**
     * The second screen is built over one stored id; if it seeded the default list, the count
     * would be 3 rather than 1.
     */
    @Test
    public void storedIdsAreNotReseeded() {
        PreferencesUtils.putString(activity, "areaids", "101190201");
        Activity again = Robolectric.buildActivity(OtherCityActivity.class, new Intent()).setup().get();
        ListView other = again.findViewById(R.id.other_city_listview);
        waitFor(() -> other.getAdapter() != null);
        assertEquals(1, other.getAdapter().getCount());
        assertEquals("101190201", PreferencesUtils.getString(again, "areaids"));
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 pixels; without this, getChildAt in
     * text() and swipeLeft() returns nothing.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The drag runs from x 900 to x 500 in two moves of 200 pixels over 30 ms, at the row's
     * vertical middle in the list's own coordinates, because the events are dispatched to the list
     * and not to the row.
     */
    private void swipeLeft(View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 700, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, y, 0));
    }

    /**
     * The assertion fails with the text as its message when a row has no such view or has more
     * than one.
     */
    private static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.size() == 1);
        return found.get(0);
    }
}
