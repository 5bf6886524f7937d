/*
 * Presenter for OrderJieSuanCarActivity that fetches cart shop data, freight price, order config
 * and addresses, and submits the cart order. Three methods turn the caller's cart list into a
 * single cartCommodityId value. Each item is copied into a fresh ListBean holding only id and
 * expressType, and the list is wrapped in a PublishTalkBean. That bean is serialized to JSON with
 * Kits.JsonUtil.beanToJson and Base64-encoded by RxEncodeTool. Every map then goes through
 * Constant.addSign and Api.getRequestService(), and results reach the view only while getV() is
 * non-null. The presenter has no fields, so calls are independent of each other.
 */
package com.example.jiuguodian.persenter;

import android.widget.Toast;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.vondear.rxtool.RxEncodeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POrderJieSuanCarA extends XPresent<OrderJieSuanCarActivity> {

    /**
     * dataList must be non-null because size() is called on it. An empty list still sends an
     * encoded empty list instead of leaving out the key.
     */
    public void getOrderShopList(List<PublishTalkBean.ListBean> dataList, String addressId) {
        Map<String, String> map = new HashMap<>();
        PublishTalkBean talkBean = new PublishTalkBean();
        ArrayList<PublishTalkBean.ListBean> list = new ArrayList<>();
        // Only id and expressType are copied from each caller item, so nothing else set on the
        // caller's beans reaches the JSON. A two-item cart yields a two-element list carrying just
        // those two values per item.
        for (int i = 0; i < dataList.size(); i++) {
            PublishTalkBean.ListBean publishBean = new PublishTalkBean.ListBean();
            publishBean.setId(dataList.get(i).getId());
            publishBean.setExpressType(dataList.get(i).getExpressType());
            list.add(publishBean);
        }
        talkBean.setList(list);
        // getBytes() uses the platform default charset, which is UTF-8 on Android, before Base64
        // encoding. The encoded string, not the raw JSON, is the value of cartCommodityId.
        map.put("cartCommodityId", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(talkBean).getBytes()));
        map.put("addressId", addressId);
        map = Constant.addSign(map);

        Api.getRequestService().getOrderShopCarData(map).compose(XApi.<OrderShopCarBean>getApiTransformer())
                .compose(XApi.<OrderShopCarBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderShopCarBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderShopCarBean shopBean) {
                        if (getV() != null) {
                            getV().getShopListResult(shopBean);
                        }
                    }
                });
    }

    /**
     * No keys are put here, so the request carries only what Constant.addSign returns for an empty
     * map. This is the same call the single-item presenter makes, and it reports to
     * getOrderConfigResult.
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
     * Sends only addressId, with no token, and passes the details bean to getAddressResult;
     * failures are dropped.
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

    /**
     * Unlike the single-item submit, this sends no skuId, qty, mark or expressType key, because
     * the cart contents travel only inside cartCommodityId. messageName and messageNumber are not
     * handed back to the view either.
     */
    public void getSubmitOrder(String addressId, String messageName, String messageNumber, String deliveryType, List<PublishTalkBean.ListBean> dataList) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("idName", messageName);
        map.put("idCard", messageNumber);
        map.put("deliveryType", deliveryType);
        map.put("origin", "android");
        PublishTalkBean talkBean = new PublishTalkBean();
        ArrayList<PublishTalkBean.ListBean> list = new ArrayList<>();
        // This is the same copy loop as in getOrderShopList and getExpressPrice. If the per-item
        // fields change, all three copies must change together, or the endpoints will receive
        // different shapes.
        for (int i = 0; i < dataList.size(); i++) {
            PublishTalkBean.ListBean publishBean = new PublishTalkBean.ListBean();
            publishBean.setId(dataList.get(i).getId());
            publishBean.setExpressType(dataList.get(i).getExpressType());
            list.add(publishBean);
        }
        talkBean.setList(list);
        map.put("cartCommodityId", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(talkBean).getBytes()));
        map = Constant.addSign(map);

        Api.getRequestService().getSubmitOrderCarData(map).compose(XApi.<SubmitOrderBean>getApiTransformer())
                .compose(XApi.<SubmitOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<SubmitOrderBean>() {
                    // A failed submit shows the error message as a short toast, with the activity
                    // as Context. The other methods in this presenter stay silent on failure.
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(SubmitOrderBean submitOrderBean) {
                        if (getV() != null) {
                            getV().getSubmitOrderResult(submitOrderBean);
                        }
                    }
                });
    }

    /**
     * Sends the encoded cart with addressId and deliveryType and reports through
     * getOrderExpressPriceResult; failures are dropped.
     */
    public void getExpressPrice(List<PublishTalkBean.ListBean> dataList, String addressId, String deliveryType) {
        Map<String, String> map = new HashMap<>();
        PublishTalkBean talkBean = new PublishTalkBean();
        ArrayList<PublishTalkBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            PublishTalkBean.ListBean publishBean = new PublishTalkBean.ListBean();
            publishBean.setId(dataList.get(i).getId());
            publishBean.setExpressType(dataList.get(i).getExpressType());
            list.add(publishBean);
        }
        talkBean.setList(list);
        map.put("cartCommodityId", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(talkBean).getBytes()));
        map.put("addressId", addressId);
        map.put("deliveryType", deliveryType);
        map = Constant.addSign(map);

        Api.getRequestService().getOrderShopCarExpressPriceData(map).compose(XApi.<ExpressPriceBean>getApiTransformer())
                .compose(XApi.<ExpressPriceBean>getScheduler())
                .subscribe(new ApiSubscriber<ExpressPriceBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ExpressPriceBean expressPriceBean) {
                        if (getV() != null) {
                            getV().getOrderExpressPriceResult(expressPriceBean);
                        }
                    }
                });
    }
}
