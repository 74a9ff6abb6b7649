/*
 * A single Robolectric test for WeatherReportActivity. It passes the 气象专报 menu item's three
 * children as the "menuChildsOne" parcelable list and waits for the activity to set its list
 * adapter. It then checks each row's name, checks that only the first and third rows show the
 * marker, and checks that a reused row view hides the marker again. Finally it checks that
 * clicking a row starts PdfActivity with that row's name as "pdfName".
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.MenuChilds;
import com.dranomex.changzhouair.ui.activity.PdfActivity;
import com.dranomex.changzhouair.ui.activity.WeatherReportActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 24: 气象专报 lists the menu item's report kinds, marks those the server tags, and opens PdfActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeatherReportActivityTest {

    @Test
    public void listsKindsMarksTaggedOnesAndOpensPdfList() {
        server.StubServer.start();
        // As MenuLeftFragment puts it: the 气象专报 item's childs.
        MenuChilds item = new Gson().fromJson("{\"name\":\"气象专报\",\"childs\":[{\"name\":\"决策服务专报\"},"
                + "{\"name\":\"专题气象报告\"},{\"name\":\"农业气象\"}]}", MenuChilds.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherReportActivity.class);
        // putParcelableArrayListExtra takes only an ArrayList, so the children are copied into
        // one.
        intent.putParcelableArrayListExtra("menuChildsOne", new ArrayList<>(item.getChilds()));
        WeatherReportActivity a = Robolectric.buildActivity(WeatherReportActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.weather_report_list);
        // The adapter appears only once the activity's request has been answered, so the test
        // polls for it before reading rows.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        String[] names = {"决策服务专报", "专题气象报告", "农业气象"};
        // Expected marker state per row: rows 0 and 2 are tagged and visible, row 1 is gone.
        int[] marker = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.item_child_list_name)).getText());
            assertEquals(marker[i], row.findViewById(R.id.item_child_list_img).getVisibility());
        }
        // a marked row's view reused for an unmarked one drops the marker
        View reused = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals(View.GONE, reused.findViewById(R.id.item_child_list_img).getVisibility());
        // The view, position 2 and id 2 fire the list's item click listener for the third kind,
        // 农业气象.
        list.performItemClick(adapter.getView(2, null, list), 2, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("农业气象", next.getStringExtra("pdfName"));
    }
}
