/*
 * Formats byte counts for display, and starts the system package installer on a downloaded APK,
 * choosing the URI form by Android version.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;

public class AppUtil {

    /**
     * Must equal the authority of a FileProvider the app registers; getUriForFile throws
     * IllegalArgumentException for an unknown authority or for a path outside the provider's
     * configured folders.
     */
    public static final String AUTHORITY = "com.dranomex.changzhouair.provider";

    /** A byte count as text, e.g. 512B, 1.50KB, 2.25MB. */
    public static String GetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each tier divides by its own unit, e.g. 1536 bytes is 1.5 KB, printed as 1.50KB; under
        // 1024 the count is printed whole.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /** Hands the downloaded APK to the system installer. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
