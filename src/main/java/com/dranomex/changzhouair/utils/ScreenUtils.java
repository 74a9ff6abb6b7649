/*
 * Decides whether the device shows an on-screen navigation bar.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class ScreenUtils {

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own flag by name; getIdentifier returns 0 when this build has
        // none.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return res.getBoolean(id);
        }
        // Fallback: a bar is assumed only when the device has neither a permanent menu key nor a
        // hardware back key.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
