/*
 * Checks AqiActivity against the server's AQI answer. The text fields are read once tv_aqi_zhi has
 * text. The needle's RotateAnimation is then stepped to its end by hand, and the angle it leaves
 * is read back from the transformation matrix.
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.AqiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: 空气质量 shows level, value, tips, forecast and time, and turns the needle to aqi*180/400 degrees. */
@RunWith(RobolectricTestRunner.class)
public class AqiActivityTest {

    @Test
    public void showsTheAqiAndTurnsTheNeedle() {
        server.StubServer.start();
        AqiActivity a = Robolectric.buildActivity(AqiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AqiActivity.class)).setup().get();
        // The answer arrives after setup, so the value field is polled until it is non-empty
        // before any field is read.
        waitFor(() -> text(a, R.id.tv_aqi_zhi).length() > 0);
        assertEquals("52", text(a, R.id.tv_aqi_zhi));
        assertEquals("良", text(a, R.id.tv_wuranzhishu));
        assertTrue(text(a, R.id.aqi_tips).startsWith("空气质量可接受"));
        assertTrue(text(a, R.id.aqi_forcast).startsWith("预计今天空气质量良"));
        assertEquals("常州市环境监测中心、常州市气象台2024-06-01 08:00发布", text(a, R.id.tv_time));

        Animation needle = a.findViewById(R.id.zhizhen).getAnimation();
        assertTrue(needle instanceof RotateAnimation);
        assertEquals(2000, needle.getDuration());
        assertTrue(needle.getFillAfter());
        // At the end the needle stands at 52 * 180 / 400 = 23.4 degrees about its centre.
        needle.initialize(100, 100, 100, 100);
        Transformation end = new Transformation();
        // Asking for the transformation 2000 ms after the start gives the end state, which
        // fillAfter keeps on screen.
        needle.getTransformation(needle.getStartTime() + 2000, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // For a rotation by θ, matrix entries 0 and 3 are cos θ and sin θ, so atan2 of them
        // returns θ. The result is checked to within 0.1 degree.
        assertEquals(23.4, Math.toDegrees(Math.atan2(m[3], m[0])), 0.1);
    }

    /**
     * Reads a view's text as a String; a view of any other type fails the cast.
     */
    private static String text(AqiActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
