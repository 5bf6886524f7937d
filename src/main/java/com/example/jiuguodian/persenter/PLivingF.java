/*
 * Presenter that sends the signed network requests behind the fragment's product, comment,
 * video-list, follow, spec-price, cart and chat-support features, and hands each parsed bean back
 * to the FindFragment view. Every method follows the same pipeline: build a HashMap of string
 * parameters, pass it through Constant.addSign, call the matching Api.getRequestService()
 * endpoint, apply XApi's response transformer and scheduler, and subscribe with an ApiSubscriber.
 * On success the result goes to a callback on getV() only while a view is attached. Calls share no
 * state inside the presenter, so they can be issued in any order and several can be in flight at
 * once.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.fragment.FindFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Each public method is fire-and-forget and returns nothing; its outcome reaches the fragment only
 * through one matching get...Result callback, and a failure leads to no view callback at all.
 */
public class PLivingF extends XPresent<FindFragment> {//在这把所有要在发现页的商品介绍页面用到的直播相关的接口都写在一起

    /**
     * Unlike the comment and video methods, this one takes no token argument and reads the token
     * itself, so the caller supplies only the member whose profile is wanted.
     */
    public void getPersonalCenter(String memberId) {//获取个人信息部分

        // The empty-string default means a user with no saved token still gets a request sent,
        // carrying token "" rather than skipping the call.
        String personalCenterToken= SharedPref.getInstance().getString("token","");
        HashMap<String, String> personalCenterMap = new HashMap<>();
        personalCenterMap.put("memberId",memberId);
        personalCenterMap.put("token",personalCenterToken);
        // The request is sent with the map returned by addSign, not the raw map, so any field
        // added here must be put in before this call to be included.
        Map<String,String> personalCenterMaps = Constant.addSign(personalCenterMap);
        // The transformer screens the response before onNext, and the scheduler controls which
        // threads the request and callbacks run on; both are applied the same way in every method
        // below.
        Api.getRequestService().getPersonalCenterData(personalCenterMaps)
                .compose(XApi.<PersonalCenterBean>getApiTransformer())
                .compose(XApi.<PersonalCenterBean>getScheduler())
                .subscribe(new ApiSubscriber<PersonalCenterBean>() {
                    // Errors are only written to the debug log here; the fragment is not told, so
                    // a view waiting on getPersonalCenterResult will wait indefinitely after a
                    // failure.
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 error = %s",error);
                    }


                    @Override
                    public void onNext(PersonalCenterBean personalCenterBean) {
                        // getV() can be null once the fragment has detached from this presenter,
                        // so a response that arrives late is dropped instead of calling into a
                        // dead view.
                        if(getV()!=null){
                            getV().getPersonalCenterResult(personalCenterBean);
                        }
                    }
                });
    }

    /**
     * Takes the shop id from the caller but the token from SharedPref, mixing the two sources the
     * way getJoinShopCar also does.
     */
    public void getIMMessage(String shopId) {//获取商点客服支持部分

        String IMMessageToken= SharedPref.getInstance().getString("token","");
        HashMap<String, String> IMMessageMap = new HashMap<>();
        IMMessageMap.put("token",IMMessageToken);
        IMMessageMap.put("shopId",shopId);

        Map<String,String> IMMessageMaps = Constant.addSign(IMMessageMap);
        Api.getRequestService().getImMessageData(IMMessageMaps)
                .compose(XApi.<ImMessageShopBean>getApiTransformer())
                .compose(XApi.<ImMessageShopBean>getScheduler())
                .subscribe(new ApiSubscriber<ImMessageShopBean>() {
                    // Empty handler: a failed chat-support lookup is neither logged nor reported,
                    // so getIMMessageResult fires only on success.
                    @Override
                    protected void onFail(NetError error) {
                    }


                    @Override
                    public void onNext(ImMessageShopBean imMessageShopBean) {
                        if(getV()!=null){
                            getV().getIMMessageResult(imMessageShopBean);
                        }
                    }
                });
    }

    /**
     * No token is sent for this call; the only field before signing is the user id.
     */
    public void getIMLoginUserSign(String userId) {//获取IM登录签名部分

        HashMap<String, String> IMLoginSignMap = new HashMap<>();
        // The key is the all-lowercase "userid", which differs from the camel-case "memberId" used
        // elsewhere, so keep this exact spelling when editing.
        IMLoginSignMap.put("userid",userId);


        Map<String,String> IMLoginSignMaps = Constant.addSign(IMLoginSignMap);
        Api.getRequestService().getIMLoginSignData(IMLoginSignMaps)
                .compose(XApi.<IMMessageBean>getApiTransformer())
                .compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(IMMessageBean imMessageBean) {
                        if(getV()!=null){
                            getV().getIMLoginSignResult(imMessageBean);
                        }
                    }
                });
    }

    /**
     * Every entry of the signed map is logged key by key, so any field addSign puts in shows up in
     * the debug log as well.
     */
    public void getShopDetails(String spuId) {//获取商品介绍部分

        HashMap<String, String> shopDetailsMap = new HashMap<>();
        shopDetailsMap.put("spuId",spuId);

        Map<String,String> shopDetailsMaps = Constant.addSign(shopDetailsMap);
        // Iterates the map after signing, so the log shows exactly what is sent; HashMap order is
        // not fixed, so entries may print in any order.
        for (Map.Entry<String, String> a : shopDetailsMaps.entrySet()) {
            Logger.d("发现 商品介绍 传给P 参数：a.getKey() = %s ,a.getValue() = %s", a.getKey(),a.getValue());
        }
        Api.getRequestService().getShopDetailsData(shopDetailsMaps)
                .compose(XApi.<ShopDetailsBean>getApiTransformer())
                .compose(XApi.<ShopDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("发现 商品介绍 传给P error = %s",error);
                    }


                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        if(getV()!=null){
                            getV().getShopDetailsResult(shopDetailsBean);

                        }
                    }
                });
    }

    /**
     * The token comes from the caller here, so the fragment decides which token is used for this
     * request.
     */
    public void getMainComment(String token,String spuId,int page) {//获取商品介绍的评论部分

        HashMap<String, String> MainCommentMap = new HashMap<>();
        MainCommentMap.put("token",token);
        MainCommentMap.put("spuId",spuId);
        // The page number is sent as a string, e.g. page 2 becomes currentPage "2"; no range check
        // is done, so 0 or a negative value is sent unchanged.
        MainCommentMap.put("currentPage",""+page);

        Map<String,String> MainCommentMaps = Constant.addSign(MainCommentMap);
        // The token value is printed as "***" while every other key, including any added by
        // signing, is logged in full.
        for (Map.Entry<String, String> a : MainCommentMaps.entrySet()) {
            //token不写入日志
            Logger.d("发现 评论列表：a.getKey() = %s ,a.getValue() = %s", a.getKey(),"token".equals(a.getKey())?"***":a.getValue());
        }
        Api.getRequestService().getMainCommentData(MainCommentMaps)
                .compose(XApi.<MainCommentBean>getApiTransformer())
                .compose(XApi.<MainCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<MainCommentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }


                    @Override
                    public void onNext(MainCommentBean mainCommentBean) {
                        if(getV()!=null){
                            // The page argument is captured by the callback and returned with the
                            // bean, so the view can tell which page an out-of-order response
                            // belongs to.
                            getV().getMainCommentResult(mainCommentBean,page);

                        }
                    }
                });
    }

    /**
     * Only the token and comment id go to the server; position and isLike are held by the callback
     * and handed back unchanged for the view to use.
     */
    public void getMainGiveALike(String token,String skuCommentId,int position,int isLike) {//获取商品介绍的评论点赞部分

        HashMap<String, String> MainGiveALikeMap = new HashMap<>();
        MainGiveALikeMap.put("token",token);
        MainGiveALikeMap.put("skuCommentId",skuCommentId);


        // isLike is not part of the request, so the server receives the same parameters whether
        // the user is liking or unliking.
        Map<String,String> MainGiveALikeMaps = Constant.addSign(MainGiveALikeMap);
        Api.getRequestService().getMainGiveALikeData(MainGiveALikeMaps)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean MainGiveALikeBean) {
                        if(getV()!=null){
                            // Example: a tap on row 3 with isLike 1 yields
                            // getMainGiveALikeResult(bean, 3, 1), letting the view update that row
                            // without searching for it.
                            getV().getMainGiveALikeResult(MainGiveALikeBean,position,isLike);
                        }
                    }
                });
    }

    /**
     * The comment text is sent as given, with no trimming or empty check, so an empty string is
     * still posted.
     */
    public void getMainPublishComment(String token,String spuId,String text) {//发表商品介绍下面的评论部分

        HashMap<String, String> MainPublishComment = new HashMap<>();
        MainPublishComment.put("token",token);
        MainPublishComment.put("spuId",spuId);
        MainPublishComment.put("text",text);

        Map<String,String> MainPublishCommentMaps = Constant.addSign(MainPublishComment);
        // Posting a comment goes through the getMainCommentVideoData endpoint and returns a plain
        // AppSuccessBean instead of the new comment.
        Api.getRequestService().getMainCommentVideoData(MainPublishCommentMaps)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean MainPublishCommentBean) {
                        if(getV()!=null){
                            getV().getMainPublishCommentResult(MainPublishCommentBean);
                        }
                    }
                });
    }

    /**
     * Same paging pattern as getMainComment: the page is stringified into currentPage and echoed
     * back to the view with the result.
     */
    public void getFindVideoList(String token,int page) {//获取视频列表部分

        HashMap<String,String> FindVideoListMap = new HashMap<>();
        FindVideoListMap.put("token",token);
        // For example, page 1 is sent as currentPage "1", and the view then receives
        // getFindVideoResult(bean, 1).
        FindVideoListMap.put("currentPage",""+page);
        Map<String,String> FindVideoListMaps = Constant.addSign(FindVideoListMap);
        for (Map.Entry<String, String> a : FindVideoListMaps.entrySet()) {
            //token不写入日志
            Logger.d("发现视频列表：a.getKey() = %s ,a.getValue() = %s", a.getKey(),"token".equals(a.getKey())?"***":a.getValue());
        }
        Api.getRequestService().getFindVideoData(FindVideoListMaps)
                .compose(XApi.<FindVideoListBean>getApiTransformer())
                .compose(XApi.<FindVideoListBean>getScheduler())
                .subscribe(new ApiSubscriber<FindVideoListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("发现 视频列表 error = %s",error);
                    }

                    @Override
                    public void onNext(FindVideoListBean FindVideoListBean) {
                        if(getV()!=null){
                            // FindVideoListBean is used here as both the parameter name and the
                            // type name; inside this method the name refers to the parameter.
                            getV().getFindVideoResult(FindVideoListBean,page);
                        }
                    }
                });
    }

    /**
     * Follows or unfollows depending on isCollect; position is not sent to the server and is
     * returned only to the view.
     */
    public void getFindVideoAttention(String token,String memberId,int isCollect,int position) {//关注和取消关注

        HashMap<String,String> FindVideoAttentionMap = new HashMap<>();
        FindVideoAttentionMap.put("token",token);
        FindVideoAttentionMap.put("memberId",memberId);
        // The flag is sent as its decimal string, so 1 becomes "1" and 0 becomes "0"; other ints
        // are passed through unchecked.
        FindVideoAttentionMap.put("isCollect",""+isCollect);

        Map <String,String> FindVideoAttentionMaps = Constant.addSign(FindVideoAttentionMap);
        Api.getRequestService().getFindVideoAttentionData(FindVideoAttentionMaps)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if(getV()!=null){
                            // The result comes back tagged with the list position it was started
                            // from, even if the list has changed since the request was made.
                            getV().getFindVideoAttentionResult(appSuccessBean,position);
                        }
                    }
                });
    }

    /**
     * Fetches the selectable size and color attributes of a product; pair it with getSpuPrice,
     * which prices one chosen combination.
     */
    public void getShopType(String spuId) {//商品的尺寸和颜色数据部分

        HashMap<String, String> ShopTypeMap = new HashMap<>();
        ShopTypeMap.put("spuId",spuId);

        Map <String,String> ShopTypeMaps = Constant.addSign(ShopTypeMap);
        // All signed fields are logged here with no masking; no token is in this request's own
        // map.
        for (Map.Entry<String, String> a : ShopTypeMaps.entrySet()) {
            Logger.d("发现视频列表：a.getKey() = %s ,a.getValue() = %s", a.getKey(),a.getValue());
        }
        Api.getRequestService().getShopTypeData(ShopTypeMaps)
                .compose(XApi.<ShopTypeBean>getApiTransformer())
                .compose(XApi.<ShopTypeBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("发现 商品的尺寸和颜色 error = %s",error);
                    }

                    @Override
                    public void onNext(ShopTypeBean shopTypeBean) {
                        if (getV() != null) {
                            getV().getShopTypeResult(shopTypeBean);
                        }
                    }

                    // The override only calls the superclass, so completion behaves exactly as in
                    // ApiSubscriber.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * attributeIds is passed through as one opaque string, so the caller must build the combined
     * selection in whatever format the endpoint expects.
     */
    public void getSpuPrice(String spuId,String attributeIds) {//根据不同的尺寸和颜色获得不同的Spu价格部分

        HashMap<String, String> ShopPriceMap = new HashMap<>();
        ShopPriceMap.put("spuId",spuId);
        // No check is made on either value, so an empty or partial selection is still sent and
        // priced by the server.
        ShopPriceMap.put("attributeIds",attributeIds);

        Map <String,String> ShopPriceMaps = Constant.addSign(ShopPriceMap);

        Api.getRequestService().getShopPriceData(ShopPriceMaps)
                .compose(XApi.<ShopTypePriceBean>getApiTransformer())
                .compose(XApi.<ShopTypePriceBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypePriceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("发现 请求获得Spu价格 失败 error = %s",error);
                    }

                    @Override
                    public void onNext(ShopTypePriceBean shopTypePriceBean) {
                        if(getV()!=null){
                            getV().getShopPriceResult(shopTypePriceBean);
                        }
                    }
                });
    }


    /**
     * qty is taken as a String and sent without parsing, so a non-numeric quantity is not rejected
     * on the client.
     */
    public void getJoinShopCar(String skuId, String qty) {//加入购物车部分

        // As with getIMMessage, the token here comes from SharedPref instead of a parameter, with
        // "" used when none is stored.
        String token= SharedPref.getInstance().getString("token","");
        HashMap<String, String> FriendsSearchMap = new HashMap<>();
        FriendsSearchMap.put("token",token);
        FriendsSearchMap.put("skuId",skuId);
        // A failure is ignored silently by the empty onFail below, so getJoinShopCarResult fires
        // only when the server accepts the add.
        FriendsSearchMap.put("qty",qty);
        Map<String,String> FriendsSearchMaps = Constant.addSign(FriendsSearchMap);
        Api.getRequestService().joinShopCartData(FriendsSearchMaps)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if(getV()!=null){
                            getV().getJoinShopCarResult(appSuccessBean);
                        }
                    }
                });
    }
}
