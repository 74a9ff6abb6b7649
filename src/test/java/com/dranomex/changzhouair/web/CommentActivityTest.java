/*
 * Drives CommentActivity's feedback form under Robolectric. setUp starts StubServer, builds the
 * screen and fills in phone and email, and each test types the content and taps submit through
 * submit(). Content that is too short must stop at a toast, with no dialog shown. Valid content
 * opens an AlertDialog; the test clicks its positive button and then waits with TestUtil.waitFor
 * until the reply's toast appears.
 */
package com.dranomex.changzhouair.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.ui.activity.CommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 31: feedback needs 15 characters, is confirmed, posted to COMMENT, and the answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private CommentActivity activity;

    @Before
    public void setUp() {
        // Started before the activity is built, so the post made after confirming has a server to
        // answer it.
        StubServer.start();
        activity = Robolectric.buildActivity(CommentActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.comment_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.comment_email)).setText("a@b.cn");
    }

    @Test
    public void contentUnderFifteenCharactersIsRefused() {
        // Fourteen characters, one short, so the refusal must come before any dialog is created.
        submit("十四个字的意见还差一个字没到");
        assertEquals("请至少输入15个字", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmedCommentIsPostedAndTheAnswerShown() {
        // Exactly fifteen characters between the surrounding spaces, the length that must be
        // accepted.
        submit("  十五个字的意见正好够可以提交了  ");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The answer arrives asynchronously, so the toast is waited for instead of being read at
        // once.
        TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
    }

    private void submit(String content) {
        ((EditText) activity.findViewById(R.id.comment_content)).setText(content);
        activity.findViewById(R.id.comment_submit).performClick();
    }
}
