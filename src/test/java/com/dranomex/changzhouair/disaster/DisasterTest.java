/*
 * Exercises the disaster screens against the stub server, with helpers that act for Android and
 * the network. Camera and gallery answers are written as real files, and held() stops the request
 * queue so a test can answer or fail one request itself through Taken. Failing hosts come from
 * at(), which swaps Contants.HOST while a screen is built, and answering(), which starts a local
 * HttpServer. Rows are found by their description text and polled for, because answers come from
 * other threads through the main looper. The upload test makes a round trip: a report with a
 * unique description is sent, approved in the review list and then found in the public list.
 */
package com.dranomex.changzhouair.disaster;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.ui.activity.DisasterActivity;
import com.dranomex.changzhouair.ui.activity.DisasterCheckActivity;
import com.dranomex.changzhouair.ui.activity.DisasterDetailActivity;
import com.dranomex.changzhouair.ui.activity.DisasterUpLoadActivity;
import com.dranomex.changzhouair.urls.Contants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Jobs 37-39: the disaster list and its detail, the report upload, the review; and the round trip. */
@RunWith(RobolectricTestRunner.class)
public class DisasterTest {

    /**
     * External storage is marked mounted before each test because the photo helpers write files
     * under it.
     */
    @Before
    public void setUp() {
        server.StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void listRowOpensDetailWithTextsAndPhotoPager() {
        // Robolectric does not launch a started activity, so the detail screen is built from the
        // Intent that the list screen started.
        DisasterActivity list = Robolectric.buildActivity(DisasterActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        int row = waitForRow(lv, "湖塘镇部分道路积水，深约20厘米。");
        assertEquals("暴雨", text(lv.getAdapter().getView(row, null, lv), R.id.tv_sort));

        shadowOf(lv).performItemClick(row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        DisasterDetailActivity detail = Robolectric.buildActivity(DisasterDetailActivity.class, intent).setup().get();
        assertEquals("暴雨", text(detail.getWindow().getDecorView(), R.id.tv_disa_sort));
        assertEquals("常州市武进区湖塘镇", text(detail.getWindow().getDecorView(), R.id.tv_disa_locate));
        assertEquals("2024-05-30 15:20:00", text(detail.getWindow().getDecorView(), R.id.tv_disa_time));
        ViewPager vp = detail.findViewById(R.id.vp);
        LinearLayout dian = detail.findViewById(R.id.dian);
        // Two photos give two pages and two dots; the selected dot uses zq_xz and the others use
        // zq_wxz.
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(2, dian.getChildCount());
        assertDot(dian, 0);
        vp.setCurrentItem(1);
        assertDot(dian, 1);
    }

    /**
     * Native graphics is used so that the pictures copied into place decode to real bitmaps when
     * the screen loads them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedReportIsReviewedThenListed() throws Exception {
        DisasterUpLoadActivity up = Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get();
        Spinner spinner = up.findViewById(R.id.spinner);
        waitFor(() -> spinner.getAdapter() != null);
        // The main looper is idled so the selection callback runs; the review row later shows 冰雹,
        // which is the type at index 2.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Each photo reveals the next slot: image2 after image1, and image3 after image2.
        takePhoto(up, R.id.image1);
        assertEquals(View.VISIBLE, up.findViewById(R.id.image2).getVisibility());
        pickPhoto(up, R.id.image2);
        assertEquals(View.VISIBLE, up.findViewById(R.id.image3).getVisibility());
        // The nanoTime suffix makes the description unique, so rows found later belong to this run
        // and not to an earlier report kept by the stub server.
        String des = "上传测试" + System.nanoTime();
        fill(up, "王五", "13600000000", "常州市新北区", des);
        up.findViewById(R.id.bt_sure).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) up.findViewById(R.id.et_content)).getText().toString());
        assertEquals(View.INVISIBLE, up.findViewById(R.id.image2).getVisibility());
        // the next report needs new photos
        fill(up, "王五", "13600000000", "常州市新北区", des + "再报");
        ShadowDialog.reset();
        up.findViewById(R.id.bt_sure).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // with no stored address a report with the place left empty goes too
        DisasterUpLoadActivity unplaced = Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get();
        waitFor(() -> ((Spinner) unplaced.findViewById(R.id.spinner)).getAdapter() != null);
        takePhoto(unplaced, R.id.image1);
        fill(unplaced, "王五", "13600000000", "", des + "无地点");
        ShadowToast.reset();
        unplaced.findViewById(R.id.bt_sure).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // The review row is expected to show the selected type, name and place, and one image view
        // for each of the two photos.
        DisasterCheckActivity check = Robolectric.buildActivity(DisasterCheckActivity.class).setup().get();
        ListView checkList = check.findViewById(R.id.check_list);
        int row = waitForRow(checkList, des);
        View view = checkList.getAdapter().getView(row, null, checkList);
        assertEquals("冰雹", text(view, R.id.tv_sort));
        assertEquals("王五", text(view, R.id.tv_name));
        assertEquals("常州市新北区", text(view, R.id.tv_locate));
        assertEquals(2, ((LinearLayout) view.findViewById(R.id.ll_imgs)).getChildCount());
        // an approval the server never gets is said and the row comes back
        held(Contants.DISASTER_CHECK, () -> confirm(view, R.id.bt_sure), FAILED);
        waitFor(() -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        confirm(checkList.getAdapter().getView(find(checkList.getAdapter(), des), null, checkList), R.id.bt_sure);
        assertEquals(-1, find(checkList.getAdapter(), des));
        waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));

        DisasterActivity list = Robolectric.buildActivity(DisasterActivity.class).setup().get();
        waitForRow(list.findViewById(R.id.lv), des);
    }

    /**
     * The single photo opens full size in a dialog whose pager counter reads 1/1.
     */
    @Test
    public void reviewShowsPhotosFullSizeAndRejects() throws Exception {
        DisasterCheckActivity check = Robolectric.buildActivity(DisasterCheckActivity.class).setup().get();
        ListView checkList = check.findViewById(R.id.check_list);
        String des = "薛埠镇降冰雹，直径约1厘米。";
        int row = waitForRow(checkList, des);
        View view = checkList.getAdapter().getView(row, null, checkList);
        view.findViewById(R.id.ll_imgs).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1/1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.imag_pager_count)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // a rejection the server never gets is said and the row comes back
        held(Contants.DISASTER_CHECK, () -> confirm(view, R.id.bt_cancle), FAILED);
        waitFor(() -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));

        confirm(checkList.getAdapter().getView(find(checkList.getAdapter(), des), null, checkList), R.id.bt_cancle);
        waitFor(() -> "拒绝审核".equals(ShadowToast.getTextOfLatestToast()));
        DisasterActivity list = Robolectric.buildActivity(DisasterActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(-1, find(lv.getAdapter(), des));
    }

    /**
     * An empty name is refused with a toast and no progress dialog; the looper is idled so any
     * dialog posted by the click would already exist.
     */
    @Test
    public void emptyFieldsAreRefusedBeforeTheProgressShows() throws Exception {
        DisasterUpLoadActivity up = Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get();
        waitFor(() -> ((Spinner) up.findViewById(R.id.spinner)).getAdapter() != null);
        takePhoto(up, R.id.image1);
        fill(up, "", "13600000000", "常州市新北区", "有描述");
        ShadowDialog.reset();
        up.findViewById(R.id.bt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名或手机号码或描述不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void answersThatAreNotJsonOrFailAreShown() throws Exception {
        // held() answers the request on the test thread and idles the looper, so the toast can be
        // asserted without waiting.
        held(Contants.DISASTER_TABLE, () -> Robolectric.buildActivity(DisasterActivity.class).setup(), body("<html>"));
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
        // an empty review list answer leaves the list as it was
        held(Contants.DISASTER_TABLE, () -> Robolectric.buildActivity(DisasterCheckActivity.class).setup(), body(""));
        // a type list without its data: no types, and the report goes with an empty one
        DisasterUpLoadActivity[] up = new DisasterUpLoadActivity[1];
        // A type answer carrying result 200 and no data leaves no types, and the report is still
        // expected to upload.
        held(Contants.HOST + "/appPro/v1/rest/picture/disasterType",
                () -> up[0] = Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get(), body("{\"result\":200}"));
        takePhoto(up[0], R.id.image1);
        fill(up[0], "王五", "13600000000", "常州市新北区", "无类型" + System.nanoTime());
        up[0].findViewById(R.id.bt_sure).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // no server there, and a page that is not JSON
        HttpServer page = answering(200, "<html>");
        for (String host : new String[]{"http://127.0.0.1:1", "http://127.0.0.1:" + page.getAddress().getPort()}) {
            // at() restores Contants.HOST once the screen is built, yet the upload still goes to
            // host, so the screen is expected to fix its address during setup.
            DisasterUpLoadActivity failing = at(host, () -> Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get());
            takePhoto(failing, R.id.image1);
            fill(failing, "王五", "13600000000", "常州市新北区", "失败");
            ShadowToast.reset();
            failing.findViewById(R.id.bt_sure).performClick();
            waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        page.stop(0);
    }

    @Test
    public void pictureFolderThatCannotBeMadeIsSaid() throws Exception {
        DisasterUpLoadActivity up = Robolectric.buildActivity(DisasterUpLoadActivity.class).setup().get();
        // Called after the screen is built, so only the photo step meets the blocked folder;
        // choose() returns null because no camera intent is started.
        blockPictures();
        assertNull(choose(up, R.id.image1, R.id.button_take_photo));
        assertEquals("sdcard没有挂载", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls through waitFor, so a missing row fails after its 20 second limit; the position is
     * then looked up again once the row is there.
     */
    static int waitForRow(ListView lv, String des) {
        waitFor(() -> lv.getAdapter() != null && find(lv.getAdapter(), des) >= 0);
        return find(lv.getAdapter(), des);
    }

    /** Position of the row whose tv_con shows des, or -1. */
    static int find(Adapter adapter, String des) {
        // Each row view is built with a null parent and read through tv_con; the first match wins,
        // so a duplicate description later in the list is never returned.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (des.equals(text(adapter.getView(i, null, null), R.id.tv_con))) {
                return i;
            }
        }
        return -1;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a review button and 确定 in its dialog. */
    static void confirm(View row, int button) {
        // The confirm dialog's message is checked before 确定 is clicked, and the looper is then
        // idled so work posted by the click runs before the caller checks anything.
        row.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定你的操作吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the slot's choose_photo popup and taps one of its buttons. */
    static IntentForResult choose(Activity activity, int slot, int button) {
        activity.findViewById(slot).performClick();
        // The popup is reached through the application's latest popup window, so it must be the
        // one the slot click just opened.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Answers the camera the way Android does: the picture is written to EXTRA_OUTPUT. */
    static void takePhoto(Activity activity, int slot) throws Exception {
        IntentForResult camera = choose(activity, slot, R.id.button_take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output Uri is read with getPath(), so it is expected to be a file Uri; the picture
        // must exist before RESULT_OK is delivered, as the screen loads it on the result.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        copyPicture(out.getPath());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Answers the gallery with the content Uri of a picture put in the MediaStore. */
    static void pickPhoto(Activity activity, int slot) throws Exception {
        IntentForResult pick = choose(activity, slot, R.id.button_choice_photo);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The DATA column gives the file path the MediaStore chose for the inserted row, and the
        // picture is written there so that the content Uri resolves to a real image.
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            copyPicture(c.getString(0));
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static void copyPicture(String path) throws Exception {
        // The source path is relative to the working directory, so the tests must run from the
        // module folder; REPLACE_EXISTING lets a second copy to the same path succeed.
        new File(path).getParentFile().mkdirs();
        Files.copy(new File("src/main/res/drawable/image_add.png").toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    static void fill(Activity up, String name, String phone, String place, String des) {
        ((EditText) up.findViewById(R.id.et_people)).setText(name);
        ((EditText) up.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) up.findViewById(R.id.et_locate)).setText(place);
        ((EditText) up.findViewById(R.id.et_content)).setText(des);
    }

    /** Puts a file where the picture folder goes, so that it cannot be made. */
    static void blockPictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // createNewFile returns false when the file already exists, so the assertion also fails if
        // an earlier run left it behind.
        assertTrue(new File(pictures, "nbinpic").createNewFile());
    }

    /** Runs action with the app's queue stopped and hands the request it sent to url to answer. */
    static void held(String url, Runnable action, Consumer<Taken> answer) throws Exception {
        // The queue is stopped before the action so its request waits to be taken; get(0) throws
        // when nothing was sent to url, and release() runs in finally so the queue is restarted
        // even when an assertion fails.
        Taken.hold();
        try {
            action.run();
            answer.accept(Taken.from(url).get(0));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Taken.release();
        }
    }

    static Consumer<Taken> body(String body) {
        return request -> request.answer(body);
    }

    /**
     * Calls the error listener with a VolleyError that carries no network response.
     */
    static final Consumer<Taken> FAILED = Taken::fail;

    /** A server on another port that answers every request with code and body. */
    static HttpServer answering(int code, String body) throws Exception {
        // Port 0 lets the system choose a free port, which the caller reads back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The length sent is the UTF-8 byte count, not the character count, and the request
            // body is read in full before the reply is sent.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** Builds a screen that takes its addresses from host. */
    static <T> T at(String host, Supplier<T> build) {
        // The old host is put back in finally, so a build that throws still leaves the address as
        // it was for later tests.
        String keep = Contants.HOST;
        Contants.HOST = host;
        try {
            return build.get();
        } finally {
            Contants.HOST = keep;
        }
    }

    private static void assertDot(LinearLayout dian, int selected) {
        for (int i = 0; i < dian.getChildCount(); i++) {
            // Each dot is compared by the drawable resource its background was created from.
            int res = shadowOf(dian.getChildAt(i).getBackground()).getCreatedFromResId();
            assertEquals(i == selected ? R.drawable.zq_xz : R.drawable.zq_wxz, res);
        }
    }
}
