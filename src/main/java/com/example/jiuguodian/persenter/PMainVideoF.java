/*
 * Presenter for MainVideoFragment that sends the home video feed, shop follow, comment list,
 * comment posting, like and shop follow-state requests. Each method builds a string map, signs it
 * through Constant.addSign and subscribes to the matching Api call. Final parameters such as the
 * offset, scroll type, page number, list position and like state are captured by the anonymous
 * ApiSubscriber and handed back to the view alongside the bean. This gives the view the request
 * context that the reply itself does not carry. The class keeps no fields, and nothing here
 * serialises the requests.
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
import com.example.jiuguodian.fragment.main.MainVideoFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PMainVideoF extends XPresent<MainVideoFragment> {

    /**
     * 首页视频
     * @param next_offset 下一页偏移量offset
     */
    public void getMainVideo(final int next_offset, String token, String country, String sex, String spuName, String categoryId, String shopId, String spuId,final int scrollType){
        HashMap<String, String> map = new HashMap<>();
        // next_offset is sent as its decimal text, for example 20 becomes "20"; the string
        // parameters go in exactly as given.
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("country", country);
        map.put("sex", sex);
        map.put("spuName", spuName);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        // The signed map, not the raw one, is what gets logged below and sent.
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a: booKingAddMap.entrySet()){
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s",a.getKey(),a.getValue());
        }
        Api.getRequestService().getMainVideoListData(booKingAddMap).
                compose(XApi.<MainVideoBean>getApiTransformer()).
                compose(XApi.<MainVideoBean>getScheduler()).
                subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean result) {
                        if (getV() != null) {
                            // next_offset and scrollType come from the call, not the response, so
                            // the view learns which offset and scroll type this page answers.
                            getV().getMainVideoResult(result, next_offset,scrollType);
                        }
                        // This is logged after the view check and runs whether or not a view was
                        // there to receive the page.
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
        // isCollect is turned into text, for example 1 becomes "1"; which values mean follow or
        // unfollow is decided by the caller.
        map.put("isCollect", isCollect+"");
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainAttactionData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler()).subscribe(new ApiSubscriber<AppSuccessBean>() {
            @Override
            public void onNext(AppSuccessBean result) {
                if (getV() != null) {
                    // position is echoed unchanged from the call so the view can apply the reply
                    // at the index that started the request.
                    getV().getMainAttactionResult(result,position);
                }
            }

            // This failure handler and those of the remaining requests in this class are empty:
            // nothing is logged and the view gets no call.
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
        // currentPage is sent as text and also passed back with the result, so the view knows
        // which page the comments belong to.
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
        // No page or position is captured here, so the view gets only the bare result of the post.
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
        map.put("skuCommentId", skuCommentId);
        // Only token and comment id are sent; isLike is not part of the request and only travels
        // back to the view with position.
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getMainGiveALikeData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler()).subscribe(new ApiSubscriber<AppSuccessBean>() {
            @Override
            public void onNext(AppSuccessBean result) {
                if (getV() != null) {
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
