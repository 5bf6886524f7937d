/*
 * Runs an Alipay payment for a prepared order string on a background thread and reports the
 * outcome to a listener. aliPay starts a thread that calls PayTask.payV2 with orderInfo. That
 * thread packs the result map and the listener into a Message for the shared static mHandler.
 * handleMessage wraps the map in PayResult and calls onSuccess or onError with the result text.
 * The handler is created once, when the class is initialised, and is bound to the Looper of that
 * thread.
 */
package com.example.jiuguodian.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.vondear.rxfeature.module.alipay.AliPayModel;
import com.vondear.rxfeature.module.alipay.PayResult;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

import java.util.Map;

/**
 * Describe: 阿里支付业务类
 */

public class MyAliPayTool {
    /**
     * Message.what tag for a payment result; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // obj is an Object[] laid out as {result map, listener}, the order written in
                    // run().
                    Object[] data = (Object[]) msg.obj;
                    PayResult payResult = new PayResult((Map<String, String>) data[0]);
                    OnSuccessAndErrorListener listener = (OnSuccessAndErrorListener) data[1];
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.onSuccess(resultInfo);

                    } else {
                        // Any status other than "9000", including a missing one, goes to onError
                        // with the same result text.
                        listener.onError(resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void aliPay(final Activity activity, String APPID, boolean RSA2, String PID, AliPayModel aliPayModel,
                              OnSuccessAndErrorListener onSuccessAndErrorListener, String notifyUrl, final String orderInfo) {
        final OnSuccessAndErrorListener listener = onSuccessAndErrorListener;
        MyAliPayOrderTool.buildMyOrderParamMap(APPID, RSA2,
                aliPayModel.getOutTradeNo(), aliPayModel.getName(), aliPayModel.getMoney(), aliPayModel.getDetail(), notifyUrl);
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The listener travels inside the message because the static handler holds no
                // per-call state; each payment carries its own listener.
                msg.obj = new Object[]{result, listener};
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
