/*
 * Covers account deletion against StubServer, the push-tag settings screen with its share row, and
 * a push message handled by MyPushIntentService. StubServer starts before each test, and
 * TestUtil.drainRequests() runs after each one. Deletion depends on a stored phone number. Without
 * one the screen refuses and closes at once. With one, a wrong password leaves it open and the
 * right password finishes it with result code 4.
 */
package com.dranomex.changzhouair.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.jpush.MyPushIntentService;
import com.dranomex.changzhouair.ui.activity.DelUserActivity;
import com.dranomex.changzhouair.ui.activity.TuiSongActivity;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Jobs 7, 9, 10 and 11: account deletion, push tags, a push message, the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndPushTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestUtil.drainRequests();
    }

    @Test
    public void deletionChecksThePasswordThenEnds() {
        // The stored phone marks a logged-in user for deletion, and 654321 is the password the
        // server accepts for it here.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13700000000");
        DelUserActivity activity = Robolectric.buildActivity(DelUserActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_deluser_password);

        password.setText("wrong");
        activity.delUser(null);
        // Waits for the server's answer to produce a toast; after a wrong password the screen must
        // still be open.
        TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.isFinishing());

        password.setText("654321");
        activity.delUser(null);
        TestUtil.waitFor(activity::isFinishing);
        // Result code 4 is the one StartAndMenuTest hands back to MainActivity to log the deleted
        // account out.
        assertEquals(4, shadowOf(activity).getResultCode());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletionWithoutALoggedInUserIsRefused() {
        DelUserActivity activity = Robolectric.buildActivity(DelUserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_deluser_password)).setText("123456");
        activity.delUser(null);
        assertEquals("暂时无法注销", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushSettingsShowAndChangeTheDeviceTags() {
        TagManager tags = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager();
        // The tag is set before the screen opens, so its checkbox must come up checked.
        tags.addTags((ok, result) -> { }, "溧阳");
        TuiSongActivity activity = Robolectric.buildActivity(TuiSongActivity.class).setup().get();
        TestUtil.waitFor(() -> true);
        assertTrue(((CheckBox) activity.findViewById(R.id.liyang_checkbox)).isChecked());

        ((CheckBox) activity.findViewById(R.id.changzhou_checkbox)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.liyang_checkbox)).setChecked(false);
        // Toggling the checkboxes changes the device tags directly, adding 常州 and removing 溧阳.
        List<String> now = new ArrayList<>();
        tags.getTags((ok, list) -> now.addAll(list));
        assertTrue(now.contains("常州"));
        assertFalse(now.contains("溧阳"));

        activity.findViewById(R.id.rl_share).performClick();
        // The share row opens a chooser wrapping a send intent for a PNG image.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }

    @Test
    public void pushMessageShowsItsCustomText() {
        // The body JSON carries the text to show as custom and a url. The url is StubServer's
        // simple class name, which is compared with the view intent below.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyPushIntentService.class)
                .putExtra("body", "{\"body\":{\"custom\":\"暴雨蓝色预警\",\"url\":\"" + StubServer.class.getSimpleName() + "\"}}");
        // startCommand hands the message to the service; the toast and the started view intent
        // both come from that call.
        Robolectric.buildService(MyPushIntentService.class, message).create().startCommand(0, 1);
        assertEquals("暴雨蓝色预警", ShadowToast.getTextOfLatestToast());
        // the linked page opens in a screen of its own
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(StubServer.class.getSimpleName(), page.getDataString());
    }
}
