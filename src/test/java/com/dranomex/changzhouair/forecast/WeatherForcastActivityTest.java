/*
 * Robolectric tests for WeatherForcastActivity. One test checks that the three tabs fill from the
 * forecast answer: the short-term text, plus a page count for each of the two PDFs. One checks
 * that an empty answer raises a failure toast. The last destroys the activity while forecast
 * requests and then PDF downloads are still pending, and checks that no uncaught exception
 * follows. The later tests open the activity between Taken.hold() and Taken.release(), so that
 * each forecast request can be answered or failed by hand. Each test ends by calling
 * TestUtil.drainRequests().
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.ui.activity.WeatherForcastActivity;
import com.dranomex.changzhouair.urls.Contants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
        // The screen fills asynchronously, so the test polls until the short-term text is
        // non-empty and both PDF views report a page count before asserting anything.
        waitFor(() -> text.length() > 0 && week.getText().toString().startsWith("PDF")
                && xun.getText().toString().startsWith("PDF"));
        assertTrue(text.getText().toString().startsWith("常州市气象台6月1日6时发布"));
        assertEquals("PDF文档，共1页", week.getText().toString());
        assertEquals("PDF文档，共1页", xun.getText().toString());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        // Tab titles sit in each tab's custom view under tv_tab rather than in the tab's own text,
        // so the second tab (index 1) is read through getCustomView().
        assertEquals("一周天气预报", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText());
        assertEquals("天气预报", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anEmptyAnswerShowsTheFailure() throws Exception {
        server.StubServer.start();
        // Between hold() and release() the test answers each forecast request itself; release()
        // sits in finally so it runs even if open() or an answer throws.
        Taken.hold();
        try {
            open();
            for (Taken tab : Taken.from(Contants.WEATHERFORCAST)) {
                // Every forecast request gets an empty body, which the activity must report with
                // the 请求数据失败 toast instead of failing.
                tab.answer("");
            }
        } finally {
            Taken.release();
        }
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
        TestUtil.drainRequests();
    }

    @Test
    public void leavingBeforeAnAnswerOrAFileArrivesCrashesNothing() throws Exception {
        server.StubServer.start();
        Taken.hold();
        try {
            ActivityController<WeatherForcastActivity> left = open();
            List<Taken> asked = Taken.from(Contants.WEATHERFORCAST);
            // The activity is torn down first and only then does each request fail, so the
            // failures reach an activity that is already destroyed.
            left.pause().stop().destroy();
            for (Taken tab : asked) {
                tab.fail();
            }
        } finally {
            Taken.release();
        }
        TestUtil.drainRequests();

        // The week and ten-day files come from a server that answers once the screen is gone.
        CountDownLatch asking = new CountDownLatch(2);
        // asking counts the two downloads (week and ten-day) reaching the handler; gone keeps each
        // handler blocked until the activity is destroyed, so the answers land after the screen is
        // gone.
        CountDownLatch gone = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back below with getAddress().getPort() to
        // build the file URL.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer's default executor runs handlers on one thread, so the second download could
        // not reach asking.countDown() while the first waits in gone.await(); a cached pool lets
        // both block at once.
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/", x -> {
            asking.countDown();
            try {
                gone.await();
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interrupt is wrapped in
                // one.
                throw new IOException(e);
            }
            // A length of -1 sends the 200 headers with no body; close() then ends the exchange.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        files.start();
        String host = "http://127.0.0.1:" + files.getAddress().getPort() + "/";
        String url = host + "f.pdf";
        Taken.hold();
        ActivityController<WeatherForcastActivity> leaving;
        try {
            leaving = open();
            for (Taken tab : Taken.from(Contants.WEATHERFORCAST)) {
                // Each forecast request gets a success answer whose week and xun file URLs both
                // point at the local server, so the activity starts both downloads.
                tab.answer("{\"result\":200,\"data\":{\"dqyb\":{\"txtcontent\":\"多云\"},"
                        + "\"week\":{\"fileurl\":\"" + url + "\"},\"xun\":{\"fileurl\":\"" + url + "\"}}}");
            }
        } finally {
            Taken.release();
        }
        // The activity is destroyed only after both downloads have reached the handler (waiting up
        // to 20 s), so they are known to be in flight when it goes.
        assertTrue(asking.await(20, TimeUnit.SECONDS));
        leaving.pause().stop().destroy();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Swapping the default handler records an exception thrown on any background thread
        // instead of losing it; the previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            gone.countDown();
            // OkHttp names its thread after the host while it handles the call.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp " + host)));
            // A further 200 ms after OkHttp's threads for this host have ended gives other threads
            // a moment to finish before crash is checked.
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
            // stop(0) shuts the file server at once, without waiting for open exchanges.
            files.stop(0);
        }
        assertNull(crash.get());
        TestUtil.drainRequests();
    }

    /**
     * Returns the controller after setup() rather than the activity, so a test can later pause,
     * stop and destroy it.
     */
    private static ActivityController<WeatherForcastActivity> open() {
        return Robolectric.buildActivity(WeatherForcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherForcastActivity.class)).setup();
    }
}
