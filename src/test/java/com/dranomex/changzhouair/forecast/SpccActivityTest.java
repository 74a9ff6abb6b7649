/*
 * Draws SpccActivity's GridReportAdd, and a GridReport made in code, onto Canvas subclasses that
 * record calls instead of painting. drawn keeps every non-empty text in order; drawnAt keeps the
 * first place each text is drawn and the two y values of every line. hours builds forecast entries
 * through Gson in the server's shape. This lets the charts be fed short, rainless, missing-value
 * or unknown-code data through setWeatherDayInfos without the server.
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IndexSpccEntity;
import com.dranomex.changzhouair.ui.activity.SpccActivity;
import com.dranomex.changzhouair.ui.views.GridReport;
import com.dranomex.changzhouair.ui.views.GridReportAdd;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Job 29: 智能网格 (the menu starts it with no extras) draws the SPCC hourly forecast in GridReportAdd. */
@RunWith(RobolectricTestRunner.class)
public class SpccActivityTest {

    @Test
    public void drawsTheHourlyForecast() {
        server.StubServer.start();
        SpccActivity a = Robolectric.buildActivity(SpccActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpccActivity.class)).setup().get();
        assertEquals("智能网格", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View chart = a.findViewById(R.id.spcc_grid_report);
        // Texts are recorded only once the forecast has reached the chart, so the recording is
        // repeated until some appear.
        waitFor(() -> !drawn(chart).isEmpty());
        List<String> texts = drawn(chart);
        // pieces 7: the columns 0..7 of the 12 hours from 09时.
        assertEquals("09时", texts.get(0));
        assertEquals("16时", texts.get(7));
        assertTrue(texts.contains("25.0℃"));
        assertTrue(texts.contains("3.2mm"));
        assertTrue(texts.contains("雷阵雨"));
        assertTrue(texts.contains("东南风"));
        assertTrue(texts.contains("2级"));
    }

    /** The chart's 8 columns fit its width; a missing value (999) stays off the scale; few hours, no rain at 0℃, an unknown code. */
    @Test
    public void gridChartFitsItsColumnsAndKeepsMissingValuesOffTheScale() {
        server.StubServer.start();
        SpccActivity a = Robolectric.buildActivity(SpccActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpccActivity.class)).setup().get();
        GridReportAdd chart = a.findViewById(R.id.spcc_grid_report);
        waitFor(() -> !drawn(chart).isEmpty());
        List<float[]> lines = new ArrayList<>();
        // The first x where the label "16时" of the last column is drawn must lie inside the
        // measured width.
        assertTrue(drawnAt(chart, lines).get("16时")[0] < chart.getMeasuredWidth());

        // Eight hours under code 1: two 999 rain values, and a 999 temperature in the last hour.
        chart.setWeatherDayInfos(hours(1, new double[]{0, 1, 999, 2, 0, 0, 0, 999}, new double[]{20, 21, 22, 23, 24, 25, 26, 999}));
        lines.clear();
        Map<String, float[]> at = drawnAt(chart, lines);
        // The labels for 1.0 mm and 2.0 mm must be drawn more than half a pixel apart in y, so the
        // 999 values have not flattened the rain scale.
        assertNotEquals(at.get("1.0mm")[1], at.get("2.0mm")[1], 0.5f);
        // Every line's y values must stay between 0 and the measured height.
        for (float[] line : lines) {
            assertTrue(line[0] >= 0 && line[1] >= 0 && line[0] <= chart.getMeasuredHeight() && line[1] <= chart.getMeasuredHeight());
        }

        // Five rainless hours under code 99. The fifth hour, 9 + 4 = 13时, must still be labelled.
        chart.setWeatherDayInfos(hours(99, new double[]{0, 0, 0, 0, 0}, new double[]{0, 1, 2, 3, 4}));
        assertTrue(drawnAt(chart, lines).containsKey("13时"));
    }

    /** GridReport, the other grid chart (no screen hosts it yet), made in code: the hours' own values, 9 or 5 of them. */
    @Test
    public void gridReportDrawsTheHoursOwnValues() {
        GridReport chart = new GridReport(RuntimeEnvironment.getApplication());
        chart.setWeatherDayInfos(hours(4, new double[]{0, 0, 3.2, 1.6, 0, 0, 0, 0, 0}, new double[]{25, 26, 27, 28, 29, 27, 25, 24, 24}));
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0 on both sides, so the chart picks its
        // own size.
        chart.measure(0, 0);
        assertTrue(chart.getMeasuredWidth() > 0);
        Map<String, float[]> at = drawnAt(chart, new ArrayList<>());
        // 3.2 mm is the third hour's rain and 29.0℃ is the fifth hour's temperature among those
        // fed in.
        assertTrue(at.containsKey("3.2mm") && at.containsKey("29.0℃"));
        chart.setWeatherDayInfos(hours(4, new double[]{0, 0, 0, 0, 0}, new double[]{25, 26, 27, 28, 29}));
        // Five hours give labels up to 13时.
        assertTrue(drawnAt(chart, new ArrayList<>()).containsKey("13时"));
    }

    /** Hours from 09时 in the server's shape, with one weather code. */
    private static List<IndexSpccEntity.DataBean.SpccForcastBeanX> hours(int code, double[] pcp, double[] tmp) {
        // Entry i gets forecast_time at hour 9 + i on one day, so up to 15 entries keep the hour
        // below 24. pcp and tmp go through %s, so 0 prints as 0.0 and 3.2 as 3.2. Gson reads the
        // single-quoted JSON because fromJson parses leniently.
        List<IndexSpccEntity.DataBean.SpccForcastBeanX> list = new ArrayList<>();
        for (int i = 0; i < pcp.length; i++) {
            list.add(new Gson().fromJson(String.format(Locale.ROOT, "{'forecast_time':'2024-06-01 %02d:00:00','weatherCode':%d,"
                    + "'weather':'多云','pcp':%s,'tmp':%s,'winddCN':'东风','windsCN':'2级'}", 9 + i, code, pcp[i], tmp[i]),
                    IndexSpccEntity.DataBean.SpccForcastBeanX.class));
        }
        return list;
    }

    /** Where the view draws each text first (x, y); each line's two y values go to lines. */
    private static Map<String, float[]> drawnAt(View v, List<float[]> lines) {
        Map<String, float[]> at = new HashMap<>();
        v.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // putIfAbsent keeps the first position of a text drawn more than once.
                at.putIfAbsent(text, new float[]{x, y});
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Only the y ends are kept, because the line check looks only at vertical bounds.
                lines.add(new float[]{startY, stopY});
            }
        });
        return at;
    }

    /** The texts the view draws, in order. */
    private static List<String> drawn(View v) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Empty texts are left out, so index 0 is the first visible label.
                if (!text.isEmpty()) texts.add(text);
            }
        };
        v.draw(canvas);
        return texts;
    }
}
