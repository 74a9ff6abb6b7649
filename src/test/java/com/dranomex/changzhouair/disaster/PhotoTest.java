/*
 * Drives the photo screens under Robolectric against the StubServer started before each test.
 * WithHandsActivity's list opens PhotoDetailActivity, its rl_share button starts
 * PhotoAndUploadActivity with the address stored under "adress" passed as the "diqu" extra, and
 * WithHandsCheckActivity approves or rejects posts. Each next screen is built by hand from the
 * Intent the previous one recorded, which shadowOf(...).getNextStartedActivity() returns, so the
 * click must come before that screen is built. Outcomes are read from the latest toast and from
 * row lookups through the DisasterTest helpers waitForRow and find.
 */
package com.dranomex.changzhouair.disaster;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static com.dranomex.changzhouair.disaster.DisasterTest.answering;
import static com.dranomex.changzhouair.disaster.DisasterTest.at;
import static com.dranomex.changzhouair.disaster.DisasterTest.blockPictures;
import static com.dranomex.changzhouair.disaster.DisasterTest.choose;
import static com.dranomex.changzhouair.disaster.DisasterTest.confirm;
import static com.dranomex.changzhouair.disaster.DisasterTest.find;
import static com.dranomex.changzhouair.disaster.DisasterTest.held;
import static com.dranomex.changzhouair.disaster.DisasterTest.takePhoto;
import static com.dranomex.changzhouair.disaster.DisasterTest.text;
import static com.dranomex.changzhouair.disaster.DisasterTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.activity.PhotoAndUploadActivity;
import com.dranomex.changzhouair.ui.activity.PhotoDetailActivity;
import com.dranomex.changzhouair.ui.activity.WithHandsActivity;
import com.dranomex.changzhouair.ui.activity.WithHandsCheckActivity;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs 40-42: the photo list and its detail, the photo post, the photo review; and the round trip. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * Runs before every test. The server must be up before any list screen is built, because those
     * screens ask for their rows while they are set up. External storage is reported mounted here;
     * pictureFolderThatCannotBeMadeIsSaid then calls blockPictures after setup to reach the
     * unmounted message.
     */
    @Before
    public void setUp() {
        server.StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void listRowOpensDetail() {
        // setup() takes the activity through create, start and resume, so its list request is
        // already under way. waitForRow then waits for the row with the given text and returns the
        // position used below.
        WithHandsActivity list = Robolectric.buildActivity(WithHandsActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        int row = waitForRow(lv, "雨后彩虹");
        // The row view is built straight from the adapter with no recycled view, so its tv_locate
        // text can be read.
        assertEquals("常州市新北区", text(lv.getAdapter().getView(row, null, lv), R.id.tv_locate));

        // The click only records the Intent. Building the detail screen from that Intent also
        // checks that it carries what the detail needs.
        shadowOf(lv).performItemClick(row);
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("随手拍详情", text(root, R.id.tv_title));
        // The three fields are first compared as a set, so the place may show in any of them.
        // create_time and desc are then pinned to their exact fields.
        List<String> shown = Arrays.asList(text(root, R.id.zuozhe), text(root, R.id.create_time), text(root, R.id.desc));
        assertTrue(shown.containsAll(Arrays.asList("2024-05-31 18:30:00", "雨后彩虹", "常州市新北区")));
        assertEquals("2024-05-31 18:30:00", text(root, R.id.create_time));
        assertEquals("雨后彩虹", text(root, R.id.desc));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postRefusesMissingTextOrPhotoThenIsReviewedAndListed() throws Exception {
        // This stored address is what the share button passes on as "diqu". It is removed further
        // down to reach the case with no address.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "adress", "常州市钟楼区");
        WithHandsActivity list = Robolectric.buildActivity(WithHandsActivity.class).setup().get();
        list.findViewById(R.id.rl_share).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("常州市钟楼区", intent.getStringExtra("diqu"));
        PhotoAndUploadActivity post = Robolectric.buildActivity(PhotoAndUploadActivity.class, intent).setup().get();

        // Checks run in order: with neither text nor photo, the description is asked for first;
        // with text only, the photo is asked for.
        post.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请加入描述", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the description unique, so waitForRow in the review list matches this
        // post and no other.
        String des = "随手拍测试" + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_desc)).setText(des);
        post.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        takePhoto(post, R.id.upload_img);
        post.findViewById(R.id.tv_confirm).performClick();
        // The upload result arrives later, so waitFor polls for the toast instead of asserting it
        // at once.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful post empties the description field.
        assertEquals("", ((EditText) post.findViewById(R.id.et_desc)).getText().toString());
        // the next post needs a new photo, and so does one whose photo was long-pressed away
        ((EditText) post.findViewById(R.id.et_desc)).setText(des);
        // Sending the same text again right after a success is refused for want of a photo, which
        // shows the photo was cleared along with the text.
        post.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        takePhoto(post, R.id.upload_img);
        post.findViewById(R.id.upload_img).performLongClick();
        // The toast record is reset after the long press, so any toast the long press showed
        // cannot stand in for the one the confirm click shows.
        ShadowToast.reset();
        post.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        // with no stored address the form opens and the place goes empty
        PreferencesUtils.Remove(RuntimeEnvironment.getApplication(), "adress");
        WithHandsActivity bare = Robolectric.buildActivity(WithHandsActivity.class).setup().get();
        bare.findViewById(R.id.rl_share).performClick();
        PhotoAndUploadActivity unplaced = Robolectric.buildActivity(PhotoAndUploadActivity.class, shadowOf(bare).getNextStartedActivity()).setup().get();
        ((EditText) unplaced.findViewById(R.id.et_desc)).setText(des + "无地点");
        takePhoto(unplaced, R.id.upload_img);
        // This post is not looked for later; only its upload toast is checked.
        unplaced.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        WithHandsCheckActivity check = Robolectric.buildActivity(WithHandsCheckActivity.class).setup().get();
        ListView checkList = check.findViewById(R.id.list_check);
        // The review list must show the first post with the address it was sent with, not the
        // empty one from the second post.
        int row = waitForRow(checkList, des);
        View view = checkList.getAdapter().getView(row, null, checkList);
        assertEquals("常州市钟楼区", text(view, R.id.tv_locate));
        // Acting on bt_sure takes the row out of the adapter at once, before the server's answer
        // is awaited. find returns -1 when no row has the text.
        confirm(view, R.id.bt_sure);
        assertEquals(-1, find(checkList.getAdapter(), des));
        waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh list screen must show the approved post, which closes the round trip.
        WithHandsActivity after = Robolectric.buildActivity(WithHandsActivity.class).setup().get();
        waitForRow(after.findViewById(R.id.lv), des);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postThatTheServerRefusesIsSaid() throws Exception {
        // answering(500, "error") gives an HttpServer on a local port. The activity is built
        // inside at(...) with that address, so its upload goes to this server and comes back
        // refused.
        HttpServer refusing = answering(500, "error");
        PhotoAndUploadActivity post = at("http://127.0.0.1:" + refusing.getAddress().getPort(), () -> Robolectric.buildActivity(
                PhotoAndUploadActivity.class, new Intent().putExtra("diqu", "")).setup().get());
        ((EditText) post.findViewById(R.id.et_desc)).setText("被拒");
        takePhoto(post, R.id.upload_img);
        post.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // stop(0) shuts the server without waiting for open exchanges to finish.
        refusing.stop(0);
    }

    @Test
    public void pictureFolderThatCannotBeMadeIsSaid() throws Exception {
        PhotoAndUploadActivity post = Robolectric.buildActivity(PhotoAndUploadActivity.class, new Intent().putExtra("diqu", "")).setup().get();
        // The picture folder is blocked only after setup, so the failure shows up when the
        // take-photo choice is made. The null result and the "sdcard没有挂载" toast show that the
        // choice went no further.
        blockPictures();
        assertNull(choose(post, R.id.upload_img, R.id.button_take_photo));
        assertEquals("sdcard没有挂载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewRejects() throws Exception {
        WithHandsCheckActivity check = Robolectric.buildActivity(WithHandsCheckActivity.class).setup().get();
        ListView checkList = check.findViewById(R.id.list_check);
        String des = "午后乌云压城";
        int row = waitForRow(checkList, des);
        View view = checkList.getAdapter().getView(row, null, checkList);
        // held answers the WITH_HANDS_CHECK request made by this reject with DisasterTest.FAILED,
        // so the first reject fails and the row stays in the list.
        held(Contants.WITH_HANDS_CHECK, () -> confirm(view, R.id.bt_cancle), DisasterTest.FAILED);
        waitFor(() -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up afresh for the second reject instead of reusing the earlier view.
        // This time the row leaves the adapter straight away.
        confirm(checkList.getAdapter().getView(find(checkList.getAdapter(), des), null, checkList), R.id.bt_cancle);
        assertEquals(-1, find(checkList.getAdapter(), des));
        waitFor(() -> "拒绝审核".equals(ShadowToast.getTextOfLatestToast()));

        WithHandsActivity list = Robolectric.buildActivity(WithHandsActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        // The test waits until the list has an adapter before checking that the rejected post is
        // absent.
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(-1, find(lv.getAdapter(), des));
    }
}
