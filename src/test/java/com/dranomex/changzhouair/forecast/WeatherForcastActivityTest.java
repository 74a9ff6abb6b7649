package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.WeatherForcastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: the menu's 天气预报 opens three tabs: short-term text, week PDF, ten-day PDF. */
@RunWith(RobolectricTestRunner.class)
public class WeatherForcastActivityTest {

    @Test
    public void tabsShowShortTermTextAndBothPdfs() {
        server.StubServer.start();
        WeatherForcastActivity a = Robolectric.buildActivity(WeatherForcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherForcastActivity.class)).setup().get();
        TextView text = a.findViewById(R.id.short_term_txtcontent);
        TextView week = a.findViewById(R.id.week_web_view);
        TextView xun = a.findViewById(R.id.ten_day_web_view);
        waitFor(() -> text.length() > 0 && week.getText().toString().startsWith("PDF")
                && xun.getText().toString().startsWith("PDF"));
        assertTrue(text.getText().toString().startsWith("常州市气象台6月1日6时发布"));
        assertEquals("PDF文档，共1页", week.getText().toString());
        assertEquals("PDF文档，共1页", xun.getText().toString());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("一周天气预报", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText());
        assertEquals("天气预报", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }
}
