/*
 * Sends a signed request that carries the token for one comment page. The reply goes to the
 * activity together with the page number that was asked for, and failures are only logged.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for CommentListActivity: one page of a goods' comments at a time.
 */
public class PCommentListA extends XPresent<CommentListActivity> {

    /**
     * 获取商品评论
     */
    public void getCommentList(String spuId, final int currentPage) {
        HashMap<String, String> map = new HashMap<>();
        // With no stored token, an empty string is sent and the request still goes out.
        map.put("token", SharedPref.getInstance().getString("token", ""));
        map.put("spuId", spuId);
        map.put("currentPage", currentPage + "");
        // The map returned by addSign is what gets sent, so every parameter must be put in before
        // this call.
        Map<String, String> mapAddSign = Constant.addSign(map);
        // The API transformer turns error replies into a NetError for onFail, and the scheduler
        // transformer delivers results on the main thread.
        Api.getRequestService().getShopCommentData(mapAddSign)
                .compose(XApi.<ShopCommentBean>getApiTransformer())
                .compose(XApi.<ShopCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopCommentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The view gets no callback on failure, so any loading state it shows is
                        // not reset from here.
                        Logger.d("商品评论 error = %s", error);
                    }

                    @Override
                    public void onNext(ShopCommentBean shopCommentBean) {
                        if (getV() != null) {
                            // getV() is null once the view has detached, and the reply is then
                            // dropped. currentPage is echoed back so the activity knows which page
                            // this reply belongs to.
                            getV().getCommentListResult(shopCommentBean, currentPage);
                        }
                    }
                });
    }
}
