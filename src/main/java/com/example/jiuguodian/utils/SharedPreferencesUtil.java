/*
 * Reads and writes string values in one private preferences file, opened again on each call so any
 * Context of the app reaches the same store.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储工具类. String values kept in the app's "config" SharedPreferences file.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() saves in the background while the in-memory value changes at once, so a
        // following getString already sees it.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
