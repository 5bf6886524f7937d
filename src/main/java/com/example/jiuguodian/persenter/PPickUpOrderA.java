/*
 * Loads the member's self-pickup order list with the stored token and sends confirm-receipt and
 * cancel requests for one order, delivering each reply to MyPickUpOrderActivity. The list call
 * only logs its failures. The two order actions also show the error message in a Toast. Confirm
 * and cancel are built as in PMyOrderDetailsA, with the order id as their only parameter.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyPickUpOrderActivity;
import com.example.jiuguodian.utils.Logger;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyPickUpOrderActivity. It loads the member's self-pickup orders and confirms
 * receipt of an order or cancels it, as PMyOrderA does.
 */
public class PPickUpOrderA extends XPresent<MyPickUpOrderActivity> {

    /**
     * 自提订单列表
     */
    public void getOrderPickUp() {
        // If no token is stored, an empty string is sent, so the list request still goes out.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The map holds only the token, so no paging or filter parameter is sent with this
        // request.
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getOrderPickUpListData(mapAddSign)
                .compose(XApi.<MyOrderListBean>getApiTransformer())
                .compose(XApi.<MyOrderListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyOrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("自提订单 error = %s", error);
                    }

                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        if (getV() != null) {
                            // The reply is parsed as MyOrderListBean and delivered through
                            // getMyOrderListResult.
                            getV().getMyOrderListResult(myOrderListBean);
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
                    @Override
                    protected void onFail(NetError error) {
                        // A failed confirm is logged here and also shown to the user below, unlike
                        // in PMyOrderDetailsA, where it says nothing.
                        Logger.d("确认收货 error = %s", error);
                        // getV() serves as the Toast's Context, so the null check also stops a
                        // Toast from being built once the activity is gone.
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            // This presenter does not call getOrderPickUp again after a confirm;
                            // refreshing the list is left to the activity.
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
                        // A failed cancel is both logged and shown, using the message text from
                        // the NetError.
                        Logger.d("取消订单 error = %s", error);
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            // The result is delivered only while the activity is still attached.
                            getV().getCancelOrderResult(appSuccessBean);
                        }
                    }
                });
    }
}
