// Stand-in for RxTool's RxToast (not served here): every kind of message is a short Android Toast.
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {
    public static void success(String message) {
        showToast(message);
    }

    public static void warning(String message) {
        showToast(message);
    }

    public static void error(String message) {
        showToast(message);
    }

    public static void info(String message) {
        showToast(message);
    }

    public static void showToast(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
