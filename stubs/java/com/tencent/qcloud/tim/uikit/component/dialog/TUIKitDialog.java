// Stand-in for TUIKit's TUIKitDialog (not served here): a plain empty dialog with the kit's cancel and width settings.
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class TUIKitDialog {
    private final Context mContext;
    protected Dialog dialog;

    public TUIKitDialog(Context context) {
        mContext = context;
    }

    /** Creates the dialog; call it before the setters and show(). */
    public TUIKitDialog builder() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new LinearLayout(mContext));
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return this;
    }

    /** Width as a fraction of the screen's width. */
    public TUIKitDialog setDialogWidth(float ratio) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * ratio);
        dialog.getWindow().setAttributes(params);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
