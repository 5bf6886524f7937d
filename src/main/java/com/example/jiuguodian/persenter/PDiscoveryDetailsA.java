/*
 * Issues the network requests behind DiscoveryDetailsActivity: loading a shop's details, toggling
 * its collect state, paging its comments and posting a comment. Each method builds a string map
 * and passes it through Constant.addSign. It then sends the returned map through Api's request
 * service with XApi's transformer and scheduler, and forwards the bean to a matching getV()
 * callback. The presenter holds no fields, so the methods can be called in any order. Some
 * callbacks also receive request arguments, such as isCollect or page, so the view gets them
 * alongside the bean.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PDiscoveryDetailsA extends XPresent<DiscoveryDetailsActivity> {

    public void getDiscoveryDetails(String token, String probeShopId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        // The logging loop walks the signed map, so entries added by addSign are printed as well
        // as the two inputs.
        Map<String, String> map1 = Constant.addSign(map);
        for (Map.Entry entry : map1.entrySet()) {
            // the token value is masked in the log
            Logger.d("探店的详情 ：" + "a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }
        Api.getRequestService()
                .getDiscoveryDetailsData(map1)
                .compose(XApi.<DiscoveryDetailsBean>getApiTransformer())
                .compose(XApi.<DiscoveryDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(DiscoveryDetailsBean discoveryDetailsBean) {
                        // getV() returns null when no view is attached, so a response that arrives
                        // after the activity has gone is dropped instead of throwing.
                        if (getV() != null) {
                            getV().getDiscoveryDetailsResult(discoveryDetailsBean);
                        }
                    }
                });
    }

    /**
     * isCollect is sent as given and is also captured by the callback, so the view receives the
     * same string it sent next to the server's AppSuccessBean: "1" goes out and comes back as "1".
     */
    public void getDiscoveryAttention(String token, String probeShopId, String isCollect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        map.put("isCollect", isCollect);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getDiscoveryAttentionData(map1)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getDiscoveryAttentionResult(appSuccessBean, isCollect);
                        }
                    }
                });
    }

    /**
     * page is turned into the currentPage string, so 2 becomes "2". The same int is passed back
     * with the comment bean so the view can tell which page it received.
     */
    public void getDiscoveryComment(String probeShopId, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("currentPage", page + "");
        Map<String, String> map1 = Constant.addSign(map);
        // This uses the details comment endpoint, not the video comment endpoint that
        // PDiscoveryVideoF calls for the same parameters.
        Api.getRequestService()
                .getDiscoveryDetailsVideoCommentData(map1)
                .compose(XApi.<DiscoveryVideoCommentBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoCommentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(DiscoveryVideoCommentBean discoveryVideoCommentBean) {
                        if (getV() != null) {
                            getV().getDiscoveryVideoCommentResult(discoveryVideoCommentBean, page);
                        }
                    }
                });
    }

    /**
     * Sends the comment text together with token and probeShopId. The view only gets the success
     * bean, not the text, so it has to keep its own copy if it needs to show the comment.
     */
    public void getDisCoveryPublishComment(String token, String probeShopId, String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("token", token);
        map.put("text", text);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getPublishDetailsCommentData(map1)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getDiscoveryPublishCommentResult(appSuccessBean);
                        }
                    }
                });
    }
}
