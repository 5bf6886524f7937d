// Stand-in for RxTool's RxTool (not served here): holds the application context the other tools use.
package com.vondear.rxtool;

import android.content.Context;

public class RxTool {
    private static Context context;

    /** Called once from the Application's onCreate. */
    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("RxTool.init(Context) has not been called");
        }
        return context;
    }
}
