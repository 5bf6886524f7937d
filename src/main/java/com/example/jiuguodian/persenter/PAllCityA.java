/*
 * Loads the full city list and the recommended city list for AllCityActivity. Both methods start
 * from an empty map, so each request carries only what Constant.addSign returns. Each method logs
 * every entry of that returned map, sends it, and hands the parsed bean to the matching view
 * callback while a view is attached. Failures are ignored in both methods, and the view is not
 * told.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AllCityActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PAllCityA extends XPresent<AllCityActivity> {
    public void getAllCityList() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> a = Constant.addSign(map);
        // Logging the map returned by addSign rather than the empty input shows exactly which
        // parameters this request sends.
        for (Map.Entry<String, String> temp : a.entrySet()) {
            Logger.d("城市国家列表：a.getKey() = %s ,a.getValue() = %s", temp.getKey(), temp.getValue());
        }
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

    public void getRecommentCityList() {
        HashMap<String, String> map = new HashMap<>();
        // Same empty-map pattern as getAllCityList, but against the recommended-city endpoint and
        // with its own log prefix.
        Map<String, String> a = Constant.addSign(map);
        for (Map.Entry<String, String> temp : a.entrySet()) {
            Logger.d("城市推荐城市：a.getKey() = %s ,a.getValue() = %s", temp.getKey(), temp.getValue());
        }
        Api.getRequestService().getRecommendCityData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<RecommendCityBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(RecommendCityBean a) {
                        if (getV() != null) {
                            getV().getRecommendCityDataResult(a);
                        }

                    }
                });
    }
}
