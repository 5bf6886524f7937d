/*
 * Presenter for the goods recommendation screen, which loads categories in two levels.
 * getShopRecommendList fetches the first level using only the signing fields, and
 * getShopRecommendDetails fetches the second level for a given parentId. Both sign the map with
 * Constant.addSign, run the call through XApi's transformer and scheduler, and pass the result to
 * GoodsRecommendActivity only when a view is attached. Both onFail handlers are empty, so on error
 * the view gets no callback and nothing is logged.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.GoodsRecommendActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PGoodsRecommendA extends XPresent<GoodsRecommendActivity> {

    /**
     * 请求 获取商品推荐 一级
     */
    public void getShopRecommendList() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().getShopRecommendData(paraMap)
                .compose(XApi.<GoodsTypeBean>getApiTransformer())
                .compose(XApi.<GoodsTypeBean>getScheduler())
                .subscribe(new ApiSubscriber<GoodsTypeBean>() {
                    // With no handling here, a failed first-level load leaves the activity
                    // unchanged.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(GoodsTypeBean goodsTypeBean) {
                        if (getV() != null) {
                            getV().getShopRecommendResult(goodsTypeBean);
                        }
                    }
                });
    }

    /**
     * 请求 获取商品推荐 二级
     */
    public void getShopRecommendDetails(String parentId) {
        Map<String, String> paraMap = new HashMap<>();
        // parentId is put before signing, so addSign sees it along with its own fields.
        paraMap.put("parentId", parentId);
        paraMap = Constant.addSign(paraMap);//加签名
        // Logs the map after signing, so the added signing fields appear alongside parentId.
        for (Map.Entry<String, String> entry : paraMap.entrySet()) {
            Logger.d("获取商品推荐的二级：a.getKey() = %s ,a.getValue() = %s", entry.getKey(), entry.getValue());
        }
        Api.getRequestService().getShopRecommendDetailsData(paraMap)
                .compose(XApi.<GoodsTypeDetailsBean>getApiTransformer())
                .compose(XApi.<GoodsTypeDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<GoodsTypeDetailsBean>() {
                    // Second-level failures are also dropped silently.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(GoodsTypeDetailsBean goodsTypeDetailsBean) {
                        if (getV() != null) {
                            getV().getShopRecommendDetailsResult(goodsTypeDetailsBean);
                        }
                    }
                });
    }
}
