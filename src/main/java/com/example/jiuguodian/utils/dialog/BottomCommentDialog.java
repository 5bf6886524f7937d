/*
 * Bottom-anchored comment dialog built from dialog_bottom_comment, with a list, a text input and a
 * submit view exposed through getters so callers fill the list and handle the submit. Its height
 * is fixed rather than wrapped to content, and touching outside it dismisses it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomCommentDialog extends Dialog {

    private Context mContext;

    private RecyclerView commentRecyclerView;
    private EditText commentText;
    private TextView commentSubmit;

    public RecyclerView getCommentRecyclerView() {
        return commentRecyclerView;
    }

    public void setCommentRecyclerView(RecyclerView commentRecyclerView) {
        this.commentRecyclerView = commentRecyclerView;
    }

    public EditText getCommentText() {
        return commentText;
    }

    public void setCommentText(EditText commentText) {
        this.commentText = commentText;
    }

    public TextView getCommentSubmit() {
        return commentSubmit;
    }

    public void setCommentSubmit(TextView commentSubmit) {
        this.commentSubmit = commentSubmit;
    }

    public BottomCommentDialog(Context context) {
        // Uses the DialogAnimation style when no theme is given.
        this(context, R.style.DialogAnimation);
    }

    public BottomCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_comment, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // The height is a fixed 450 dp converted to pixels, so the list scrolls inside it; at a
        // density of 2.0 this is 900 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(450));

        // Each lookup depends on the id existing in dialog_bottom_comment; a missing id leaves
        // that field null.
        commentRecyclerView = $(view, R.id.comment_recycler);
        commentText = $(view, R.id.comment_text);
        commentSubmit = $(view, R.id.comment_submit);
    }


    /**
     * Returns null for a null parent; the unchecked cast means a wrong target type fails only when
     * the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
