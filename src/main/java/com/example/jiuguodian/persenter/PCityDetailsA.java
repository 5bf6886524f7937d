/*
 * Fetches the city detail list for one parent id and division name, and hands the parsed
 * CityDetailsBean to CityDetailsActivity. The two parameters go through Constant.addSign, and
 * every resulting entry is logged. The request then runs through XApi's transformer and scheduler
 * before the result reaches the view.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.CityDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PCityDetailsA extends XPresent<CityDetailsActivity> {
    public void getCityDetailsData(String parentId, String foreignDivisionName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("foreignDivisionName", foreignDivisionName);
        // The map returned by addSign, not the two-entry map built above, is both logged and sent,
        // so any entries it adds also show up in the log.
        Map<String, String> map1 = Constant.addSign(map);
        for (Map.Entry entry : map1.entrySet()) {
            Logger.d("城市国家列表：" + "a.getKey() = %s ,a.getValue() = %s", entry.getKey(), entry.getValue());
        }
        Api.getRequestService()
                .getCityDetailsList(map1)
                .compose(XApi.<CityDetailsBean>getApiTransformer())
                .compose(XApi.<CityDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<CityDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(CityDetailsBean cityDetailsBean) {
                        // getV() can return null when no view is attached, and in that case the
                        // result is dropped.
                        if (getV() != null) {
                            getV().getCityDetailsResult(cityDetailsBean);
                        }
                    }
                });
    }
}
