/*
 * A bottom sheet with two payment rows and a cancel button. The constructor builds it and finds
 * the views, and the caller attaches its own listeners through the getters. The dialog sets none
 * itself, so even cancel does nothing until the caller wires it. Touching outside still closes it.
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
import android.widget.TextView;

import com.example.jiuguodian.R;

/**
 * 底部支付方式选择: WeChat Pay, Alipay and cancel; the caller handles the taps.
 */
public class BottomPayDialog extends Dialog {

    private Context mContext;
    private LinearLayout llPayWeiXin;
    private LinearLayout llPayZhiFuBao;
    private TextView payCancel;

    public LinearLayout getLlPayWeiXin() {
        return llPayWeiXin;
    }

    public LinearLayout getLlPayZhiFuBao() {
        return llPayZhiFuBao;
    }

    public TextView getPayCancel() {
        return payCancel;
    }

    public BottomPayDialog(Context context) {
        super(context, R.style.bottomPayDialog);
        this.mContext = context;
        setDialogContentView();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * @des dialog布局xml
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_pay, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Bottom gravity plus MATCH_PARENT makes it a full-width sheet on the lower edge; the
        // height follows the layout.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        llPayWeiXin = $(view, R.id.ll_pay_weixin);
        llPayZhiFuBao = $(view, R.id.ll_pay_zhifubao);
        payCancel = $(view, R.id.tv_pay_cancel);
    }

    /**
     * This returns null when parent is null or the id is absent, so a layout without one of these
     * ids leaves that getter returning null.
     */
    protected <T extends View> T $(View parent, int viewId) {
        return (T) (parent == null ? null : parent.findViewById(viewId));
    }
}
