/*
 * Thin access to the app's default SharedPreferences. Reads go through getAll, so a value stored
 * with any type comes back as an Object or as the given default. Writes store strings only and are
 * applied asynchronously.
 */
package com.quatero.bookaflat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class PreferenceUtils {

    public static Object getPrefOrDefault(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void setPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
