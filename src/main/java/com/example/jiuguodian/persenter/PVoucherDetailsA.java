/*
 * Loads one voucher's details. The stored login token and the voucherId are signed and sent. The
 * MyVoucherListDetailsBean reply is handed to VoucherDetailsActivity's getVoucherListDetailsResult
 * while the view is attached. Failures are logged and not passed on.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.VoucherDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for VoucherDetailsActivity. It loads one of the member's vouchers with its codes.
 */
public class PVoucherDetailsA extends XPresent<VoucherDetailsActivity> {

    /**
     * 优惠券详情
     */
    public void getVoucherDetails(String voucherId) {
        // The token is read from SharedPref at call time; when none is stored, the empty default
        // is sent with the request.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("voucherId", voucherId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getMyVoucherDetailsData(mapAddSign)
                .compose(XApi.<MyVoucherListDetailsBean>getApiTransformer())
                .compose(XApi.<MyVoucherListDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<MyVoucherListDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Only logged; the view gets no failure callback and keeps whatever it
                        // showed before.
                        Logger.d("优惠券详情 error = %s", error);
                    }

                    @Override
                    public void onNext(MyVoucherListDetailsBean myVoucherListDetailsBean) {
                        // getV() is null after the screen detaches, and the reply is then ignored.
                        if (getV() != null) {
                            getV().getVoucherListDetailsResult(myVoucherListDetailsBean);
                        }
                    }
                });
    }
}
