/*
 * Checks whether any of a set of runtime permissions is still missing, and launches
 * PermissionsActivity to ask for them, handing the array over as an intent extra.
 */
package com.dranomex.changzhouair.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: the check, and the screen that asks for them. That screen answers
 * {@link PermissionsActivity#PERMISSIONS_DENIED} (51) when any is refused.
 */
public class PermissionsUtil {

    /**
     * Returns true at the first permission not granted; an empty array returns false, and a null
     * array throws NullPointerException.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void startActivityForResult(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions);
        // The caller's onActivityResult then receives this requestCode with RESULT_OK or
        // PermissionsActivity.PERMISSIONS_DENIED.
        activity.startActivityForResult(intent, requestCode);
    }

    public interface OnGetPermissionsListener {
        void havePermissions();

        void noPermissions();
    }
}
