/*
 * Fetches the member's voucher list for one status using the stored token, and passes the parsed
 * list to MyUnVoucherFragment. The request is the same one the other two voucher presenters send.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.fragment.voucher.MyUnVoucherFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyUnVoucherFragment. It loads the member's vouchers of one status (0 unused, 1 used, 2
 * expired).
 */
public class PMyVoucherF extends XPresent<MyUnVoucherFragment> {

    /**
     * 我的优惠券列表
     */
    public void getVoucherList(int status) {
        // If no token is stored, an empty string is sent instead, so the request still goes out.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The int status is sent as text; for example, 0 becomes "0". No range check is made here.
        map.put("status", status + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getMyVoucherListData(mapAddSign)
                .compose(XApi.<MyVoucherListBean>getApiTransformer())
                .compose(XApi.<MyVoucherListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyVoucherListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures are only logged. The fragment gets no callback, so it cannot
                        // tell a failed load from one that is still pending.
                        Logger.d("我的优惠券 error = %s", error);
                    }

                    @Override
                    public void onNext(MyVoucherListBean myVoucherListBean) {
                        // The list reaches the fragment only while it is attached to this
                        // presenter.
                        if (getV() != null) {
                            getV().getVoucherListResult(myVoucherListBean);
                        }
                    }
                });
    }
}
