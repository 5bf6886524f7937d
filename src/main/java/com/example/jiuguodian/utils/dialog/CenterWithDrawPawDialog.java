/*
 * A centred 300 dp dialog with two password fields and sure/cancel buttons. It compares nothing
 * itself. Checking that both entries match and sending the password are left to whoever sets the
 * sure listener through the getters. Touching outside cancels it.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

/**
 * 设置提现密码: the password and its repetition, with sure/cancel.
 */
public class CenterWithDrawPawDialog extends Dialog {

    private Context mContext;
    private EditText editText;
    private EditText reEditText;
    private TextView sureView;
    private TextView cancelView;

    public EditText getEditText() {
        return editText;
    }

    public EditText getReEditText() {
        return reEditText;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public CenterWithDrawPawDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_center_withdraw_paw, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is fixed at 300 dp converted to pixels; the height wraps both fields and the
        // buttons.
        window.setLayout(RxImageTool.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);

        editText = $(view, R.id.et_paw);
        // The second field holds the repetition; nothing here links the two fields, so a mismatch
        // reaches the caller unchanged.
        reEditText = $(view, R.id.et_re_paw);
        sureView = $(view, R.id.tv_paw_sure);
        cancelView = $(view, R.id.tv_paw_cancel);
    }

    /**
     * A typed lookup that gives null when parent is null or the id is absent.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
