/*
 * Bottom-anchored, full-width dialog built from dialog_add_address that exposes its add and cancel
 * text views through getters, so callers attach their own click handlers. Touching outside it
 * dismisses it.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jiuguodian.R;

public class BottomAddAddressDialog extends Dialog {

    private Context mContext;


    private TextView tvAdd;

    private TextView tvCancel;

    public TextView getTvAdd() {
        return tvAdd;
    }

    public void setTvAdd(TextView tvAdd) {
        this.tvAdd = tvAdd;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    public BottomAddAddressDialog(Context context) {
        // Uses the bottomPayDialog style when no theme is given.
        this(context, R.style.bottomPayDialog);
    }

    public BottomAddAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_address, null);
        this.setContentView(view);
        Window window = this.getWindow();
        // Pins the window to the screen bottom, full width, and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvAdd = $(view, R.id.tv_add);
        tvCancel = $(view, R.id.tv_cancel);

    }

    /**
     * Returns null for a null parent; the unchecked cast means a wrong target type fails only when
     * the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
