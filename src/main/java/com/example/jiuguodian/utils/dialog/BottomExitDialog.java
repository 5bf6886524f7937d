/*
 * A confirmation sheet pinned to the bottom of the screen at full width. The constructor inflates
 * the layout and looks up the message, sure and cancel views once. The caller then sets the text
 * and the click listeners through the getters, since the dialog wires none of them itself.
 * Touching outside cancels it.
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

/**
 * 底部确认框: a message (set by the caller) with sure and cancel.
 */
public class BottomExitDialog extends Dialog {

    private Context mContext;
    private TextView contentView;
    private TextView sureView;
    private TextView cancelView;

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public BottomExitDialog(Context context) {
        super(context, R.style.bottomPayDialog);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_exit, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT spans the screen width and WRAP_CONTENT keeps the height to what the layout
        // needs.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        contentView = $(view, R.id.tv_exit_content);
        sureView = $(view, R.id.tv_exit_sure);
        cancelView = $(view, R.id.tv_exit_cancel);
    }

    /**
     * This generic lookup lets each assignment skip a cast; an id naming another view type throws
     * ClassCastException at the assignment, and a missing id gives null.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
