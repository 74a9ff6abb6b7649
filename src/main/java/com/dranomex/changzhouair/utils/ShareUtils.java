/*
 * Builds ACTION_SEND intents and hands them to the system chooser. ShareImage draws the window's
 * root view into a bitmap, saves it as a PNG in the app cache and shares it through a FileProvider
 * content URI; ShareUrl shares plain text only.
 */
package com.dranomex.changzhouair.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing through Android's share sheet: a screenshot of the screen, or a link with its names.
 */
public class ShareUtils {

    /** Shares a screenshot of the activity's window. */
    public static void ShareImage(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before layout the decor view has no size, and Bitmap.createBitmap rejects a zero width
        // or height, so nothing is shared then.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        // A fixed name, so each screenshot overwrites the previous one.
        File file = new File(dir, "screenshot.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be opened ends the share without showing a chooser.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The cache share folder must be among the paths exposed by the provider with this
        // authority, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, AppUtil.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /** Shares a link: title as the subject, the text followed by the link as the body. */
    public static void ShareUrl(Activity activity, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // E.g. text T and link L give the body T, a newline, then L.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
