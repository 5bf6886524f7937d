/*
 * Issues the same kinds of requests as PDiscoveryVideoF, but for DiscoveryVideoFragment1: tab
 * video lists, collect toggling, comment paging and posting, comment likes and the shop follow
 * check. Each method signs its parameter map with Constant.addSign and sends the signed map
 * through Api's request service with XApi's transformer and scheduler. It then hands the bean to a
 * getV() callback. Unlike PDiscoveryVideoF, video list results reach the view with pageCount only,
 * so the fragment receives no tabValue with them. The presenter holds no fields; its only shared
 * input is the static Constant.LOCATION_CITY.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment1;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PDiscoveryVideoF1 extends XPresent<DiscoveryVideoFragment1> {
    /**
     * Numeric overload: each coordinate double becomes text with + "", so 30.25 becomes "30.25".
     * tabValue is sent as type but is not returned to the view.
     */
    public void getDiscoveryVideoList(String token, final String tabValue, String probeShopName, final int pageCount, double longitude, double latitude, String width, String height) {
        HashMap map = new HashMap();
        map.put("token", token);
        // city comes from the static Constant.LOCATION_CITY as it stands when the request is
        // built, not from a parameter.
        map.put("city", Constant.LOCATION_CITY);
        map.put("type", tabValue);
        map.put("probeShopName", probeShopName);
        map.put("next_offset", pageCount + "");
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("height", height);
        map.put("width", width);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getDiscoveryVideoData(map1)
                .compose(XApi.<DiscoveryVideoListBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoListBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures here are only logged; the view gets no callback.
                        Logger.d("探店视频 请求 error = %s", error);
                    }

                    @Override
                    public void onNext(DiscoveryVideoListBean discoveryVideoListBean) {
                        if (getV() != null) {
                            // Only pageCount comes back with the bean, so the fragment has to know
                            // for itself which tab it asked for.
                            getV().getDiscoveryVideoResult(discoveryVideoListBean, pageCount);
                        }
                    }
                });
    }

    /**
     * Text overload: the coordinates pass through + "", so a null longitude or latitude is sent as
     * the text "null" instead of as a null value.
     */
    public void getDiscoveryVideoList(String token, final String tabValue, String probeShopName, final int pageCount, String longitude, String latitude, String width, String height) {
        HashMap map = new HashMap();
        map.put("token", token);
        map.put("city", Constant.LOCATION_CITY);
        map.put("type", tabValue);
        map.put("probeShopName", probeShopName);
        map.put("next_offset", pageCount + "");
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("height", height);
        map.put("width", width);
        // Putting latitude a second time replaces the earlier entry with the same text, so the map
        // still holds a single latitude key.
        map.put("latitude", latitude + "");
        // The signed map, not the raw one, is both logged and sent, so entries added by addSign
        // appear in the log.
        Map<String, String> map1 = Constant.addSign(map);
        for (Map.Entry entry : map1.entrySet()) {
            // the token value is masked in the log
            Logger.d("RYQ_LOG 探店视频 请求：" + "a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }
        Api.getRequestService()
                .getDiscoveryVideoData(map1)
                .compose(XApi.<DiscoveryVideoListBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoListBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure only a log line is written; no view method is called.
                        Logger.d("RYQ_LOG 探店视频 请求 error = %s", error);
                    }

                    @Override
                    public void onNext(DiscoveryVideoListBean discoveryVideoListBean) {
                        if (getV() != null) {
                            getV().getDiscoveryVideoResult(discoveryVideoListBean, pageCount);
                        }
                    }
                });
    }

    /**
     * isCollect is converted to text, so 0 becomes "0". position is not sent and only comes back
     * to the view with the success bean.
     */
    public void getDiscoveryAttention(String token, String probeShopId, int isCollect, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        map.put("isCollect", isCollect + "");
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
                            getV().getDiscoveryAttentionResult(appSuccessBean, position);
                        }
                    }
                });
    }

    /**
     * page is sent as currentPage, so 1 becomes "1". It is not passed back with the comment bean,
     * so the view has to track the page it requested.
     */
    public void getDiscoveryComment(String probeShopId, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("currentPage", page + "");
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getDiscoveryVideoCommentData(map1)
                .compose(XApi.<DiscoveryVideoCommentBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoCommentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(DiscoveryVideoCommentBean discoveryVideoCommentBean) {
                        if (getV() != null) {
                            getV().getDiscoveryVideoCommentResult(discoveryVideoCommentBean);
                        }
                    }
                });
    }

    /**
     * Posts the comment to the video comment endpoint. The view receives only the success bean,
     * not the posted text.
     */
    public void getDisCoveryPublishComment(String token, String probeShopId, String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("token", token);
        map.put("text", text);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getPublishVideoCommentData(map1)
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

    /**
     * Only token and probeShopCommentId go to the server. position and isLike are echoed to the
     * view with the result and are never sent.
     */
    public void getDiscoveryGiveALike(String token, String probeShopCommentId, final int position, final int isLike) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probeShopCommentId", probeShopCommentId);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getDiscoveryVideoCommentGiveALikeData(map1)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getDiscoveryGiveALikeResult(appSuccessBean, position, isLike);
                        }
                    }
                });
    }

    /**
     * Checks one shopId for the given token. position is returned with the ShopIsAttactionBean so
     * the view can match the answer to its item.
     */
    public void getShopIsAttaction(String token, String shopId, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        Map<String, String> map1 = Constant.addSign(map);
        Api.getRequestService()
                .getShopIsAttactionData(map1)
                .compose(XApi.<ShopIsAttactionBean>getApiTransformer())
                .compose(XApi.<ShopIsAttactionBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopIsAttactionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(ShopIsAttactionBean shopIsAttactionBean) {
                        // A null getV() means no view is attached, so the result is dropped rather
                        // than delivered.
                        if (getV() != null) {
                            getV().getShopIsAttactionResult(shopIsAttactionBean, position);
                        }
                    }
                });
    }


}
