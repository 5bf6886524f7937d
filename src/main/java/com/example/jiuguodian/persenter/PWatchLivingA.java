/*
 * Pages through a live room's goods. roomNo and the page number are signed and sent. Each
 * LivingShopListBean reply goes to WatchLivingActivity together with the page it asked for.
 * Failures are only logged.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for WatchLivingActivity. It loads the goods of a live room page by page.
 */
public class PWatchLivingA extends XPresent<WatchLivingActivity> {

    /**
     * 直播间商品列表. page goes out as currentPage and is handed back with the result.
     */
    public void getShopList(String roomNo, final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomNo", roomNo);
        // The int page is sent as its decimal text, so 3 becomes "3".
        map.put("currentPage", page + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getShopListData(mapAddSign)
                .compose(XApi.<LivingShopListBean>getApiTransformer())
                .compose(XApi.<LivingShopListBean>getScheduler())
                .subscribe(new ApiSubscriber<LivingShopListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // No callback on failure, so the view is not told which page failed.
                        Logger.d("直播商品 error = %s", error);
                    }

                    @Override
                    public void onNext(LivingShopListBean livingShopListBean) {
                        if (getV() != null) {
                            // page is the value captured at call time, so each reply is paired
                            // with its own request even when several are in flight.
                            getV().getLivingShopListResult(livingShopListBean, page);
                        }
                    }
                });
    }
}
