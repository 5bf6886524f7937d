/*
 * A centred dialog, 300 dp wide, with a title, one editable field and sure/cancel buttons. It only
 * builds and exposes the views. Reading the text, checking it and dismissing are all left to the
 * caller's listeners. Touching outside cancels it.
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
 * 中间编辑框: title, one line of text and sure/cancel (used to change the nickname).
 */
public class CenterEditResetUserName extends Dialog {

    private Context mContext;
    private TextView titleView;
    private EditText editText;
    private TextView sureView;
    private TextView cancelView;

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public CenterEditResetUserName(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_center_edit_name, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // dp2px converts 300 dp to pixels for the screen density (about 600 px at density 2.0), so
        // the dialog keeps the same physical width on any screen.
        window.setLayout(RxImageTool.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);

        titleView = $(view, R.id.tv_edit_title);
        editText = $(view, R.id.et_edit_content);
        sureView = $(view, R.id.tv_edit_sure);
        cancelView = $(view, R.id.tv_edit_cancel);
    }

    /**
     * Returns the view cast to the field's type; a wrong type surfaces as ClassCastException when
     * the field is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
