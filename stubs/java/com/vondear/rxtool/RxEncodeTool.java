// Stand-in for RxTool's RxEncodeTool (not served here): Base64 through android.util.Base64.
package com.vondear.rxtool;

import android.util.Base64;

public class RxEncodeTool {
    /** One line, without line breaks, so the text can travel as a request parameter. */
    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
