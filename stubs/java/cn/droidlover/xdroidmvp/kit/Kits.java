/*
 * Stand-in for XDroidMvp's kit.Kits (not served here): the date and JSON helpers the app calls.
 */
package cn.droidlover.xdroidmvp.kit;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Kits {

    public static class Date {

        /**
         * The time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
         */
        public static String getYmdhms(long millis) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date(millis));
        }
    }

    public static class JsonUtil {
        private static final Gson gson = new Gson();

        public static String beanToJson(Object bean) {
            return gson.toJson(bean);
        }
    }
}
