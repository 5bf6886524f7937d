/*
 * Presenter for OrderJieSuanActivity that fetches shop data for one skuId, loads the order config
 * and addresses, and submits the order. Each method builds a string map and passes it through
 * Constant.addSign. It then sends the map via Api.getRequestService() and forwards the response to
 * a view callback only while getV() is non-null. The only shared state is count, which numbers
 * calls of the first getOrderShopList overload in the debug log. The two getOrderShopList
 * overloads use the same endpoint with different keys. Both return the caller's position and type
 * arguments unchanged, so the view can tell which row a result belongs to.
 */
package com.example.jiuguodian.persenter;

import android.widget.Toast;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class POrderJieSuanA extends XPresent<OrderJieSuanActivity> {

    /**
     * Starts at 1 and grows by one per call of the first overload; it only labels log lines and is
     * never put into a request.
     */
    private int count = 1;

    /**
     * The argument order here is skuId, addressId, qty, while the other overload takes skuId, qty,
     * addressId. Both take mostly Strings, so swapped arguments still compile. This overload sends
     * expressDelivery, the other sends freightTemplateId.
     */
    public void getOrderShopList(String skuId, String addressId, String qty, String mark, String expressDelivery, final int spuPosition, final int expressPosition, final int type, String deliveryType) {
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("qty", qty);
        map.put("mark", mark);
        map.put("addressId", addressId);
        map.put("expressDelivery", expressDelivery);
        map.put("deliveryType", deliveryType);

        map = Constant.addSign(map);

        // Logs each key after signing, so entries added by addSign are printed too; on the first
        // call every line is tagged 1.
        for (Map.Entry entry : map.entrySet()) {
            Logger.d("订单结算 %s 请求参数：" + "a.getKey() = %s ,a.getValue() = %s", count,  entry.getKey(), entry.getValue());
        }
        // This increment runs before the response arrives, so onFail below reads the new value. A
        // failure of the first call logs 2, or a higher number if more calls were made meanwhile.
        count++;

        Api.getRequestService().getOrderShopData(map).compose(XApi.<OrderShopBean>getApiTransformer())
                .compose(XApi.<OrderShopBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderShopBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("订单结算 %s 请求失敗 = %s", count, error);
                    }

                    @Override
                    public void onNext(OrderShopBean shopBean) {
                        if (getV() != null) {
                            // spuPosition, expressPosition and type are final so the anonymous
                            // subscriber can capture them, and they are passed back untouched.
                            getV().getShopListResult(shopBean, spuPosition, expressPosition, type);
                        }
                    }
                });
    }

    /**
     * Same endpoint and view callback as the overload above, but it neither logs nor touches
     * count. Its onFail is empty, so a failure reaches neither the log nor the view.
     */
    public void getOrderShopList(String skuId, String qty, String addressId, String mark, String freightTemplateId,
                                 String deliveryType, final int spuPosition, final int expressPosition, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("qty", qty);
        map.put("addressId", addressId);
        map.put("mark", mark);
        map.put("freightTemplateId", freightTemplateId);
        map.put("deliveryType", deliveryType);
        map = Constant.addSign(map);

        Api.getRequestService().getOrderShopData(map).compose(XApi.<OrderShopBean>getApiTransformer())
                .compose(XApi.<OrderShopBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderShopBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderShopBean shopBean) {
                        if (getV() != null) {
                            getV().getShopListResult(shopBean, spuPosition, expressPosition, type);
                        }
                    }
                });
    }

    /**
     * No keys are put here; the request carries only what Constant.addSign returns for an empty
     * map.
     */
    public void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map = Constant.addSign(map);

        Api.getRequestService().getOrderConfigData(map).compose(XApi.<OrderConfigBean>getApiTransformer())
                .compose(XApi.<OrderConfigBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderConfigBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderConfigBean boolBean) {
                        if (getV() != null) {
                            getV().getOrderConfigResult(boolBean);
                        }
                    }
                });
    }

    /**
     * This request sends only the token; the address list goes to getAddressListResult, and
     * failures are dropped.
     */
    public void getAddressListData() {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map = Constant.addSign(map);

        Api.getRequestService().getAddressList(map).compose(XApi.<AllAddressListBean>getApiTransformer())
                .compose(XApi.<AllAddressListBean>getScheduler())
                .subscribe(new ApiSubscriber<AllAddressListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AllAddressListBean addressListBean) {
                        if (getV() != null) {
                            getV().getAddressListResult(addressListBean);
                        }
                    }
                });
    }

    /**
     * messageName and messageNumber are sent as idName and idCard and are also handed back with
     * the result, which is why they are final. origin is always the literal android.
     */
    public void getSubmitOrder(String addressId, final String messageName, final String messageNumber, String deliveryType, String expressType, String skuId, String qty, String mark) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("idName", messageName);
        map.put("idCard", messageNumber);
        map.put("deliveryType", deliveryType);
        map.put("expressType", expressType);
        //sku id
        map.put("skuId", skuId);
        map.put("mark", mark);
        map.put("origin", "android");
        map.put("qty", qty);
        map = Constant.addSign(map);

        Api.getRequestService().getSubmitOrderData(map).compose(XApi.<SubmitOrderBean>getApiTransformer())
                .compose(XApi.<SubmitOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<SubmitOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure is both logged and shown as a short toast. The toast uses the
                        // activity from getV() as its Context and is skipped when the view is
                        // gone.
                        Logger.d("RYQ_LOG 提交订单 error = %s", error);
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(SubmitOrderBean submitOrderBean) {
                        if (getV() != null) {
                            getV().getSubmitOrderResult(submitOrderBean, messageName, messageNumber);
                        }
                    }
                });
    }

    /**
     * Sends only addressId, with no token, and passes the details bean to getAddressResult.
     */
    public void getAddressDetails(String addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        map = Constant.addSign(map);
        Api.getRequestService().getAddressDetailsData(map).compose(XApi.<AddressDetailsBean>getApiTransformer())
                .compose(XApi.<AddressDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<AddressDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AddressDetailsBean addressDetailsBean) {
                        if (getV() != null) {
                            getV().getAddressResult(addressDetailsBean);
                        }
                    }
                });
    }
}
