package com.example.jiuguodian.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * 日志工具类. Debug messages in String.format style, e.g. d("code = %s", code).
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    /**
     * A message whose placeholders do not match its arguments is logged as it is, with the
     * arguments after it, so logging never breaks the caller.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }
}
