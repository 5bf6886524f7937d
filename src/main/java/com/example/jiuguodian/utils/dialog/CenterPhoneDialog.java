/*
 * A centred 300 dp dialog that shows the service number, read from the service_phone string
 * resource with a label in front. The number is filled in at construction. The caller reads the
 * text back through getEditText and sets the sure and cancel listeners, so any action on a tap
 * happens there. Touching outside cancels it.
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
import com.vondear.rxtool.RxImageTool;

/**
 * 客服电话: shows "电话：" and the service number (the service_phone setting); sure dials it.
 */
public class CenterPhoneDialog extends Dialog {

    private Context mContext;
    private TextView editText;
    private TextView sureView;
    private TextView cancelView;

    public TextView getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public CenterPhoneDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_center_phone, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(RxImageTool.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);

        // The text is set right after this lookup, so the layout must contain tv_phone_number, or
        // setText would throw on null.
        editText = $(view, R.id.tv_phone_number);
        // The caller strips "电话：" again before dialling.
        editText.setText("电话：" + mContext.getString(R.string.service_phone));
        sureView = $(view, R.id.tv_phone_sure);
        cancelView = $(view, R.id.tv_phone_cancel);
    }

    /**
     * A null parent or an absent id gives null; the cast is unchecked until the value is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
