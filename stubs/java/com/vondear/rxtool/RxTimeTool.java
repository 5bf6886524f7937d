// Stand-in for RxTool's RxTimeTool (not served here): the current time and "yyyy-MM-dd HH:mm:ss" parsing.
package com.vondear.rxtool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RxTimeTool {
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or -1 when the text is null or has another form. */
    public static long string2Milliseconds(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
