/*
 * Small file helpers: a drawable id looked up by name, plus deletion and existence checks for
 * files.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** A drawable's id by its name, 0 when there is none. */
    public static int getResIdNoPrefix(Context context, String resName) {
        if (resName == null) {
            return 0;
        }
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    public static boolean delete(String dir, String name) {
        return delete(new File(dir, name));
    }

    public static boolean delete(File file) {
        // Returns false when the file is absent or is a non-empty folder.
        return file.delete();
    }

    public static boolean isExists(File file) {
        return file != null && file.exists();
    }
}
