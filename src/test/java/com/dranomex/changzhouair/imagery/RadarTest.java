/*
 * Checks the radar screen from first load to the viewer: the default area's ten frames and time
 * labels, a change of area by spinner, and the loop at the 2-second step with its play/pause icon
 * and numbered slider. It also covers refresh with a failed reply and the hand-off of the current
 * frame to the full-screen viewer. later() moves the test clock, so frame positions are read at
 * exact elapsed times.
 */
package com.dranomex.changzhouair.imagery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.ImgViewPagerActivity;
import com.dranomex.changzhouair.ui.activity.RandarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 33: radar frames per area, the loop at the chosen speed with its slider, refresh, and the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest extends Answered {

    @Test
    public void areaLoopAndViewer() {
        RandarActivity a = Robolectric.buildActivity(RandarActivity.class, new Intent()).setup().get();
        answered();
        ConvenientBanner<?> banner = a.findViewById(R.id.radar_banner);
        ImageView slider = a.findViewById(R.id.iv_slider);
        ImageView state = a.findViewById(R.id.radar_img_state);
        assertEquals("雷达图像", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The default area is asked for as type=PT. Its ten frames run from 07:06 to 08:00, and
        // the banner opens on the last one, index 9, with slider image 10.
        assertTrue(last().contains("type=PT&"));
        assertEquals("07:06", ((TextView) a.findViewById(R.id.tv_time1)).getText().toString());
        assertEquals("08:00", ((TextView) a.findViewById(R.id.tv_time10)).getText().toString());
        assertEquals(9, banner.getCurrentItem());
        assertEquals(R.drawable.slider10, res(slider));

        // 常州 has six frames: the banner and the slider start on the sixth.
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        answered();
        assertTrue(last().contains("type=Z9519&"));
        assertEquals("07:36", ((TextView) a.findViewById(R.id.tv_time6)).getText().toString());
        assertEquals(6, banner.getViewPager().getAdapter().getCount());
        assertEquals(5, banner.getCurrentItem());
        assertEquals(R.drawable.slider6, res(slider));

        // Every 2 s: from the last frame to the first, then on, stopping on the last frame with the play icon.
        View bt2 = a.findViewById(R.id.bt2);
        // bt2 picks the 2-second step, and the chosen button turns white.
        click(bt2);
        assertEquals(Color.WHITE, ((ColorDrawable) bt2.getBackground()).getColor());
        click(state);
        assertEquals(R.drawable.leida_pause, res(state));
        // After one step the loop wraps from frame 5 to frame 0. The further 1000 ms is half a
        // step and leaves it there.
        later(2000);
        assertEquals(0, banner.getCurrentItem());
        assertEquals(R.drawable.slider1, res(slider));
        later(1000);
        assertEquals(0, banner.getCurrentItem());
        // Ten more seconds hold five more steps, at 4, 6, 8, 10 and 12 s, which take frames 0 to
        // 5. The loop stops there with the play icon, and 4 s more leave it in place.
        later(10000);
        assertEquals(5, banner.getCurrentItem());
        assertEquals(R.drawable.slider6, res(slider));
        assertEquals(R.drawable.leida_play, res(state));
        later(4000);
        assertEquals(5, banner.getCurrentItem());
        // After the loop has stopped, the first tap plays and the second pauses.
        click(state);
        assertEquals(R.drawable.leida_pause, res(state));
        click(state);
        assertEquals(R.drawable.leida_play, res(state));

        // Refresh asks again for the chosen area.
        click(a.findViewById(R.id.rl_refresh));
        answered();
        assertTrue(last().contains("type=Z9519&"));
        // A reply that is not JSON (an error page) is a failed request.
        deliver("<html>502</html>");
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());

        click(banner);
        // The banner tap starts ImgViewPagerActivity with the current frame, 5, under the extra
        // "int".
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgViewPagerActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(5, sent.getIntExtra("int", -1));
        ImgViewPagerActivity viewer = Robolectric.buildActivity(ImgViewPagerActivity.class, sent).setup().get();
        TextView count = viewer.findViewById(R.id.img_count);
        assertEquals("雷达详情", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        // The share row is hidden in the radar viewer.
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_share).getVisibility());
        // The counter is 1-based: page 5 of 6 reads 6/6, and page 0 reads 1/6.
        assertEquals("6/6", count.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.img_viewpager)).setCurrentItem(0);
        assertEquals("1/6", count.getText().toString());
    }
}
