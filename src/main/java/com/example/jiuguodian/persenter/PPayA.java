/*
 * Presenter for PayActivity that sends payment requests for an order id or a coupon id and hands
 * the response to the view. Each method puts two values into a map, passes it through
 * Constant.addSign and sends it via Api.getRequestService(). A failure is shown as a short toast,
 * and a success is delivered only while getV() is non-null. getGoZFBPay and getGoZFBVoucherPay
 * both report through getPayOrderZFBResult, so that callback cannot tell from its argument which
 * method started the request.
 */
package com.example.jiuguodian.persenter;

import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.bean.WXBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.PayActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PPayA extends XPresent<PayActivity> {

    /**
     * The keys are orderId and mode; getGoWXPay sends its second value under payType instead.
     */
    public void getGoZFBPay(String orderId, String mode) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("mode", mode);
        map = Constant.addSign(map);//签名

        Api.getRequestService().getPayOrderData(map).compose(XApi.<PayZFBOrderBean>getApiTransformer())
                .compose(XApi.<PayZFBOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<PayZFBOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Toast needs a Context, so it is shown only while the activity returned
                        // by getV() still exists.
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(PayZFBOrderBean selectAddressBean) {
                        // This log runs before the view check, so the line appears even when the
                        // result is then dropped.
                        Logger.d("代金券 支付宝提交订单的接口");
                        if (getV() != null) {
                            getV().getPayOrderZFBResult(selectAddressBean);
                        }
                    }
                });
    }

    public void getGoWXPay(String orderId, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map = Constant.addSign(map);

        // Logs every key after signing, so values added by addSign are printed alongside orderId
        // and payType.
        for (Map.Entry entry : map.entrySet()) {
            Logger.d("微信订单提交：" + "a.getKey() = %s ,a.getValue() = %s", entry.getKey(),entry.getValue());
        }

        Api.getRequestService().getWxPayOrderData(map).compose(XApi.<WXBean>getApiTransformer())
                .compose(XApi.<WXBean>getScheduler())
                .subscribe(new ApiSubscriber<WXBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(WXBean selectAddressBean) {
                        if (getV() != null) {
                            getV().getPayOrderWXResult(selectAddressBean);
                        }
                    }
                });
    }

    /**
     * Sends ocCouponId instead of orderId to a separate endpoint; the response type, failure toast
     * and view callback are the same as in getGoZFBPay.
     */
    public void getGoZFBVoucherPay(String ocCouponId, String mode) {
        Map<String, String> map = new HashMap<>();
        map.put("ocCouponId", ocCouponId);
        map.put("mode", mode);
        map = Constant.addSign(map);//签名

        Api.getRequestService().getPayVoucherOrderData(map).compose(XApi.<PayZFBOrderBean>getApiTransformer())
                .compose(XApi.<PayZFBOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<PayZFBOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(PayZFBOrderBean selectAddressBean) {
                        if (getV() != null) {
                            getV().getPayOrderZFBResult(selectAddressBean);
                        }
                    }
                });
    }
}
