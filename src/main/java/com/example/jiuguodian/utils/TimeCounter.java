/*
 * Drives a countdown shown in a TextView, in one of three text modes chosen by showType. The
 * constructor disables the view and records joinTime; each onTick rewrites the text, and onFinish
 * either restores and re-enables it (type 0) or hides it, then notifies the optional listener.
 */
package com.example.jiuguodian.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 倒计时的工具类
 */


public class TimeCounter extends CountDownTimer {

    private TextView button;
    private int mStringId;
    private int showType;
    private OnFinishListener listener;
    /**
     * For types 1 and 2 the text shows remaining time minus joinTime, and the countdown ends once
     * the remaining time reaches joinTime.
     */
    private long joinTime;
    public TimeCounter(long millisInFuture, long countDownInterval, TextView button, int stringId, int showType) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        button.setEnabled(false);
        this.showType = showType;
        this.joinTime = System.currentTimeMillis();
        this.mStringId = stringId;

    }

    public TimeCounter(long millisInFuture, long countDownInterval, TextView button,
                       int stringId, int showType, OnFinishListener listener) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        button.setEnabled(false);
        this.showType = showType;
        this.joinTime = System.currentTimeMillis();
        this.mStringId = stringId;
        this.listener = listener;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (showType == 0) {
            // Integer division truncates, so 59999 ms left shows 59.
            button.setText(millisUntilFinished / 1000 + "秒后重发");
        } else if (showType == 1) {
            // While joinTime still holds the clock value taken at construction, a remaining time
            // shorter than it finishes at once, so setJoinTime must lower it before ticks for this
            // branch to show text; e.g. 90000 left with joinTime 30000 shows getDownTimer(60000).
            if (millisUntilFinished <= joinTime) {
                // The timer is cancelled first, so later ticks and the real finish do not run
                // onFinish again.
                cancel();
                onFinish();
                return;
            }
            button.setText("支付倒计时：" + DateUtils.getDownTimer(millisUntilFinished - joinTime) + "秒");
        } else {
            if (millisUntilFinished <= joinTime) {
                cancel();
                onFinish();
                return;
            }
            button.setText(DateUtils.getDownTimer(millisUntilFinished - joinTime) + "秒后会自动为您取消该订单");
        }

    }

    public void setJoinTime(long joinTime,int showType){
        this.joinTime = joinTime;
        this.showType = showType;
    }

    @Override
    public void onFinish() {
        if (showType == 0) {
            // mStringId is used as a string resource id here.
            button.setText(mStringId);
            button.setEnabled(true);
        } else {
            button.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onTimeFinish();
        }
    }


    public interface OnFinishListener {
        void onTimeFinish();
    }

}
