// Stand-in for RxUI's RxDialog (not served here): a title-less Dialog whose window attributes subclasses adjust.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class RxDialog extends Dialog {
    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutParams = getWindow().getAttributes();
    }

    /** The window's own attributes: changes made before show() take effect. */
    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }
}
