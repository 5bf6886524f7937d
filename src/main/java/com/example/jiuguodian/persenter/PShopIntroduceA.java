/*
 * Presenter for the store introduction screen. Both methods build a parameter map, pass it through
 * Constant.addSign, send it via Api.getRequestService(), and run it through XApi's API transformer
 * and then its scheduler. Replies reach ShopIntroduceActivity through getStoreDetailsResult or
 * getMainAttactionResult, and only while the view is still attached. A failed detail load is only
 * logged, while a failed follow request reaches neither the log nor the view.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.utils.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for ShopIntroduceActivity. It loads the store page and follows or unfollows the store.
 */
public class PShopIntroduceA extends XPresent<ShopIntroduceActivity> {

    /**
     * 门店详情. nextOffset is the offset of the store's goods page ("0" for the first).
     */
    public void getStoreIntroductData(String shopId, String token, String nextOffset) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        map.put("next_offset", nextOffset);
        // The request carries the signed map returned by addSign, not the raw map.
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getStoreDetailsData(mapAddSign)
                .compose(XApi.<StoreDetailsBean>getApiTransformer())
                .compose(XApi.<StoreDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<StoreDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("实体店面 error = %s", error);
                    }

                    @Override
                    public void onNext(StoreDetailsBean storeDetailsBean) {
                        // getV() is null once the view has detached, such as when the screen
                        // closes before the reply arrives; the result is then dropped.
                        if (getV() != null) {
                            // getStoreDetailsResult declares IOException, which is caught here and
                            // only printed, so the screen keeps what it already showed.
                            try {
                                getV().getStoreDetailsResult(storeDetailsBean);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 门店 关注/取消关注. isCollect is the state before the tap and is handed back with the result.
     */
    public void getMainAttaction(String shopId, String token, final String isCollect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        // isCollect is sent unchanged, and the same final value is captured by the callback below.
        map.put("isCollect", isCollect);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getMainAttactionData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    // Left empty, so the screen is never told that the follow request failed.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getMainAttactionResult(appSuccessBean, isCollect);
                        }
                    }
                });
    }
}
