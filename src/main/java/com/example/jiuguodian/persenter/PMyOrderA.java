/*
 * Backs MyOrderActivity's order screen. It loads the order list filtered by payment and delivery
 * status, confirms receipt and cancels orders. Each call signs its map with Constant.addSign and
 * reports success to the activity through a result callback. The list request carries the stored
 * token, while confirm and cancel put only the orderId into the map. A failed confirm or cancel
 * shows the error message as a short Toast when the activity is attached; a failed list request is
 * only logged.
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
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.utils.Logger;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class PMyOrderA extends XPresent<MyOrderActivity> {


    /*
      *  我的订单接口
      * */
    public void getMyOrderList(String paymentStatus, String deliverStatus) {
        // paymentStatus and deliverStatus are passed through unchanged as strings; their values
        // come from the caller.
        String token = SharedPref.getInstance().getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("paymentStatus", paymentStatus);
        map.put("deliverStatus", deliverStatus);

        Map<String, String> mapAddSign = Constant.addSign(map);

        // Logs every signed field, with the token value masked as ***.
        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("待发货请求：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().getMyOrderListData(mapAddSign)
                .compose(XApi.<MyOrderListBean>getApiTransformer())
                .compose(XApi.<MyOrderListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        if (getV() != null) {

                            getV().getMyOrderListResult(myOrderListBean);

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("待发货请求 error = %s", error);

                    }
                });
    }

    /*
  * 确认收货
  * */
    public void getSureReceive(String orderId) {

        // Only orderId goes into the map before signing.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);


        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getSureReceiveData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {

                        if (getV() != null) {

                            getV().getSureReceiveResult(appSuccessBean);

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("确认收货请求 error = %s", error);
                        // The activity serves as the Toast's Context, so the message is shown only
                        // while a view is attached; without one the error is only logged.
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*
 * 取消订单
 * */
    public void getCancelOrder(String orderId) {

        // Built the same way as getSureReceive: a signed map holding only orderId.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);


        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getCancelOrderData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {

                        if (getV() != null) {

                            getV().getCancelOrderResult(appSuccessBean);

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("取消订单请求 error = %s", error);
                        // Same failure handling as confirming receipt: the error is logged, then
                        // the NetError message is shown in a short Toast if the activity is still
                        // attached.
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
