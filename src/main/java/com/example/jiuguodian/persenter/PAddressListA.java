/*
 * Requests the address list and passes the parsed AllAddressListBean to AddressListActivity while
 * a view is attached. The request map holds only the stored token, which is empty if none is
 * saved. That map goes through Constant.addSign, and the returned map is what is sent. A failed
 * request produces no callback, so the screen gets no signal that loading stopped.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AddressListActivity;

import java.util.HashMap;
import java.util.Map;

public class PAddressListA extends XPresent<AddressListActivity> {
    public void getAddressListData() {
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getAddressList(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AllAddressListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AllAddressListBean a) {
                        if (getV() != null) {
                            getV().getAddressListResult(a);
                        }

                    }
                });
    }
}
