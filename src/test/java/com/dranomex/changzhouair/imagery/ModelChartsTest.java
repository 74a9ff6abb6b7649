/*
 * Drives the EC, GRAPES and GFS model-chart screens and checks what follows each control: the
 * query each one sends, the title, the time labels, the frame-entry count in the spinner, the
 * legend image and the banner page. Each test builds its activity and lets the opening request be
 * answered through answered(). It then taps controls and reads views back; last() and sent expose
 * the query strings the screen sent. Each test ends by feeding empty or malformed bodies through
 * deliver() and checking that the screen keeps what it last showed.
 */
package com.dranomex.changzhouair.imagery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.ECActivity;
import com.dranomex.changzhouair.ui.activity.GFSActivity;
import com.dranomex.changzhouair.ui.activity.GRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: EC (products, intervals, heights, frame steps, time spinner, zoom overlay), GRAPES intervals, GFS. */
@RunWith(RobolectricTestRunner.class)
public class ModelChartsTest extends Answered {

    /**
     * Reads a TextView's text by id; the cast throws if the id names another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the frame entries in the time spinner R.id.sp. In these tests that is 4 for 6-hour
     * steps, 8 for 3-hour steps and 2 for 12-hour steps.
     */
    private static int entries(Activity a) {
        return ((Spinner) a.findViewById(R.id.sp)).getAdapter().getCount();
    }

    /** Picks an item of the product menu that a tap on the title opened; the pages stay until its answer. */
    private void pick(Activity a, int position) {
        // A tap on the title bar opens the product menu as a popup, and its content view is the
        // ListView read next.
        click(a.findViewById(R.id.rl_title));
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PagerAdapter pages = ((ConvenientBanner<?>) a.findViewById(R.id.gr_banner)).getViewPager().getAdapter();
        // The page count is taken before the pick so the check after it can show the click alone
        // leaves the pages unchanged.
        int count = pages.getCount();
        list.performItemClick(null, position, 0);
        assertEquals(count, pages.getCount());
        answered();
    }

    @Test
    public void ecIntervalsFramesTimesAndZoom() {
        // setup() runs the activity through create, start, resume and visible, so the opening
        // request has been made by the time answered() runs.
        ECActivity a = Robolectric.buildActivity(ECActivity.class, new Intent()).setup().get();
        answered();
        assertEquals("降水", text(a, R.id.tv_title));
        // The default product asks with type=rain and a 6-hour interval. The trailing & in each
        // check keeps interval=6 from also matching interval=60.
        assertTrue(last().contains("type=rain&") && last().contains("interval=6&"));
        assertEquals("2024-06-01 08:00", text(a, R.id.tv_start));
        assertEquals("2024-06-01 14:00", text(a, R.id.tv_end));
        assertEquals(4, entries(a));

        // Switching to 3-hour steps sends a new request, doubles the entries from 4 to 8 and swaps
        // the legend image.
        click(a.findViewById(R.id.tv_3h));
        answered();
        assertTrue(last().contains("interval=3&"));
        assertEquals(8, entries(a));
        assertEquals(R.drawable.grapes_3h, res((ImageView) a.findViewById(R.id.image)));

        ConvenientBanner<?> banner = a.findViewById(R.id.gr_banner);
        // img_right moves from frame 0 to frame 1.
        click(a.findViewById(R.id.img_right));
        assertEquals(1, banner.getCurrentItem());
        assertEquals("2024-06-01 14:00", text(a, R.id.tv_end));
        // Two left taps from frame 1 go to 0 and then wrap to the last frame, 7 of 8, whose end
        // time is the next morning.
        click(a.findViewById(R.id.img_left));
        click(a.findViewById(R.id.img_left));
        assertEquals(7, banner.getCurrentItem());
        assertEquals("2024-06-02 08:00", text(a, R.id.tv_end));

        ((Spinner) a.findViewById(R.id.sp)).setSelection(2);
        // later(20) lets the work queued by setSelection run before the labels are read.
        later(20);
        // With 3-hour steps, entry 2 shows lead 009 and entry 1 below shows 006, that is (index +
        // 1) × 3 padded to three digits.
        assertEquals("009", text(a, R.id.tv_add));
        assertEquals(2, banner.getCurrentItem());

        View zoom = a.findViewById(R.id.radar_img_show_view);
        // A tap on the banner shows the zoom overlay, and a tap on the overlay hides it again.
        click(banner);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        click(zoom);
        assertEquals(View.GONE, zoom.getVisibility());

        // Answers without entries keep the former times; a tap on the fallback page or a pick finds no data.
        deliver("{\"data\":[]}");
        // No assertion follows this tap; any exception from it or from the later deliveries fails
        // the test.
        click(banner);
        deliver("{}");
        ((Spinner) a.findViewById(R.id.sp)).setSelection(1);
        later(20);
        assertEquals("006", text(a, R.id.tv_add));
        // A non-JSON body and an empty body must leave the 8 entries from the last good 3-hour
        // answer in place.
        deliver("<html>502</html>");
        deliver("");
        assertEquals(8, entries(a));
    }

    @Test
    public void ecProductsAndHeights() {
        ECActivity a = Robolectric.buildActivity(ECActivity.class, new Intent()).setup().get();
        answered();

        // Item 1 is the temperature product: its pressure-level row and legend show on the pick
        // itself. The 850 tap then sends type=tem with height=850.
        pick(a, 1);
        assertEquals("气温", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_qiwen).getVisibility());
        assertEquals(R.drawable.ec_wendu, res((ImageView) a.findViewById(R.id.image)));
        click(a.findViewById(R.id.tv_850pa));
        answered();
        assertTrue(last().contains("type=tem&") && last().contains("height=850&"));
        assertEquals(4, entries(a));

        // Marks where the next pick's requests begin, so only those are checked for height=500.
        int n = sent.size();
        pick(a, 2);
        // Every request made for the wind-and-humidity product carries its default level of 500;
        // spinner item 1 then switches the level to 700.
        assertTrue(sent.subList(n, sent.size()).stream().allMatch(b -> b.contains("height=500&")));
        assertEquals("风+湿", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_height).getVisibility());
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        answered();
        assertTrue(last().contains("type=windAndHumity&") && last().contains("height=700&"));
        assertEquals(4, entries(a));

        // 3-hour steps are chosen before product 5 to show that the 6-hour gust product hides
        // tv_3h and still asks with interval=6.
        click(a.findViewById(R.id.tv_3h));
        answered();
        pick(a, 5);
        assertEquals("6h阵风", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_3h).getVisibility());
        assertTrue(last().contains("type=6hWind&") && last().contains("interval=6&"));

        // The 10 m wind product hides the legend image and keeps 4 entries.
        pick(a, 6);
        assertEquals("10m风场", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.image).getVisibility());
        assertTrue(last().contains("type=10mWind&"));
        assertEquals(4, entries(a));
    }

    @Test
    public void grapesIntervals() {
        GRActivity a = Robolectric.buildActivity(GRActivity.class, new Intent()).setup().get();
        answered();
        assertEquals("降水", text(a, R.id.tv_title));
        // GRAPES asks by default with an empty type, a 6-hour interval and height=2.
        assertTrue(last().contains("type=&") && last().contains("interval=6&") && last().contains("height=2&"));
        assertEquals(4, entries(a));

        // 12-hour steps halve the 4 entries to 2, and tv_add shows 012.
        click(a.findViewById(R.id.tv_12h));
        answered();
        assertTrue(last().contains("interval=12&"));
        assertEquals(2, entries(a));
        assertEquals("012", text(a, R.id.tv_add));
        assertEquals(R.drawable.grapes_12h, res((ImageView) a.findViewById(R.id.image)));
        // One step right reaches the second and last frame, which ends at 08:00 the next morning.
        click(a.findViewById(R.id.img_right));
        assertEquals("2024-06-02 08:00", text(a, R.id.tv_end));

        // Answers with no list, an empty one, no JSON or no body keep the pages; a tap then finds no data.
        deliver("{}");
        click(a.findViewById(R.id.gr_banner));
        deliver("{\"data\":[]}");
        deliver("<html>502</html>");
        deliver("");
        assertEquals(2, entries(a));
    }

    @Test
    public void gfsTemperature() {
        GFSActivity a = Robolectric.buildActivity(GFSActivity.class, new Intent()).setup().get();
        answered();
        assertEquals("2m气温", text(a, R.id.tv_title));
        // GFS opens on 2 m temperature with the same query shape as GRAPES: an empty type,
        // interval 6 and height 2.
        assertTrue(last().contains("type=&") && last().contains("interval=6&") && last().contains("height=2&"));
        assertEquals(R.drawable.zj_temp, res((ImageView) a.findViewById(R.id.image)));
        assertEquals("2024-06-01 08:00", text(a, R.id.tv_start));
        // After one step right, the end label reads 20:00 on the start's day.
        click(a.findViewById(R.id.img_right));
        assertEquals("2024-06-01 20:00", text(a, R.id.tv_end));
        click(a.findViewById(R.id.gr_banner));
        assertEquals(View.VISIBLE, a.findViewById(R.id.radar_img_show_view).getVisibility());

        // None of the bad answers that follow may change the start label from its first value.
        deliver("{}");
        click(a.findViewById(R.id.gr_banner));
        deliver("{\"data\":[]}");
        deliver("<html>502</html>");
        deliver("");
        assertEquals("2024-06-01 08:00", text(a, R.id.tv_start));
    }
}
