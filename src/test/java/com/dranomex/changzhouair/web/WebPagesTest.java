/*
 * Builds each web screen under Robolectric with an empty Intent and reads, from the WebView's
 * shadow, the last URL it was told to load. check() asserts the title, then either the exact page
 * URL or, for signed pages, the page followed by key, an MD5 sign and a timestamp. It then fetches
 * that URL over HTTP and expects status 200 with an HTML body. The history test pushes entries
 * onto the shadow's history and counts its goBack calls, to see how the back key and rl_back act.
 */
package com.dranomex.changzhouair.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.AboutActivity;
import com.dranomex.changzhouair.ui.activity.FriendRecommendActivity;
import com.dranomex.changzhouair.ui.activity.HelpActivity;
import com.dranomex.changzhouair.ui.activity.LiveActivity;
import com.dranomex.changzhouair.ui.activity.MeiYuStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.MinuteActivity;
import com.dranomex.changzhouair.ui.activity.OtherStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.RainStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.RuralActivity;
import com.dranomex.changzhouair.ui.activity.TempStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.TyphoonActivity;
import com.dranomex.changzhouair.ui.activity.WarningMapActivity;
import com.dranomex.changzhouair.ui.activity.WeatherShiKuangActivity;
import com.dranomex.changzhouair.ui.activity.WindStatisticsActivity;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** Jobs 19 (page side) and 30: each web screen, opened as the menu opens it, loads its own page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // Started before each test, because check() opens real connections to the loaded URLs.
        StubServer.start();
    }

    @Test
    public void eachScreenLoadsItsOwnServedPage() throws Exception {
        // The last argument says whether the URL must carry key, sign and timestamp; an unsigned
        // page must equal its constant exactly.
        check(LiveActivity.class, R.id.webview, "生活指数", Contants.LIVE_ZHISHU, true);
        check(MinuteActivity.class, R.id.minute_web_view, "临近降水预报", Contants.MINUTE, true);
        check(RainStatisticsActivity.class, R.id.webview, "降水统计", Contants.RAIN_INFO, false);
        check(WindStatisticsActivity.class, R.id.webview, "大风统计", Contants.WIND_INFO, false);
        check(TempStatisticsActivity.class, R.id.webview, "气温统计", Contants.TEMP_INFO, false);
        check(MeiYuStatisticsActivity.class, R.id.webview, "梅雨统计", Contants.MEIYU_INFO, false);
        check(OtherStatisticsActivity.class, R.id.webview, "其他", Contants.OTHER_INFO, false);
        check(WarningMapActivity.class, R.id.warning_web_view, "气象预警", Contants.WARNING, true);
        check(TyphoonActivity.class, R.id.typhoon_web_view, "台风路径", Contants.TYPHOON, false);
        check(RuralActivity.class, R.id.rural_web_view, "乡镇预报", Contants.RURAL, true);
        check(AboutActivity.class, R.id.webview, "关于我们", Contants.ABOUT, false);
        check(HelpActivity.class, R.id.webview, "帮助信息", Contants.HELP, false);
        check(FriendRecommendActivity.class, R.id.webview, "好友推荐", Contants.FRIEND_RECOMMEND, false);
    }

    @Test
    public void liveWeatherLoadsTheSignedShiKuangPageAndBackCloses() throws Exception {
        // The expected title is empty because this screen leaves tv_title blank.
        Activity a = check(WeatherShiKuangActivity.class, R.id.webview, "", Contants.WEATHER_SHIKUANG, true);
        // The share icon is hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.iv_share).getVisibility());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Back (key or rl_back) steps back through the page's history, and the key leaves at its first page. */
    @Test
    public void statisticsBackStepsThroughHistoryThenLeaves() {
        // All five statistics screens use R.id.webview and the same back handling, so one loop
        // covers them, and the simple class name in each assertion shows which screen failed.
        Class<?>[] screens = {RainStatisticsActivity.class, WindStatisticsActivity.class,
                TempStatisticsActivity.class, MeiYuStatisticsActivity.class, OtherStatisticsActivity.class};
        for (Class<?> c : screens) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class), new Intent()).setup().get();
            ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.webview));
            // Two history entries, the loaded page and a second one, give the WebView a page to go
            // back to.
            w.pushEntryToHistory(w.getLastLoadedUrl());
            w.pushEntryToHistory("http://page/2");
            // With a page behind the current one, the key must call goBack instead of finishing.
            pressBack(a);
            // Pushed again so that rl_back also finds a page behind the current one.
            w.pushEntryToHistory("http://page/2");
            a.findViewById(R.id.rl_back).performClick();
            // One goBack from the key and one from rl_back make 2.
            assertEquals(c.getSimpleName(), 2, w.getGoBackInvocations());
            assertFalse(c.getSimpleName(), a.isFinishing());
            // Each push of the second page was undone by a goBack, so only the first page is left
            // and the key now finishes the activity.
            pressBack(a);
            assertTrue(c.getSimpleName(), a.isFinishing());
        }
    }

    /**
     * Sends a full press, down then up, so the activity sees the back key whichever event it acts
     * on.
     */
    private static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Activity check(Class<? extends Activity> c, int webId, String title, String page,
                                  boolean signed) throws Exception {
        Activity a = Robolectric.buildActivity(c, new Intent()).setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // This is the URL passed to the WebView's most recent load, the page the screen opened on
        // creation.
        String url = shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
        if (signed) {
            // Pattern.quote keeps any regex characters in the page URL, such as '.' or '?',
            // literal; the sign is a run of word characters and the timestamp a run of digits.
            Matcher m = Pattern.compile(Pattern.quote(page + "key=" + Contants.KEY) + "&sign=(\\w+)&timestamp=(\\d+)")
                    .matcher(url);
            assertTrue(url, m.matches());
            // The sign must be the MD5 of the private key followed by the timestamp taken from the
            // same URL, so a sign built from any other timestamp fails.
            assertEquals(MD5Code.MD5(Contants.PRIVATE_KEY + m.group(2)), m.group(1));
        } else {
            assertEquals(page, url);
        }
        // Each page is fetched for real, so every screen's URL must be served with status 200.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            // With the \A delimiter, next() returns the whole stream as one token, which must
            // contain an <html tag.
            assertTrue(url, new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html"));
        }
        return a;
    }
}
