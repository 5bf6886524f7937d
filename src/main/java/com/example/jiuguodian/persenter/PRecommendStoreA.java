/*
 * Fetches the list of shop types for RecommendStoreActivity with one signed request that has no
 * parameters of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.RecommendStoreActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for RecommendStoreActivity: loads the shop types.
 */
public class PRecommendStoreA extends XPresent<RecommendStoreActivity> {

    /**
     * 获取店铺类别
     */
    public void getRecommendStore() {
        // An empty map is still passed through addSign, and the map it returns is what gets sent,
        // so this request goes out in the same form as the others.
        Map<String, String> mapAddSign = Constant.addSign(new HashMap<String, String>());
        Api.getRequestService().getRecommendStoreData(mapAddSign)
                .compose(XApi.<RecommendStoreBean>getApiTransformer())
                .compose(XApi.<RecommendStoreBean>getScheduler())
                .subscribe(new ApiSubscriber<RecommendStoreBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures are only logged, and the activity receives no callback for
                        // them.
                        Logger.d("店铺类别 error = %s", error);
                    }

                    @Override
                    public void onNext(RecommendStoreBean recommendStoreBean) {
                        if (getV() != null) {
                            // The bean reaches the activity only while it is attached.
                            getV().getRecommendStoreResult(recommendStoreBean);
                        }
                    }
                });
    }
}
