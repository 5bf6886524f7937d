// Stand-in for AndroidScreenAdaptation's ScreenAdapterTools (not served here): scales sizes from a 1080 px wide design to the screen width.
package com.yatoooon.screenadaptation;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH = 1080f;
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    /** Scales the fixed widths, heights and margins of the view and all views inside it. */
    public void loadView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = loadCustomAttrValue(params.width);
            }
            if (params.height > 0) {
                params.height = loadCustomAttrValue(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(loadCustomAttrValue(margins.leftMargin), loadCustomAttrValue(margins.topMargin),
                        loadCustomAttrValue(margins.rightMargin), loadCustomAttrValue(margins.bottomMargin));
            }
            view.setLayoutParams(params);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    /** A design size in pixels of the 1080 px wide design, as pixels of this screen; for example 35 is 35 on a 1080 px screen and 23 on a 720 px one. */
    public int loadCustomAttrValue(int designPx) {
        return Math.round(designPx * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }
}
