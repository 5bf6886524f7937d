package com.example.jiuguodian.utils;

/**
 * 时间工具类.
 */
public class DateUtils {

    /**
     * Remaining time of a countdown as minutes and seconds, e.g. 899000 ms gives "14分59"; the
     * callers append "秒". A negative time counts as 0.
     */
    public static String getDownTimer(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return seconds / 60 + "分" + String.format("%02d", seconds % 60);
    }
}
