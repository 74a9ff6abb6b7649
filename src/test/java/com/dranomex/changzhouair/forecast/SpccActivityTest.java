package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.SpccActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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

    /** The texts the view draws, in order. */
    private static List<String> drawn(View v) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (!text.isEmpty()) texts.add(text);
            }
        };
        v.draw(canvas);
        return texts;
    }
}
