/*
 * Loads the follow list for one type and sends follow or unfollow requests for three kinds of
 * target, passing each parsed reply to MyAttentionFragment. The list request reads the stored
 * token itself, while the three toggle methods take the token as an argument. Every method signs
 * its map with Constant.addSign before sending it. Each forwards the bean only while the fragment
 * is attached. Only the list request logs its failures; the toggles drop theirs.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.fragment.my_attention.MyAttentionFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyAttentionFragment. It loads what the member follows (type "1" shops, "2" probe
 * shops, "3" members) and cancels a follow through the request that fits the type.
 */
public class PMyAttentionF extends XPresent<MyAttentionFragment> {

    /**
     * 我的关注列表
     */
    public void getMyAttentionList(String type) {
        // If no token is stored, this falls back to an empty string, so the request is still sent
        // rather than skipped.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The type is passed through unchanged, with no check on its value here.
        map.put("type", type);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getMyAttentionData(mapAddSign)
                .compose(XApi.<MyAttentionListBean>getApiTransformer())
                .compose(XApi.<MyAttentionListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyAttentionListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // This logs the NetError object itself rather than getMessage(), so the
                        // log shows the error's string form.
                        Logger.d("我的关注 error = %s", error);
                    }

                    @Override
                    public void onNext(MyAttentionListBean myAttentionListBean) {
                        // A reply that comes back after the fragment is detached is dropped
                        // instead of throwing.
                        if (getV() != null) {
                            getV().getMyAttentionResult(myAttentionListBean);
                        }
                    }
                });
    }

    /**
     * 门店 关注/取消关注
     */
    public void getMainAttaction(String shopId, String token, int isCollect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        // isCollect is sent as decimal text; for example, 1 becomes "1" and 0 becomes "0".
        map.put("isCollect", isCollect + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getMainAttactionData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    // Failures are dropped here with no log and no callback, so the fragment hears
                    // nothing back when a toggle fails.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getMainAttactionResult(appSuccessBean);
                        }
                    }
                });
    }

    /**
     * 探店 关注/取消关注
     */
    public void getDiscoveryAttention(String token, String probeShopId, int isCollect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The request has the same shape as in getMainAttaction but is keyed by probeShopId and
        // goes to its own endpoint.
        map.put("probeShopId", probeShopId);
        map.put("isCollect", isCollect + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getDiscoveryAttentionData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getDiscoveryAttentionResult(appSuccessBean);
                        }
                    }
                });
    }

    /**
     * 发现 关注/取消关注
     */
    public void getFindVideoAttention(String token, String memberId, int isCollect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // This method and getDiscoveryAttention take the token first, while getMainAttaction takes
        // shopId first. All of these are Strings, so swapped arguments still compile.
        map.put("memberId", memberId);
        map.put("isCollect", isCollect + "");
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getFindVideoAttentionData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getFindVideoAttentionResult(appSuccessBean);
                        }
                    }
                });
    }
}
