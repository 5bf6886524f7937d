/*
 * Bottom-anchored, full-width dialog built from dialog_add_message that exposes four text views
 * (name, number, cancel, confirm) through getters so callers can fill them and handle clicks. The
 * views are looked up once, in the constructor, and touching outside the dialog dismisses it.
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

public class BottomAddMessageDialog extends Dialog {

    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        // The layout is already inflated in the constructor, so changing the context here does not
        // change the views on screen.
        this.mContext = mContext;
    }

    public TextView getTvMessageName() {
        return tvMessageName;
    }

    public void setTvMessageName(TextView tvMessageName) {
        // These setters only replace the stored reference; the getter then returns the new view,
        // not the one shown in the layout.
        this.tvMessageName = tvMessageName;
    }

    public TextView getTvMessageNumber() {
        return tvMessageNumber;
    }

    public void setTvMessageNumber(TextView tvMessageNumber) {
        this.tvMessageNumber = tvMessageNumber;
    }

    public TextView getTvMessageCancel() {
        return tvMessageCancel;
    }

    public void setTvMessageCancel(TextView tvMessageCancel) {
        this.tvMessageCancel = tvMessageCancel;
    }

    public TextView getTvMessageSure() {
        return tvMessageSure;
    }

    public void setTvMessageSure(TextView tvMessageSure) {
        this.tvMessageSure = tvMessageSure;
    }

    private TextView tvMessageName;
    private TextView tvMessageNumber;
    private TextView tvMessageCancel;
    private TextView tvMessageSure;

    public BottomAddMessageDialog(Context context) {
        // Uses the bottomPayDialog style when no theme is given.
        this(context, R.style.bottomPayDialog);
    }

    public BottomAddMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_message, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Each lookup depends on the id existing in dialog_add_message; a missing id leaves that
        // field null.
        tvMessageCancel = $(view, R.id.tv_message_cancel);
        tvMessageSure = $(view, R.id.tv_message_sure);
        tvMessageName = $(view, R.id.message_name);
        tvMessageNumber = $(view, R.id.message_number);
    }

    /**
     * Returns null for a null parent; the unchecked cast means a wrong target type fails only when
     * the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
