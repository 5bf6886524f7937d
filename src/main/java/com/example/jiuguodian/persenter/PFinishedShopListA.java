/*
 * Sends a signed request that carries only the stored token and passes the bought-goods reply to
 * the activity. On failure it only logs, so the activity gets no callback.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.FinishedShopListActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for FinishedShopListActivity. It loads the goods the member has bought.
 */
public class PFinishedShopListA extends XPresent<FinishedShopListActivity> {

    /**
     * 获取已购买商品
     */
    public void getFinishedShop() {
        // The token is read at call time, so one saved after login is used. With none stored, an
        // empty string goes out.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The signed copy from addSign is what gets sent; any parameter put into map after this
        // line would be lost.
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getFinishedShopData(mapAddSign)
                .compose(XApi.<FinishedShopListBean>getApiTransformer())
                .compose(XApi.<FinishedShopListBean>getScheduler())
                .subscribe(new ApiSubscriber<FinishedShopListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("已购买商品 error = %s", error);
                    }

                    @Override
                    public void onNext(FinishedShopListBean finishedShopListBean) {
                        // Skipped when the view has detached, so a late reply is dropped.
                        if (getV() != null) {
                            getV().getFinishedShopResult(finishedShopListBean);
                        }
                    }
                });
    }
}
