/*
 * Presenter for MainVideoFragment1. It has four feed loaders plus the same follow, comment, like
 * and shop-state requests as the other main-video presenter. The search, physical and category
 * loaders build the same ten-field map, the plain feed's eight plus randomNum and pages, and
 * differ only in the Api endpoint and in the condition onNext uses before delivering. All four
 * loaders report through the single view method getMainVideoResult with the echoed offset and
 * scroll type, so the call itself carries no sign of which loader produced the page. Each request
 * is signed with Constant.addSign and runs through the XApi transformers, and the class keeps no
 * state between calls.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.fragment.main.MainVideoFragment1;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PMainVideoF1 extends XPresent<MainVideoFragment1> {

    /**
     * 首页视频
     * @param next_offset 下一页偏移量offset
     */
    public void getMainVideoSearch(final int next_offset, String token, String country, String sex, final String searchText, String categoryId, String shopId, String spuId, final int scrollType, String randomNum, String pages){
        HashMap<String, String> map = new HashMap<>();
        // next_offset is an int turned into text, for example 40 becomes "40", while randomNum and
        // pages are strings sent exactly as passed in.
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("country", country);
        map.put("sex", sex);
        // searchText is sent as spuName.
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);
        // Only the signed map is logged and sent; the log tag here is shared by all four feed
        // loaders, so these lines do not show which loader wrote them.
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a: booKingAddMap.entrySet()){
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s",a.getKey(),a.getValue());
        }
        // Search endpoint; the physical and category loaders build the same map and call their own
        // endpoints instead.
        Api.getRequestService().getMainVideoSearchListData(booKingAddMap).
                compose(XApi.<MainVideoBean>getApiTransformer()).
                compose(XApi.<MainVideoBean>getScheduler()).
                subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean result) {
                        // Delivery needs only a live view, whatever searchText was sent.
                        if (getV() != null) {
                            // next_offset and scrollType are echoed from the call so the view can
                            // place the page.
                            getV().getMainVideoResult(result, next_offset,scrollType);
                        }
                        // Logged after the view check, whether or not a view received the page.
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s",result.getCode());
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // Failure is only logged; no view method runs.
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s",error);
                    }
                });
    }

    /**
     * 首页视频
     * @param next_offset 下一页偏移量offset
     */
    public void getMainVideoPhysical(final int next_offset, String token, String country, String sex, final String searchText, String categoryId, String shopId, String spuId, final int scrollType, String randomNum, String pages){
        // Same ten fields as the search loader, with searchText again sent under the spuName key.
        HashMap<String, String> map = new HashMap<>();
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("country", country);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a: booKingAddMap.entrySet()){
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s",a.getKey(),a.getValue());
        }
        // Physical-store endpoint; apart from this call and the delivery condition, the method
        // matches the search loader line for line.
        Api.getRequestService().getMainVideoPhysicalListData(booKingAddMap).
                compose(XApi.<MainVideoBean>getApiTransformer()).
                compose(XApi.<MainVideoBean>getScheduler()).
                subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean result) {
                        // The view gets the page only when searchText is exactly "".
                        if (getV() != null & "".equals(searchText)) {
                            // When delivered, next_offset and scrollType are again echoed from the
                            // call.
                            getV().getMainVideoResult(result, next_offset,scrollType);
                        }
                        // This log runs for every reply, including ones the searchText check kept
                        // from the view, so a success line does not prove the view got the page.
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s",result.getCode());
                    }
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s",error);
                    }
                });
    }

    /**
     * 首页视频
     * @param next_offset 下一页偏移量offset
     */
    public void getMainVideoCategory(final int next_offset, String token, String country, String sex, final String searchText, String categoryId, String shopId, String spuId, final int scrollType, String randomNum, String pages){
        // Same ten fields as the search and physical loaders.
        HashMap<String, String> map = new HashMap<>();
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("country", country);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a: booKingAddMap.entrySet()){
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s",a.getKey(),a.getValue());
        }
        // Category endpoint; only the endpoint separates this from the physical loader.
        Api.getRequestService().getMainVideoCategoryListData(booKingAddMap).
                compose(XApi.<MainVideoBean>getApiTransformer()).
                compose(XApi.<MainVideoBean>getScheduler()).
                subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean result) {
                        // The view gets the page only when searchText is exactly "".
                        if (getV() != null & "".equals(searchText)) {
                            getV().getMainVideoResult(result, next_offset,scrollType);
                        }
                        // As in the physical loader, this is logged even when the reply was not
                        // delivered.
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s",result.getCode());
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // Failure is only logged; no view method runs.
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s",error);
                    }
                });
    }

    /**
     * 首页视频
     * @param next_offset 下一页偏移量offset
     */
    public void getMainVideo(final int next_offset, String token, String country, String sex, String spuName, String categoryId, String shopId, String spuId,final int scrollType){
        // Plain feed with eight fields and no randomNum or pages; it matches the other presenter's
        // getMainVideo field for field and hits the same endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("country", country);
        map.put("sex", sex);
        map.put("spuName", spuName);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a: booKingAddMap.entrySet()){
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s",a.getKey(),a.getValue());
        }
        // This uses getMainVideoListData, unlike the three loaders above, which each use their own
        // endpoint.
        Api.getRequestService().getMainVideoListData(booKingAddMap).
                compose(XApi.<MainVideoBean>getApiTransformer()).
                compose(XApi.<MainVideoBean>getScheduler()).
                subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean result) {
                        // Like the search feed and unlike the physical and category feeds, this
                        // one delivers the result whatever spuName was sent.
                        if (getV() != null) {
                            getV().getMainVideoResult(result, next_offset,scrollType);
                        }
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s",result.getCode());
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // Failure is only logged; no view method runs.
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s",error);
                    }
                });
    }

    /**
     * 关注店铺和取消关注
     */
    public void getMainAttaction(final String shopId, String token, final int isCollect , final int position){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        // isCollect is sent as text, for example 1 becomes "1"; shopId is captured as final but is
        // only used in the request map.
        map.put("isCollect", isCollect+"");
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainAttactionData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler()).subscribe(new ApiSubscriber<AppSuccessBean>() {
            @Override
            public void onNext(AppSuccessBean result) {
                if (getV() != null) {
                    // position is echoed from the call so the view can update the row at that
                    // index.
                    getV().getMainAttactionResult(result,position);
                }
            }

            // This failure handler and those of the remaining requests are empty: nothing is
            // logged and the view gets no call.
            @Override
            protected void onFail(NetError error) {

            }
        });
    }

    /**
     * 显示评论
     * @param currentPage 分页页数
     */
    public void getMainComment(String token, String spuId, final int currentPage){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("spuId", spuId);
        // currentPage is sent as text and handed back with the result, so the view can tell which
        // comment page arrived.
        map.put("currentPage", currentPage+"");
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainCommentData(booKingAddMap).compose(XApi.<MainCommentBean>getApiTransformer())
                .compose(XApi.<MainCommentBean>getScheduler()).subscribe(new ApiSubscriber<MainCommentBean>() {
            @Override
            public void onNext(MainCommentBean result) {
                if (getV() != null) {
                    getV().getMainCommentResult(result,currentPage);
                }
            }

            @Override
            protected void onFail(NetError error) {

            }
        });
    }

    /**
     * 发布评论
     */
    public void getMainPublishComment(String token, String spuId, String text){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("spuId", spuId);
        map.put("text", text);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainCommentVideoData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler()).subscribe(new ApiSubscriber<AppSuccessBean>() {
            @Override
            public void onNext(AppSuccessBean result) {
                if (getV() != null) {
                    // Publishing captures no context, so the view receives only the bare result.
                    getV().getMainPublishCommentResult(result);
                }
            }

            @Override
            protected void onFail(NetError error) {

            }
        });
    }

    /**
     * 点赞
     * @param isLike 当前点赞状态
     */
    public void getMainGiveALike(String token, String skuCommentId, final int position, final int isLike){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // isLike is not sent; only token and comment id go out, and isLike is handed back with
        // position unchanged.
        map.put("skuCommentId", skuCommentId);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainGiveALikeData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler()).subscribe(new ApiSubscriber<AppSuccessBean>() {
            @Override
            public void onNext(AppSuccessBean result) {
                if (getV() != null) {
                    // The server reply does not carry the like state, so the view gets it from the
                    // echoed isLike.
                    getV().getMainGiveALikeResult(result,position,isLike);
                }
            }

            @Override
            protected void onFail(NetError error) {

            }
        });
    }

    /**
     * 获取店铺是否关注或取关
     */
    public void getShopIsAttaction(String token, String shopId, final int position){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        // Only token and shopId are sent; position stays local to the callback.
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getShopIsAttactionData(booKingAddMap).compose(XApi.<ShopIsAttactionBean>getApiTransformer())
                .compose(XApi.<ShopIsAttactionBean>getScheduler()).subscribe(new ApiSubscriber<ShopIsAttactionBean>() {
            @Override
            public void onNext(ShopIsAttactionBean result) {
                if (getV() != null) {
                    // position is echoed so the view can apply the returned follow state at that
                    // index.
                    getV().getShopIsAttactionResult(result,position);
                }
            }

            @Override
            protected void onFail(NetError error) {

            }
        });
    }

}
