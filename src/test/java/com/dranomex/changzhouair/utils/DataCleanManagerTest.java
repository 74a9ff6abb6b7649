/*
 * Checks DataCleanManager's size text against the app cache directory under Robolectric. The test
 * clears first so the empty state is known, then writes one file in a subfolder and reads the
 * size, then clears and reads the size again.
 */
package com.dranomex.changzhouair.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The cache size text VersionsInfoActivity shows: "0.0Byte" when empty, and again after clearing. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    @Test
    public void cacheSizeText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataCleanManager.clearAllCache(context);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(context));
        File dir = new File(context.getCacheDir(), "img");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"));
        // 3 * 1024 + 512 = 3584 bytes, and 3584 / 1024 = 3.5, which is shown as 3.50KB; because
        // the file sits in img/, files in subfolders must count toward the total.
        out.write(new byte[3 * 1024 + 512]);
        out.close();
        assertEquals("3.50KB", DataCleanManager.getTotalCacheSize(context));
        DataCleanManager.clearAllCache(context);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(context));
    }
}
