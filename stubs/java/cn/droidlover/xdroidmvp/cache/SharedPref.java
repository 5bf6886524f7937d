/*
 * Stand-in for XDroidMvp's cache.SharedPref (not served here): string settings kept in the app's
 * SharedPreferences. The application calls SharedPref.init(context) once in onCreate.
 */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String FILE_NAME = "shared_pref";
    private static SharedPref instance;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SharedPref(context.getApplicationContext());
    }

    public static SharedPref getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPref.init(context) was not called");
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
