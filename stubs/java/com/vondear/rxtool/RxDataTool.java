// Stand-in for RxTool's RxDataTool (not served here): emptiness checks and two-decimal formatting.
package com.vondear.rxtool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

public class RxDataTool {
    /** True for null, "" and the text "null". */
    public static boolean isNullString(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /** True for null and for an empty text, collection or map. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        return obj instanceof Map && ((Map<?, ?>) obj).isEmpty();
    }

    /** For example "12.5" gives "12.50" and "3.145" gives "3.15". */
    public static String format2Decimals(String str) {
        return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
