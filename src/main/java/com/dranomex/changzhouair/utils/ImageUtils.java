/*
 * Makes a smaller JPEG copy of an image file. A bounds-only decode reads the image's size, and a
 * power-of-two sample factor brings the longer side to 1280 pixels or less. The decoded bitmap is
 * then written at quality 80 to a new temp file in the cache.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /** Writes a scaled-down, compressed JPEG copy of the picture and returns its path (null if unreadable). */
    public static String saveBitmap(Context context, String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubling keeps the sample a power of two, which the decoder works in; e.g. a 4000-pixel
        // side gives 4000, 2000, then 1000, so sample is 4. An unreadable file leaves outWidth and
        // outHeight at -1, the loop never runs, and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        // Uses the external cache when available, otherwise the internal one; createTempFile adds
        // a unique part to the name, so earlier copies are not overwritten.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out;
        FileOutputStream fos = null;
        try {
            out = File.createTempFile("img_", ".jpg", dir);
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out.getAbsolutePath();
    }
}
