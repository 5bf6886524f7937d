/*
 * Loads the same full list as PAllCityA but delivers it to AllNationActivity. It uses the same
 * getAllCityData request and the same AllCityBean response. The request map starts empty, so only
 * what Constant.addSign returns is sent. The result reaches the view only while one is attached,
 * and failures are ignored without notice.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AllNationActivity;

import java.util.HashMap;
import java.util.Map;

public class PAllNationA extends XPresent<AllNationActivity> {
    public void getAllCityList() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getAllCityData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AllCityBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AllCityBean a) {
                        if (getV() != null) {
                            getV().getAllCityDataResult(a);
                        }

                    }
                });
    }
}
