/*
 * Runs the app shell against StubServer. It covers launch routing through guide, consent and main
 * screen, and the main screen's header, pages and side menus. It also covers the
 * location-permission question, the update check with download and install, guest and admin menus
 * with login, logout and deletion, and the station picker. Shared preferences carry state between
 * activities built in one test: consent, promptLocation, the logged-in phone and the chosen
 * stations. locationRequests counts finished location requests once answerToLocationQuestion has
 * added its listener. Taken.hold() lets a test catch chosen requests and answer or fail them
 * itself.
 */
package com.dranomex.changzhouair.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.ui.activity.AuthorizeActivity;
import com.dranomex.changzhouair.ui.activity.DelUserActivity;
import com.dranomex.changzhouair.ui.activity.GuideActivity;
import com.dranomex.changzhouair.ui.activity.LaunchActivity;
import com.dranomex.changzhouair.ui.activity.LoginActivity;
import com.dranomex.changzhouair.ui.activity.MainActivity;
import com.dranomex.changzhouair.ui.views.DownloadProgressDialog;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.PermissionsActivity;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.dranomex.changzhouair.utils.SpeechSynthesizerUtil;
import com.iflytek.cloud.SpeechSynthesizer;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

/** Jobs 1 to 8: the start, the main screen, the update check, the menus, login, logout and the station picker. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    /**
     * The Robolectric application used by the helpers for preferences, the package manager and
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts finished requests to AWS_BY_LAT_LON; it only grows after answerToLocationQuestion
     * adds its listener.
     */
    private int locationRequests;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestUtil.drainRequests();
        // The server version goes back to 3.0, so a test that set 3.1 does not bring the update
        // dialog into the next one.
        StubServer.setVersion("3.0");
    }

    @Test
    public void firstRunGoesThroughGuideAndConsentLaterRunsStraightToMain() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // On a first run the launch screen starts the guide after two seconds.
        Intent next = afterTwoSeconds(launch);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // A tap on the guide image moves on to the consent screen.
        guide.findViewById(R.id.img_guide).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(AuthorizeActivity.class.getName(), next.getComponent().getClassName());

        // Not yet agreed: a later start comes back to the consent screen.
        assertEquals(AuthorizeActivity.class.getName(), afterTwoSeconds(
                Robolectric.buildActivity(LaunchActivity.class).setup().get()).getComponent().getClassName());

        Activity authorize = Robolectric.buildActivity(AuthorizeActivity.class, next).setup().get();
        // Agreeing in the consent dialog opens MainActivity, and later launches then go straight
        // there.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_agree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(authorize).getNextStartedActivity().getComponent().getClassName());

        assertEquals(MainActivity.class.getName(), afterTwoSeconds(
                Robolectric.buildActivity(LaunchActivity.class).setup().get()).getComponent().getClassName());

        // Once agreed, the consent screen (the guide's next step) goes straight on to MainActivity.
        authorize = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(authorize).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsHeaderPagesAndMenusAndAsksForLocationOnce() throws ReflectiveOperationException {
        // Two stored station ids plus one further page give three pages and three dots; the picker
        // test shows one page per station plus one.
        PreferencesUtils.putString(app, "obtid", "58343,58345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String header = ((TextView) main.findViewById(R.id.time)).getText().toString();
        // The header shows year, month and day, a bracketed part and the weekday, separated by two
        // spaces.
        assertTrue(header, header.matches("\\d{4}年\\d{2}月\\d{2}日  \\(.+\\)  星期.+"));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.dian)).getChildCount());

        main.findViewById(R.id.id_iv_left).performClick();
        assertTrue(main.findViewById(R.id.left_menu_list).isShown());
        // showContent closes the left menu before the right icon is tapped.
        main.getSlidingMenu().showContent();
        main.findViewById(R.id.id_iv_right).performClick();
        assertTrue(main.findViewById(R.id.join_list).isShown());

        // Refused: the home page is not located again.
        int located = answerToLocationQuestion(main, PermissionsActivity.PERMISSIONS_DENIED);
        // Requests started before the refusal are drained, so after it the count must stay where
        // it was.
        TestUtil.drainRequests();
        assertEquals(located, locationRequests);

        // Same version on the server: no update dialog; and the location question is not asked again.
        TestUtil.waitFor(() -> true);
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestUtil.waitFor(() -> true);
        // The server reports the same version and the question has been answered, so no alert
        // shows.
        assertNull(alert());
    }

    @Test
    public void grantedLocationReloadsTheHomePageAndStartsSpeechAndPush() throws ReflectiveOperationException {
        // a first run: no permission held, so neither speech nor push has started
        MyApplication.mPushAgent = null;
        // mTts is a private static field, so the test resets it and later reads it through
        // reflection.
        Field tts = SpeechSynthesizerUtil.class.getDeclaredField("mTts");
        tts.setAccessible(true);
        tts.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int located = answerToLocationQuestion(main, Activity.RESULT_OK);
        // Granting makes the home page locate again, so the count must rise above the one taken
        // before the answer.
        TestUtil.waitFor(() -> locationRequests > located);

        // The speaker icon creates the speech engine, which must then be speaking.
        main.findViewById(R.id.iv_laba).performClick();
        assertNotNull(tts.get(null));
        assertTrue(((SpeechSynthesizer) tts.get(null)).isSpeaking());
        logIn(main);
        // Push is running after the grant, so logging in adds the 登录用户 tag.
        assertTrue(tags().contains("登录用户"));
    }

    @Test
    public void newerVersionBringsTheDialogTheDownloadAndTheInstaller() throws Exception {
        StubServer.setVersion("3.1");
        // promptLocation is set so the location question does not compete with the update dialog
        // for alert().
        PreferencesUtils.putBooleanApply(app, "promptLocation", true);
        // Android's part: it reads the downloaded package as this app, signed alike.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The installed package gets a signature, and the archive at the download path is
        // registered with the same package name and signatures.
        installed.signatures = new Signature[]{new Signature("cafe")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = installed.signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(Contants.FILE_DIR, "changzhouair.apk").getPath(), archive);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitFor(() -> alert() != null);
        AlertDialog update = alert();
        assertEquals("发现新版本", title(update));
        // The positive button starts the download and shows DownloadProgressDialog. Once the file
        // is ready an install view intent starts, and the dialog closes.
        press(update, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        TestUtil.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyMenuItemOpensItsScreenAndLoginLogoutAndDeletionSwitchTheMenu() throws Exception {
        // Location is granted and the app's services are started up front, with the question
        // suppressed, so the menu loads without the permission flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MyApplication.getInstance().initAll();
        PreferencesUtils.putBooleanApply(app, "promptLocation", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView menu = main.findViewById(R.id.left_menu_list);
        // The menu groups come from the server, so the test waits for them before tapping.
        TestUtil.waitFor(() -> menu.getExpandableListAdapter().getGroupCount() > 0);
        List<String> guest = openEveryItem(main, menu);
        // Every guest item opens a screen, and none of them is WithHandsCheckActivity.
        assertFalse(guest.contains("null"));
        assertFalse(guest.toString(), guest.contains("WithHandsCheckActivity"));

        main.findViewById(R.id.footer_menu_denglu).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pd)).setText("wrong");
        login.findViewById(R.id.login_sure).performClick();
        // A wrong password gets the server's rejection as a toast.
        TestUtil.waitFor(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // An empty answer is a failed request.
        Taken.hold();
        try {
            login.findViewById(R.id.login_sure).performClick();
            Taken.from(Contants.LOGIN).get(0).answer("");
            assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
        } finally {
            Taken.release();
        }
        logIn(main);

        List<String> admin = openEveryItem(main, menu);
        // The admin menu keeps every guest item and adds the two check screens.
        assertTrue(admin.containsAll(guest));
        assertTrue(admin.contains("WithHandsCheckActivity"));
        assertTrue(admin.contains("DisasterCheckActivity"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.footer_menu_zhuxiao).getVisibility());
        assertTrue(tags().contains("登录用户"));
        assertTrue(tags().contains("admin"));

        // 退出: the guest menu comes back.
        main.findViewById(R.id.footer_menu_zhuxiao).performClick();
        // The positive button of the 退出 dialog logs out. The guest menu, the login footer and the
        // tags come back, and the stored phone is cleared.
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        // openEveryItem runs inside waitFor because the guest menu only returns once the logout
        // has been handled.
        TestUtil.waitFor(() -> openEveryItem(main, menu).equals(guest));
        assertEquals(View.VISIBLE, main.findViewById(R.id.footer_menu_denglu).getVisibility());
        assertFalse(tags().contains("登录用户"));
        assertNull(PreferencesUtils.getString(app, "phone"));

        // 注销 from a logged-in menu: the deleted account is logged out.
        logIn(main);
        main.findViewById(R.id.footer_menu_zhuxiao).performClick();
        // The neutral button of the same dialog goes to DelUserActivity, and its result code 4
        // brings back the guest menu.
        press(alert(), DialogInterface.BUTTON_NEUTRAL);
        Intent toDelete = shadowOf(main).getNextStartedActivity();
        assertEquals(DelUserActivity.class.getName(), toDelete.getComponent().getClassName());
        shadowOf(main).receiveResult(toDelete, 4, new Intent());
        TestUtil.waitFor(() -> openEveryItem(main, menu).equals(guest));
    }

    @Test
    public void stationPickerAddsAndRemovesStationsAndClosingRebuildsThePager() {
        PreferencesUtils.putBooleanApply(app, "promptLocation", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the location label to read 天宁区, which means the home page has been located.
        TestUtil.waitFor(() -> "天宁区".equals(((TextView) main.findViewById(R.id.location)).getText().toString()));
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        main.findViewById(R.id.id_iv_right).performClick();
        ExpandableListView join = main.findViewById(R.id.join_list);
        TestUtil.waitFor(() -> join.getExpandableListAdapter() != null);
        // The join list has three county groups; the first child of the first group is added by
        // tapping its check mark.
        assertEquals(3, join.getExpandableListAdapter().getGroupCount());
        join.expandGroup(0);
        View row = join.getExpandableListAdapter().getChildView(0, 0, false, null, join);
        String name = ((TextView) row.findViewById(R.id.text_right_child)).getText().toString();
        row.findViewById(R.id.img_check).performClick();
        // huancun holds the chosen station names, obtid their ids, and obt_list the station JSON.
        assertEquals(name, PreferencesUtils.getString(app, "huancun"));
        assertNotNull(PreferencesUtils.getString(app, "obtid"));
        assertTrue(PreferencesUtils.getString(app, "obt_list").contains("\"obtid\""));

        main.getSlidingMenu().showContent();
        // Closing the menu rebuilds the pager, and one station gives two pages.
        assertEquals(2, pager.getAdapter().getCount());
        TestUtil.waitFor(() -> true);

        main.findViewById(R.id.id_iv_right).performClick();
        main.findViewById(R.id.edit).performClick();
        ListView edit = main.findViewById(R.id.edit_list);
        assertEquals(1, edit.getAdapter().getCount());
        // Removing the only station empties the edit list; closing the menu then shrinks the pager
        // to one page.
        edit.getAdapter().getView(0, null, edit).findViewById(R.id.item_expand_child_img).performClick();
        assertEquals(0, edit.getAdapter().getCount());
        main.getSlidingMenu().showContent();
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void stationPickerTakesAStationOnceKeepsEveryCountyAndDropsAnAnswerAfterLeaving() throws Exception {
        PreferencesUtils.putBooleanApply(app, "promptLocation", true);
        // One county, 金坛区, with two stations.
        String jintan = "{\"data\":[{\"country_name\":\"金坛区\",\"data\":["
                + "{\"obtid\":\"58345\",\"station_name\":\"金坛\",\"lon\":119.57,\"lat\":31.74},"
                + "{\"obtid\":\"M2401\",\"station_name\":\"薛埠\",\"lon\":119.4,\"lat\":31.7}]}]}";
        // The stations, or a failure, come after the screen is gone.
        Taken.hold();
        ActivityController<MainActivity> shown;
        try {
            // This MainActivity is only created and started so its station request can be caught.
            // It is then stopped and destroyed before an answer and a failure reach it.
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).create().start();
            Taken late = Taken.from(Contants.BIANJI_QXZ).get(0);
            left.stop().destroy();
            // Answering and then failing a request whose screen is gone must not throw.
            late.answer(jintan);
            late.fail();

            // One county only: each of its stations is kept.
            shown = Robolectric.buildActivity(MainActivity.class).create().start();
            // With a single county, both of its stations go into obt_list.
            Taken.from(Contants.BIANJI_QXZ).get(0).answer(jintan);
        } finally {
            Taken.release();
        }
        assertTrue(PreferencesUtils.getString(app, "obt_list").contains("\"M2401\""));
        // The rest of the lifecycle runs only after the stations have been answered.
        MainActivity main = shown.postCreate(null).resume().visible().get();
        main.findViewById(R.id.id_iv_right).performClick();
        ExpandableListView join = main.findViewById(R.id.join_list);
        // A station tapped again is not taken again, so the next one still has room.
        View first = join.getExpandableListAdapter().getChildView(0, 0, false, null, join);
        // Five taps on the same station add it once, so the second station still fits. huancun
        // lists names newest first: 薛埠,金坛.
        for (int i = 0; i < 5; i++) {
            first.findViewById(R.id.img_check).performClick();
        }
        join.getExpandableListAdapter().getChildView(0, 1, false, null, join).findViewById(R.id.img_check).performClick();
        assertEquals("薛埠,金坛", PreferencesUtils.getString(app, "huancun"));

        // Both removed after the join tab has counted them: neither is marked as added any more.
        main.findViewById(R.id.join).performClick();
        main.findViewById(R.id.edit).performClick();
        ListView edit = main.findViewById(R.id.edit_list);
        edit.getAdapter().getView(0, null, edit).findViewById(R.id.item_expand_child_img).performClick();
        edit.getAdapter().getView(0, null, edit).findViewById(R.id.item_expand_child_img).performClick();
        main.findViewById(R.id.join).performClick();
        ImageView mark = join.getExpandableListAdapter().getChildView(0, 0, false, null, join).findViewById(R.id.img_check);
        assertEquals(R.drawable.plus_right, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** Answers 是 to the location question and gives the permission screen's result; the location requests before it. */
    private int answerToLocationQuestion(MainActivity main, int result) throws ReflectiveOperationException {
        // The listener stays on the shared queue for the rest of the test and counts each finished
        // location request.
        MyRequsetQueue.getInstance(app).addRequestFinishedListener(request -> {
            if (request.getUrl().equals(Contants.AWS_BY_LAT_LON)) {
                locationRequests++;
            }
        });
        // Pending requests are drained first, so located is the count before the answer.
        TestUtil.drainRequests();
        int located = locationRequests;
        AlertDialog ask = alert();
        assertEquals("是否申请定位权限？", title(ask));
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), request.getComponent().getClassName());
        // Only a granted result also grants the app's permission list to the shadow application.
        if (result == Activity.RESULT_OK) {
            shadowOf(app).grantPermissions(MyApplication.getInstance().permissions);
        }
        // The permission screen's result goes straight to MainActivity without running
        // PermissionsActivity.
        shadowOf(main).receiveResult(request, result, null);
        return located;
    }

    /** 登录 from the left menu as the admin user; the menu gets the login screen's result. */
    private static void logIn(MainActivity main) {
        main.findViewById(R.id.footer_menu_denglu).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pd)).setText("admin123");
        login.findViewById(R.id.login_sure).performClick();
        TestUtil.waitFor(login::isFinishing);
        // LoginActivity's result code and intent are passed to MainActivity as the result of the
        // login request.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    private Intent afterTwoSeconds(Activity activity) {
        // Advances the main looper two seconds, the launch screen's delay, and returns the
        // activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps each item of the left menu and names the screen it opens ("null" where none opens). */
    private static List<String> openEveryItem(MainActivity main, ExpandableListView menu) {
        List<String> opened = new ArrayList<>();
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < menu.getExpandableListAdapter().getChildrenCount(g); c++) {
                // Each child is clicked by its flat position. getNextStartedActivity also removes
                // the intent it returns, so each item reads only what it started.
                menu.performItemClick(new View(main), menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                Intent started = shadowOf(main).getNextStartedActivity();
                // Keeps the class name after the last dot, so ".ui.activity.MainActivity" becomes
                // "MainActivity".
                opened.add(started == null ? "null" : started.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
            }
        }
        return opened;
    }

    /** A dialog button's handler runs from the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the handler the click posted before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AlertDialog dialog) {
        // Reads the title through the alertTitle view inside the dialog.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** The newest AlertDialog that is showing, or null. */
    private static AlertDialog alert() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards, skipping dialogs that are not AlertDialogs
        // or are no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private Set<String> tags() {
        Set<String> tags = new HashSet<>();
        // The set is read right away, so it holds only what the callback has delivered by the time
        // getTags returns.
        PushAgent.getInstance(app).getTagManager().getTags((ok, list) -> tags.addAll(list));
        return tags;
    }
}
