/*
 * Reads and writes strings and booleans in the private SharedPreferences file "default_sp". Every
 * setter and getter opens that same file, so a value written under a key by one method is read
 * back under that key by its matching getter.
 */
package com.peldevo.android.comm;

import android.content.Context;

public class SpUtil {

    private static final String DEFAULT_SP_NAME = "default_sp";

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getString right after this sees the new value.
        context.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static String getString(Context context, String key) {
        // A missing key yields "" rather than null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, Boolean value) {
        // putBoolean takes a primitive, so a null value fails when it is unboxed.
        context.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // The result is unboxed to a primitive, and a missing key yields false.
        return getBoolean(context, key, false);
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        return context.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }
}
