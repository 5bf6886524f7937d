/*
 * Loads one order's details and sends confirm-receipt and cancel requests for it, handing each
 * reply to MyOrderDetailsActivity. Each request carries only the signed order id and no token.
 * Failure handling differs per method. The details load only logs, confirm-receipt says nothing,
 * and cancel logs and also shows the error message in a Toast.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyOrderDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyOrderDetailsActivity. It loads one order and confirms receipt of it or cancels
 * it; like PMyOrderA, these requests carry the order id alone.
 */
public class PMyOrderDetailsA extends XPresent<MyOrderDetailsActivity> {

    /**
     * 订单详情
     */
    public void getOrderDetails(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getOrderDetailsData(mapAddSign)
                .compose(XApi.<OrderDetailsBean>getApiTransformer())
                .compose(XApi.<OrderDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed details load is only logged, and the activity gets no callback
                        // to replace its waiting state.
                        Logger.d("订单详情 error = %s", error);
                    }

                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        // A reply that arrives after the activity is gone is dropped instead of
                        // reaching a null view.
                        if (getV() != null) {
                            getV().getOrderDetailsResult(orderDetailsBean);
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    public void getSureReceive(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getSureReceiveData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    // Unlike getCancelOrder, a failed confirm-receipt is neither logged nor shown,
                    // so the activity gets no signal at all.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getSureReceiveResult(appSuccessBean);
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    public void getCancelOrder(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getCancelOrderData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("取消订单 error = %s", error);
                        // getV() is passed to Toast.makeText as the Context, so this check also
                        // keeps the Toast from being built without one once the activity is
                        // detached.
                        if (getV() != null) {
                            // The text shown is the NetError message exactly as received, for the
                            // short duration.
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getCancelOrderResult(appSuccessBean);
                        }
                    }
                });
    }
}
