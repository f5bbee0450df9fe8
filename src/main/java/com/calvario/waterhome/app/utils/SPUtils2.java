/*
 * Wraps one private SharedPreferences file holding string values. Every call opens it by name, so
 * callers need only a Context and no setup.
 */
package com.calvario.waterhome.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's saved values (e.g. "LOGIN_TOKEN", "PHONE_NUMBER") in one
 * preferences file.
 */
public class SPUtils2 {
    /**
     * Changing this name would point every read at a new, empty file.
     */
    private static final String FILE_NAME = "waterhome";

    private SPUtils2() {
    }

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSp(context).getString(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        // Removing a key that is not there has no effect.
        getSp(context).edit().remove(key).apply();
    }
}
