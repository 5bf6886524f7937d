/*
 * Provides a bottom-anchored dialog built from the same map-choice layout, without wiring any
 * clicks itself. The constructor stores the context, inflates and attaches the layout, then looks
 * up the four rows, which callers fetch through the getters to attach listeners or hide options.
 */
package com.example.jiuguodian.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.jiuguodian.R;

public class MapPop2 extends Dialog {
    private Context mContext;
    private TextView tv_gaoDe,tvBaiDu,tvTengXun,tvCancel;

    public MapPop2(Context context) {
        this(context, R.style.bottomPayDialog);
    }

    public MapPop2(Context mContext, int themeResId) {
        super(mContext, themeResId);
        // mContext must be set before setDialogContentView, which inflates with it.
        this.mContext = mContext;
        setDialogContentView();
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_pop, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full screen width and a height that
        // fits the content.
        window.setLayout(-1, -2);
        tv_gaoDe = $(view, R.id.tv_gaoDe);
        tvBaiDu = $(view, R.id.tv_baiDu);
        tvTengXun = $(view, R.id.tv_tengXun);
        tvCancel = $(view, R.id.tv_cancel);
    }

    /**
     * Returns null when parent is null; the cast is unchecked, so a wrong target type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId) {
        if (parent == null) return null;
        return (T) parent.findViewById(viewId);
    }
    public TextView getTv_gaoDe() {
        return tv_gaoDe;
    }

    /**
     * The setters only replace the stored reference; the view shown in the dialog is not changed.
     */
    public void setTv_gaoDe(TextView tv_gaoDe) {
        this.tv_gaoDe = tv_gaoDe;
    }

    public TextView getTvBaiDu() {
        return tvBaiDu;
    }

    public void setTvBaiDu(TextView tvBaiDu) {
        this.tvBaiDu = tvBaiDu;
    }

    public TextView getTvTengXun() {
        return tvTengXun;
    }

    public void setTvTengXun(TextView tvTengXun) {
        this.tvTengXun = tvTengXun;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }
}
