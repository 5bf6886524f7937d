/*
 * A bottom sheet with two share rows whose listeners the caller sets through the getters. Unlike
 * the other bottom dialogs, it wires its own cancel button, so it offers no getter for that
 * button.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.jiuguodian.R;

/**
 * 底部分享: share to a WeChat friend (share_wx) or to Moments (share_wq), or cancel.
 */
public class BottomShareDialog extends Dialog {

    private Context mContext;
    private LinearLayout share_wx;
    private LinearLayout share_wq;

    public LinearLayout getShare_wx() {
        return share_wx;
    }

    public LinearLayout getShare_wq() {
        return share_wq;
    }

    public BottomShareDialog(Context context) {
        super(context, R.style.bottomPayDialog);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        share_wx = $(view, R.id.share_wx);
        share_wq = $(view, R.id.share_wq);
        // The layout must contain tv_share_cancel, because the result is used without a null
        // check. Tapping it only dismisses the dialog.
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Casts to the type of the receiving field; a null parent or an unknown id yields null.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
