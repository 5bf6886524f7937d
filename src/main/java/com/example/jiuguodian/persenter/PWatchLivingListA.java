/*
 * Loads the on-air live rooms one page at a time. Only currentPage is signed and sent, with no
 * token. The LivingListBean reply goes to WatchLivingListActivity's getLivingListResult, and
 * failures are only logged.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.WatchLivingListActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for WatchLivingListActivity. It loads the live rooms on air.
 */
public class PWatchLivingListA extends XPresent<WatchLivingListActivity> {

    /**
     * 在线直播列表
     */
    public void getLivingList(int page) {
        HashMap<String, String> map = new HashMap<>();
        // page becomes its decimal text; unlike the room goods list, the page is not handed back
        // with the reply.
        map.put("currentPage", page + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getLivingListData(mapAddSign)
                .compose(XApi.<LivingListBean>getApiTransformer())
                .compose(XApi.<LivingListBean>getScheduler())
                .subscribe(new ApiSubscriber<LivingListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("直播列表 error = %s", error);
                    }

                    @Override
                    public void onNext(LivingListBean livingListBean) {
                        // The reply is dropped when the view has detached.
                        if (getV() != null) {
                            getV().getLivingListResult(livingListBean);
                        }
                    }
                });
    }
}
