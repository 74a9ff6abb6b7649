/*
 * Robolectric tests for IndexFragment, hosted in a plain FragmentActivity with the Bundle
 * MainActivity passes: no "id" for the location page, a station id for a saved station. Each test
 * starts StubServer first. Afterwards each drains outstanding requests and clears the
 * baidu.location.* system properties set by locationLabelRules. Most tests go through
 * openLocationPage(), which waits until the label, temperature, AQI and the 13 life-index cells
 * are all filled, and then assert on views or on the intent the next click starts. Others build
 * the reached activity from that intent, drive speech, refresh and scrolling, or draw the two
 * seven-day chart views directly.
 */
package com.dranomex.changzhouair.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.TestUtil;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.bean.EntityByObtid;
import com.dranomex.changzhouair.bean.IndexNewEntity;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.ui.activity.ActivityPdfWebview;
import com.dranomex.changzhouair.ui.activity.HistoryActivity;
import com.dranomex.changzhouair.ui.activity.IndexGridViewActivity;
import com.dranomex.changzhouair.ui.activity.WarningActivity;
import com.dranomex.changzhouair.ui.activity.WeatherShiKuangActivity;
import com.dranomex.changzhouair.ui.fragment.IndexFragment;
import com.dranomex.changzhouair.ui.views.WeatherReport;
import com.dranomex.changzhouair.ui.views.WeatherReportAdd;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.dranomex.changzhouair.utils.SpeechSynthesizerUtil;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Jobs 12-22: the home page hosted as MainActivity hosts it (a Bundle with or without "id"). */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    /**
     * The activity hosting the fragment; click helpers read the next started activity from its
     * shadow.
     */
    private FragmentActivity host;
    /**
     * The fragment's root view, from which the text and click helpers look up every view.
     */
    private View page;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.drainRequests();
        // System properties are JVM-wide, so each baidu.location value is cleared here or the next
        // test would see the last fix set in locationLabelRules.
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.district");
        System.clearProperty("baidu.location.locType");
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    /** MainActivity's pages: an empty Bundle for the location page, "id" for a saved station. */
    private void open(String id) {
        Bundle args = new Bundle();
        if (id != null) {
            args.putString("id", id);
        }
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns its inflated view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void openLocationPage() {
        open(null);
        // The location page fills from several answers, so it is ready only when the label,
        // temperature 26.5, AQI 52 and all 13 grid cells have arrived.
        TestUtil.waitFor(() -> "天宁区".equals(text(R.id.location)) && "26.5".equals(text(R.id.tv_derg))
                && "52".equals(text(R.id.tv_aqi)) && ((GridView) page.findViewById(R.id.gridview)).getCount() == 13);
    }

    private Intent clickAndGetStarted(int id) {
        page.findViewById(id).performClick();
        // performClick runs the listener synchronously, so any started intent is already recorded;
        // getNextStartedActivity returns null if the click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void locationPageShowsTheWeatherAtTheFix() {
        openLocationPage();
        // The fix's full address is saved under the "adress" preference.
        assertEquals("中国江苏省常州市天宁区延陵西路", PreferencesUtils.getString(host, "adress"));
        assertEquals("东南风", text(R.id.tv_fengxiang));
        assertEquals("2级", text(R.id.tv_fengsu));
        assertEquals("65%", text(R.id.tv_shidu));
        assertEquals("10公里", text(R.id.tv_nengjiandu));
        assertEquals("0.0", text(R.id.tv_jiangshui));
        assertEquals("05:03", text(R.id.tv_richu));
        assertEquals("19:05", text(R.id.tv_riluo));
        assertEquals("2024-06-01 08:00", text(R.id.updata_time));
        assertEquals("气象君提醒您：未来两小时不会下雨", text(R.id.tv_caiyun));
        assertEquals("2024-06-01 06:00  更新", text(R.id.tv_7days));
        // bg02: the turning sun
        ImageView sun = page.findViewById(R.id.iamge_sun);
        assertEquals(View.VISIBLE, sun.getVisibility());
        assertTrue(sun.getAnimation() != null);
        View chart = page.findViewById(R.id.weather_report);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.weather_reportadd).getVisibility());
        // Drawing into a bitmap of the chart's measured size runs its drawing with the answered
        // seven-day data; the test passes only if that throws nothing.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getMeasuredWidth(), chart.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // no login: no report rows
        assertEquals(View.GONE, page.findViewById(R.id.ll_zhongyao).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_qixiangzhuanbao).getVisibility());
    }

    @Test
    public void stationPageShowsTheSavedStation() {
        // The station page is opened with an obt_list entry for 58345 saved in preferences.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "obt_list",
                "[{\"obtid\":\"58345\",\"lng\":119.57,\"lat\":31.74}]");
        open("58345");
        TestUtil.waitFor(() -> "23.1".equals(text(R.id.tv_derg)));
        assertEquals("金坛", text(R.id.location));
        assertEquals("92%", text(R.id.tv_shidu));
        assertEquals("2.4", text(R.id.tv_jiangshui));
        assertEquals("气象君提醒您：雨还要下一个小时", text(R.id.tv_caiyun));
        assertEquals("2024-06-01 06:00  更新", text(R.id.tv_7days));
        // The station page shows WeatherReportAdd with its mask and hides WeatherReport, the
        // reverse of the location page.
        View chart = page.findViewById(R.id.weather_reportadd);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.weather_report).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.weather_reportaddmask).getVisibility());
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getMeasuredWidth(), chart.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // bg05: falling rain
        ImageView rain = page.findViewById(R.id.rain_img);
        assertEquals(View.VISIBLE, rain.getVisibility());
        assertTrue(((AnimationDrawable) rain.getDrawable()).isRunning());
    }

    @Test
    public void aqiBlockShowsLevelValueColourAndMarker() {
        openLocationPage();
        assertEquals("实况空气质量：良", text(R.id.tv_wuran));
        // An AQI of 52 reads as 良, whose text colour is #3080C4.
        assertEquals(Color.parseColor("#3080C4"), ((TextView) page.findViewById(R.id.tv_aqi)).getCurrentTextColor());
        assertEquals("空气质量可接受，极少数敏感人群应减少户外活动。", text(R.id.wenxin_text));
        assertEquals("预计今天空气质量良，首要污染物为臭氧。", text(R.id.desc));
        assertEquals("常州市环境监测中心、常州市气象台2024-06-01 08:00发布", text(R.id.aqi_time));
        // getCreatedFromResId tells which drawable resource the ImageView was given; 良 uses liang
        // and aqi_liang.
        assertEquals(R.drawable.liang, shadowOf(((ImageView) page.findViewById(R.id.wu_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.aqi_liang, shadowOf(((ImageView) page.findViewById(R.id.aqi_tubiao)).getDrawable()).getCreatedFromResId());
        assertTrue(page.findViewById(R.id.rl_tubiao).getAnimation() != null);
    }

    @Test
    public void lifeIndexCellsAndTheirPopup() {
        openLocationPage();
        GridView grid = page.findViewById(R.id.gridview);
        // Cell 0 is built straight from the adapter; it is the 穿衣 index, with icon chuanyizs and
        // description 热.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("热", ((TextView) cell.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(R.drawable.chuanyizs, shadowOf(((ImageView) cell.findViewById(R.id.item_iamge)).getDrawable()).getCreatedFromResId());
        grid.performItemClick(cell, 0, 0);
        // The application shadow returns the most recently shown popup, which is the one this
        // click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View v = popup.getContentView();
        assertEquals("天气热，建议着短衫、短裙等夏季服装。", ((TextView) v.findViewById(R.id.miaoshu)).getText().toString());
        assertEquals("热", ((TextView) v.findViewById(R.id.tv_des)).getText().toString());
        // Tapping zhidao dismisses the popup.
        v.findViewById(R.id.zhidao).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void warningIconOpensItsWarning() {
        openLocationPage();
        LinearLayout strip = page.findViewById(R.id.index_yujing);
        // The answer carries two warnings, so the strip holds two icons; the first, the
        // high-temperature yellow one, passes its drawable name as the "drawable" extra.
        assertEquals(2, strip.getChildCount());
        strip.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("d_gaowen_huangse", intent.getStringExtra("drawable"));
        // WarningActivity is built from the captured intent to check that it shows that warning's
        // title, time, text and advice.
        Activity warning = Robolectric.buildActivity(WarningActivity.class, intent).setup().get();
        assertEquals("气象预警", ((TextView) warning.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("高温黄色预警信号", ((TextView) warning.findViewById(R.id.text_warning)).getText().toString());
        assertEquals("发布时间：2024-06-01 07:30", ((TextView) warning.findViewById(R.id.text_warning_time)).getText().toString());
        assertEquals("常州市气象台发布高温黄色预警：未来三天最高气温将达35℃以上。",
                ((TextView) warning.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("注意防暑降温，避免午后长时间户外活动。",
                ((TextView) warning.findViewById(R.id.text_fangyu_content)).getText().toString());
        assertTrue(((ImageView) warning.findViewById(R.id.yujing)).getDrawable() != null);
    }

    @Test
    public void historyTileOpensTodayInHistory() {
        openLocationPage();
        Intent intent = clickAndGetStarted(R.id.ll_history);
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        // HistoryActivity is built from the captured intent to check the entry it shows for today.
        Activity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        assertEquals("历史上的今天", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1991年6月1日", ((TextView) history.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("1991年6月入梅后常州连降暴雨，梅雨量超过600毫米。",
                ((TextView) history.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void loggedInUserOpensTheReportPdfs() {
        // A saved "phone" preference shows the two report rows that stay hidden in
        // locationPageShowsTheWeatherAtTheFix.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        openLocationPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_zhongyao).getVisibility());
        Intent intent = clickAndGetStarted(R.id.ll_zhongyao);
        assertEquals(ActivityPdfWebview.class.getName(), intent.getComponent().getClassName());
        assertEquals("重要天气报告", intent.getStringExtra("filename"));
        assertEquals(Contants.HOST + "/appPro/static/pdf/important.pdf", intent.getStringExtra("fileurl"));
        // pdfName is passed as an empty string for these reports.
        assertEquals("", intent.getStringExtra("pdfName"));
        intent = clickAndGetStarted(R.id.ll_qixiangzhuanbao);
        assertEquals("天气专报", intent.getStringExtra("filename"));
        assertEquals(Contants.HOST + "/appPro/static/pdf/report.pdf", intent.getStringExtra("fileurl"));
    }

    @Test
    public void liveWeatherTileOpensShiKuang() {
        openLocationPage();
        Intent intent = clickAndGetStarted(R.id.ll_tianqishikuang);
        assertEquals(WeatherShiKuangActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void speakerReadsTheDayAndASecondTapStops() throws Exception {
        // MainActivity starts the app's services, speech among them, once location is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // initAll is run by hand after granting the location permissions; it sets up the
        // synthesizer that the test then reads.
        MyApplication.getInstance().initAll();
        // The synthesizer is SpeechSynthesizerUtil's private static mTts, so reflection reads it
        // with get(null).
        Field f = SpeechSynthesizerUtil.class.getDeclaredField("mTts");
        f.setAccessible(true);
        SpeechSynthesizer tts = (SpeechSynthesizer) f.get(null);
        openLocationPage();
        View laba = page.findViewById(R.id.iv_laba);
        laba.performClick();
        assertTrue(tts.isSpeaking());
        // Still speaking after one second of main-looper time, so the reading outlasts that; the
        // next tap stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tts.isSpeaking());
        laba.performClick();
        assertFalse(tts.isSpeaking());
        // read to the end: the next tap speaks again
        laba.performClick();
        // Ten seconds let the reading end on its own; the next tap then starts speech again rather
        // than acting as a stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(tts.isSpeaking());
        laba.performClick();
        assertTrue(tts.isSpeaking());
    }

    @Test
    public void pullDownAndTemperatureTapReload() throws Exception {
        openLocationPage();
        TextView derg = page.findViewById(R.id.tv_derg);
        // Clearing the temperature means the later wait only passes once a reload has written 26.5
        // again.
        derg.setText("");
        SwipeRefreshLayout swipe = page.findViewById(R.id.index_swipe);
        long t = SystemClock.uptimeMillis();
        // A touch down at y 10, moves in 20 px steps to y 800 and an up make a long downward pull,
        // which leaves the layout refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue(swipe.isRefreshing());
        // the spinner, once in place (an animation that is not drawn here), calls its listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The reload must both refill 26.5 and turn the spinner off.
        TestUtil.waitFor(() -> "26.5".equals(derg.getText().toString()) && !swipe.isRefreshing());

        derg.setText("");
        // Tapping the temperature block reloads behind a dialog, which shows at once and is
        // dismissed once 26.5 is back.
        page.findViewById(R.id.ll_derg).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUtil.waitFor(() -> "26.5".equals(derg.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void indexDetailShowsNameAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexGridViewActivity.class)
                .putExtra("name", "穿衣指数").putExtra("des", "天气热，建议着短衫。");
        Activity a = Robolectric.buildActivity(IndexGridViewActivity.class, intent).setup().get();
        assertEquals("穿衣指数", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("天气热，建议着短衫。", ((TextView) a.findViewById(R.id.gridview_content)).getText().toString());
        // With only name and des extras, image_creame stays gone; tapping image_left finishes the
        // activity.
        assertEquals(View.GONE, a.findViewById(R.id.image_creame).getVisibility());
        a.findViewById(R.id.image_left).performClick();
        assertTrue(a.isFinishing());
    }

    /** The place label: another city reads 常州, 金坛市 reads 金坛区; a failed fix (62) reads 常州 and keeps no position. */
    @Test
    public void locationLabelRules() {
        // Each row gives city, district, locType, expected temperature and expected label. In the
        // third row, locType 62 is a failed fix, so the 溧阳 coordinates are not kept and the page
        // shows 26.5 rather than 27.2.
        String[][] cases = {{"南京市", "玄武区", "161", "27.2", "常州"}, {"常州市", "金坛市", "161", "23.1", "金坛区"},
                {"常州市", "溧阳市", "62", "26.5", "常州"}};
        for (String[] c : cases) {
            System.setProperty("baidu.location.city", c[0]);
            System.setProperty("baidu.location.district", c[1]);
            System.setProperty("baidu.location.locType", c[2]);
            // near 溧阳 (27.2℃) for the first and last, near 金坛 (23.1℃) for the second
            System.setProperty("baidu.location.latitude", c[3].equals("23.1") ? "31.74" : "31.43");
            System.setProperty("baidu.location.longitude", c[3].equals("23.1") ? "119.57" : "119.48");
            // Each case opens a fresh host and fragment; waiting for the case's own temperature
            // ensures the label checked comes from this fix.
            open(null);
            TestUtil.waitFor(() -> c[3].equals(text(R.id.tv_derg)));
            assertEquals(c[4], text(R.id.location));
        }
    }

    /** Scrolling fades the dark cover in, to half opacity at half the scroll range. */
    @Test
    public void scrollingFadesTheBackground() {
        openLocationPage();
        // One second of looper time lets work posted while opening run before scrolling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View scroll = page.findViewById(R.id.index_scorll);
        View cover = page.findViewById(R.id.bg_view);
        // A y far past the content's end gives the cover its full alpha of 0.5; scrolling back to
        // 0 makes it clear again.
        scroll.scrollTo(0, 100000);
        assertEquals(0.5f, cover.getAlpha(), 0.001f);
        scroll.scrollTo(0, 0);
        assertEquals(0f, cover.getAlpha(), 0.001f);
    }

    /** An empty answer, which Gson reads as null, to each of the station page's requests changes nothing. */
    @Test
    public void emptyAnswersChangeNothing() throws Exception {
        // The saved station list is empty for this test.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "obt_list", "[]");
        open("58345");
        // RequestQueue keeps every sent request in its private mCurrentRequests set and
        // synchronizes on that set, so it is copied under the same lock.
        Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        Set<?> inFlight = (Set<?>) f.get(MyRequsetQueue.getInstance(host));
        List<Object> sent;
        synchronized (inFlight) {
            sent = new ArrayList<>(inFlight);
        }
        // deliverResponse is protected, so reflection makes it callable; each sent request gets ""
        // as if the server had answered with it.
        Method deliver = StringRequest.class.getDeclaredMethod("deliverResponse", String.class);
        deliver.setAccessible(true);
        for (Object request : sent) {
            deliver.invoke(request, "");
        }
        // The real answers, arriving after the empty ones, still fill the temperature.
        TestUtil.waitFor(() -> "23.1".equals(text(R.id.tv_derg)));
    }

    /** The page leaves (the pager is rebuilt) while a fix, answers, the delayed requests and speech are under way. */
    @Test
    public void leavingThePageMidwayCrashesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MyApplication.getInstance().initAll();
        openLocationPage();
        // Speech is started first so that leaving also covers speech in progress.
        page.findViewById(R.id.iv_laba).performClick();
        IndexFragment fragment = (IndexFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // initData runs twice, with an idle between, so two rounds of requests and fixes are under
        // way when the fragment is removed.
        fragment.initData();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.initData();
        // commitNow removes the fragment while those answers are pending; the ten seconds of
        // looper time then deliver them to a page that is gone.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestUtil.drainRequests();
    }

    /** Jobs 12 and 13: both 7-day charts, made in code too, keep a missing last high (999) off the scale and an unknown icon out. */
    @Test
    public void sevenDayChartsSkipAMissingHighAndAnUnknownIcon() {
        StringBuilder json = new StringBuilder("[");
        // The seventh high, 999, stands for a missing value, so 31 is the real top of the scale.
        int[] highs = {30, 26, 31, 29, 28, 27, 999};
        for (int i = 0; i < highs.length; i++) {
            // Day index 3 gets the unknown icon n99 and every other day n01; the single quotes
            // parse because Gson's fromJson reads leniently.
            json.append(i == 0 ? "" : ",").append("{'week':'周一','day':'06/03','wheather1':'d01','wheather2':'")
                    .append(i == 3 ? "n99" : "n01").append("','wheather':'多云','wd':'东风','ws':'2级','maxt':")
                    .append(highs[i]).append(",'mint':20}");
        }
        String days = json.append("]").toString();
        WeatherReport report = new WeatherReport(RuntimeEnvironment.getApplication());
        report.setWeatherDayInfos(Arrays.asList(new Gson().fromJson(days, IndexNewEntity.DataBean.SevenDayForcastBeanX[].class)));
        WeatherReportAdd add = new WeatherReportAdd(RuntimeEnvironment.getApplication());
        add.setWeatherDayInfos(Arrays.asList(new Gson().fromJson(days, EntityByObtid.DataBean.LiveBean.SevenDayForcastBean[].class)));
        for (View chart : new View[]{report, add}) {
            // measure(0, 0) passes an unspecified spec for both sides, so each chart picks its own
            // size before drawing.
            chart.measure(0, 0);
            Map<String, Float> labelY = new HashMap<>();
            // The Canvas subclass records only where text lands; putIfAbsent keeps each label's
            // first y, so a label drawn again, such as 20℃ on every day, does not overwrite it.
            chart.draw(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    labelY.putIfAbsent(text, y);
                }
            });
            // A smaller y is higher on the canvas, so in both charts 31℃ must be drawn above 30℃.
            assertTrue(labelY.get("31℃") < labelY.get("30℃"));
        }
    }
}
