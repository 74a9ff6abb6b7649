/*
 * Exercises the satellite screen the same way as the radar screen. It covers the channel choice by
 * spinner and its request type, and the loop that stops on the last frame and plays again on one
 * tap. It also covers a pause and replay within one step, a failed reply, and opening
 * ImgViewPagerActivity2.
 */
package com.dranomex.changzhouair.imagery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.ImgViewPagerActivity2;
import com.dranomex.changzhouair.ui.activity.StarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 34: satellite frames per channel, the same loop (one tap plays again after it stops), and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteTest extends Answered {

    @Test
    public void channelLoopAndViewer() {
        StarActivity a = Robolectric.buildActivity(StarActivity.class, new Intent()).setup().get();
        answered();
        ConvenientBanner<?> banner = a.findViewById(R.id.star_banner);
        ImageView slider = a.findViewById(R.id.iv_slider);
        ImageView state = a.findViewById(R.id.star_img_state);
        assertEquals("卫星云图", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Channel 0 is asked for as CH1 and has ten frames, the last at 07:30.
        assertTrue(last().contains("type=CH1&"));
        assertEquals("07:30", ((TextView) a.findViewById(R.id.tv_time10)).getText().toString());
        assertEquals(R.drawable.slider10, res(slider));

        // 可见光 has eight frames.
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(2);
        answered();
        assertTrue(last().contains("type=CH5&"));
        assertEquals("06:30", ((TextView) a.findViewById(R.id.tv_time8)).getText().toString());
        assertEquals(7, banner.getCurrentItem());
        assertEquals(R.drawable.slider8, res(slider));

        click(state);
        assertEquals(R.drawable.leida_pause, res(state));
        // From frame 7 the loop wraps to 0 and steps back to 7 within 9 s, then stops with the
        // play icon.
        later(9000);
        assertEquals(7, banner.getCurrentItem());
        assertEquals(R.drawable.slider8, res(slider));
        assertEquals(R.drawable.leida_play, res(state));
        // Stopped on its own, the next tap plays again; the one after pauses.
        click(state);
        assertEquals(R.drawable.leida_pause, res(state));
        // Within 1000 ms of the replay the loop has already wrapped from 7 to 0.
        later(1000);
        assertEquals(0, banner.getCurrentItem());
        // Paused and played again within a step: one chain, so the next frame comes a full step after the play.
        later(500);
        click(state);
        click(state);
        // The play at +500 ms restarts the step, so at +1100 ms the frame is still 0, though more
        // time has passed than the first step took.
        later(600);
        assertEquals(0, banner.getCurrentItem());
        // This tap pauses the loop, so the icon shows play.
        click(state);
        assertEquals(R.drawable.leida_play, res(state));
        deliver("<html>502</html>");
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());

        click(banner);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgViewPagerActivity2.class.getName(), sent.getComponent().getClassName());
        ImgViewPagerActivity2 viewer = Robolectric.buildActivity(ImgViewPagerActivity2.class, sent).setup().get();
        assertEquals("卫星详情", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        // The viewer opens at the first of the eight images, 1/8, not at the banner's frame.
        assertEquals("1/8", ((TextView) viewer.findViewById(R.id.img_count)).getText().toString());
    }
}
