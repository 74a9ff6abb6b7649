// Stand-in for Umeng common's com.umeng.commonsdk.utils.UMUtils: tells whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class UMUtils {

    /** True in the process named after the package; true as well where Android doesn't give the name. */
    public static boolean isMainProgress(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
