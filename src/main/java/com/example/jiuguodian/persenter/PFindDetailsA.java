/*
 * Signs a request for one post by goodShareId and passes the reply to the activity. Errors are
 * only logged, so the activity hears nothing when the request fails.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.FindDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for FindDetailsActivity. It loads one shared post by its id.
 */
public class PFindDetailsA extends XPresent<FindDetailsActivity> {

    /**
     * 获取发现详情
     */
    public void getFindFetails(String goodShareId) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the token-bearing calls in the other presenters, no token is put in here; only
        // the post id is sent.
        map.put("goodShareId", goodShareId);
        // The result of addSign, not map, is what gets sent, so any new parameter must be added
        // before this line.
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService().getFindTalkDetailsData(map1)
                .compose(XApi.<FindTalkDetailsBean>getApiTransformer())
                .compose(XApi.<FindTalkDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<FindTalkDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("发现详情 error = %s", error);
                    }

                    @Override
                    public void onNext(FindTalkDetailsBean findTalkDetailsBean) {
                        // getV() is null after the activity detaches, and the reply is dropped in
                        // that case.
                        if (getV() != null) {
                            getV().getFindTalkDetailsResult(findTalkDetailsBean);
                        }
                    }
                });
    }
}
