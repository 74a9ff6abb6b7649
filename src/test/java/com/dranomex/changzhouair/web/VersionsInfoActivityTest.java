/*
 * Builds VersionsInfoActivity under Robolectric and reads its version text, its cache size text
 * and the background of the clear button. The first test writes 2048 bytes into the cache
 * directory before the screen is built, so the size shown after setup is non-zero and the button
 * uses version1. It then clicks the button, confirms the AlertDialog, and checks the size text,
 * the background, the toast and the file. The second test builds the screen with nothing written.
 */
package com.dranomex.changzhouair.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.ui.activity.VersionsInfoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 32: the version name and cache size are shown, and the cache is cleared on 是. */
@RunWith(RobolectricTestRunner.class)
public class VersionsInfoActivityTest {

    @Test
    public void showsVersionAndCacheSizeAndClearsTheCache() throws Exception {
        // The file is written before setup because the size is asserted right after the screen is
        // built.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        VersionsInfoActivity a = Robolectric.buildActivity(VersionsInfoActivity.class, new Intent()).setup().get();
        TextView size = a.findViewById(R.id.huancun_size);
        TextView clear = a.findViewById(R.id.qingchu);
        assertEquals("3.0", ((TextView) a.findViewById(R.id.num)).getText().toString());
        // The test only checks that the text differs from the empty text; the exact formatting of
        // a size is left to DataCleanManagerTest.
        assertNotEquals("0.0Byte", size.getText().toString());
        // A non-empty cache gives the button the version1 drawable, while version2 goes with an
        // empty cache, as both tests assert.
        assertEquals(R.drawable.version1, shadowOf(clear.getBackground()).getCreatedFromResId());

        clear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper until it is idle, so anything the clear posted to the main thread
        // has run before the text and background are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0Byte", size.getText().toString());
        assertEquals(R.drawable.version2, shadowOf(clear.getBackground()).getCreatedFromResId());
        // The toast may still be pending after the looper is idle, so it is waited for before the
        // file check.
        TestUtil.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The seeded file itself must be deleted, not just the size text reset.
        assertFalse(cached.exists());
    }

    @Test
    public void emptyCacheShowsZeroAndLeavesTheButtonPlain() {
        // Built without writing anything, so the empty text and the version2 background are
        // expected.
        VersionsInfoActivity a = Robolectric.buildActivity(VersionsInfoActivity.class, new Intent()).setup().get();
        TextView clear = a.findViewById(R.id.qingchu);
        assertEquals("0.0Byte", ((TextView) a.findViewById(R.id.huancun_size)).getText().toString());
        assertEquals(R.drawable.version2, shadowOf(clear.getBackground()).getCreatedFromResId());
    }
}
