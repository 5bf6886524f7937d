/*
 * Requests the shop list for one shopId. The id alone is signed by Constant.addSign and sent
 * through the request service. The RecommendStoreDetailsBean reply goes to StoreListActivity's
 * getRecommendStoreDetailsResult. No token is sent, and failures are only logged.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.StoreListActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for StoreListActivity. It loads the shop list for the id the screen was opened with
 * (its "shopId" extra).
 */
public class PStoreListA extends XPresent<StoreListActivity> {

    /**
     * 获取店铺列表
     */
    public void getRecommendStoreDetails(String shopId) {
        HashMap<String, String> map = new HashMap<>();
        // shopId is the only parameter before signing; HashMap accepts a null id and stores it as
        // is.
        map.put("shopId", shopId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getRecommendStoreDetailsData(mapAddSign)
                .compose(XApi.<RecommendStoreDetailsBean>getApiTransformer())
                .compose(XApi.<RecommendStoreDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<RecommendStoreDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure is only logged; StoreListActivity hears nothing of it.
                        Logger.d("店铺列表 error = %s", error);
                    }

                    @Override
                    public void onNext(RecommendStoreDetailsBean recommendStoreDetailsBean) {
                        // Skips the callback when the view has detached before the reply arrives.
                        if (getV() != null) {
                            getV().getRecommendStoreDetailsResult(recommendStoreDetailsBean);
                        }
                    }
                });
    }
}
