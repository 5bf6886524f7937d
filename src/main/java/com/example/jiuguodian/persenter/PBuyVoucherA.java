/*
 * Lists the vouchers on sale for a country and places an order for the ones the user picked, for
 * BuyVoucherActivity. getBuyVoucherList sends the country, logs the map returned by addSign and
 * hands the parsed BuyVoucherListBean to the view. getSubmitBuyVoucherOrder takes that bean's
 * coupon list back and keeps the coupons marked for purchase. It sends them, Base64-encoded as
 * JSON, with the stored token. Results reach the view only while one is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;
import com.example.jiuguodian.bean.VoucherOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.BuyVoucherActivity;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.RxEncodeTool;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PBuyVoucherA extends XPresent<BuyVoucherActivity> {
    public void getBuyVoucherList(String country) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("country", country);
        Map<String, String> a = Constant.addSign(map);
        // Each entry of the map returned by addSign is logged, showing the exact parameters this
        // request sends.
        for (Map.Entry<String, String> temp : a.entrySet()) {
            Logger.d("代金券列表：a.getKey() = %s ,a.getValue() = %s", temp.getKey(), temp.getValue());
        }
        Api.getRequestService().getBuyVoucherData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BuyVoucherListBean>() {
                    // A failed list request is ignored; the view gets no callback.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BuyVoucherListBean a) {
                        if (getV() != null) {
                            getV().getBuyVoucherListResult(a);
                        }

                    }
                });
    }

    public void getSubmitBuyVoucherOrder(List<BuyVoucherListBean.CouponListBean> couponListBeans) {
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        VoucherOrderBean voucherOrderBean = new VoucherOrderBean();
        ArrayList<VoucherOrderBean.ListBean> temp = new ArrayList<>();
        for (int i = 0; i < couponListBeans.size(); i++) {
            // Only coupons whose isBuy() is true are ordered, e.g. three coupons with the first
            // and third marked give a list of two entries, each holding the coupon id and its
            // quantity as text (qty 2 becomes "2"); if none is marked, an empty list is still
            // sent.
            if (couponListBeans.get(i).isBuy()) {
                VoucherOrderBean.ListBean lb = new VoucherOrderBean.ListBean();
                lb.setCouponId(couponListBeans.get(i).getId());
                lb.setQty(couponListBeans.get(i).getQty() + "");
                temp.add(lb);
            }

        }
        voucherOrderBean.setList(temp);
        // The order bean becomes JSON, then bytes in the platform default charset, then Base64
        // text sent as couponIdList; it is put before addSign so it is part of the map addSign
        // receives.
        map.put("couponIdList", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(voucherOrderBean).getBytes()));
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getBuyVoucherOrderData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<VoucherBuyOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            // A failed order shows the error's message as a short toast; a
                            // successful one passes the VoucherBuyOrderBean to
                            // getBuyVoucherOrderResult.
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(VoucherBuyOrderBean a) {
                        if (getV() != null) {
                            getV().getBuyVoucherOrderResult(a);
                        }

                    }
                });
    }
}
