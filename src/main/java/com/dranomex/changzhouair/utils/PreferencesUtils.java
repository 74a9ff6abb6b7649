/*
 * Reads and writes booleans and strings in one private SharedPreferences file named by NAME; every
 * method opens it through prefs, so all of them share the same stored values.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (one preferences file).
 */
public class PreferencesUtils {

    private static final String NAME = "changzhouair";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBooleanApply(Context context, String key, boolean value) {
        // apply writes to disk in the background, unlike putString and Remove, whose commit blocks
        // until the write finishes.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** null when the key is absent. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // defaultValue comes back only when the key is absent.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void Remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
