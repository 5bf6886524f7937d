/*
 * Declares the client's whole HTTP API as a Retrofit service interface, one abstract method per
 * endpoint, each pairing a relative path with GET or POST. Every method takes its request
 * parameters as a string map that Retrofit appends to the URL query string, even for POST calls.
 * Most methods return an RxJava 2 Flowable that emits the response body converted into the named
 * bean type, so the Retrofit instance that builds this interface must register an RxJava 2 call
 * adapter and a converter able to produce those beans. Three upload methods are multipart requests
 * that send one file part next to the query map. One method returns a plain Call of the raw
 * response body instead of a bean. Relative paths resolve against the Retrofit base URL, except a
 * path beginning with a slash, which resolves from the host root and drops any path segment of the
 * base URL.
 */
package com.example.jiuguodian.net;

import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.AppDeleteBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.bean.BindPhoneBean;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.bean.CurrentBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.bean.LoginBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.MessageListBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.bean.MyFindList2Bean;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.bean.MyWalletBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.OrderStatusBean;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.bean.ProblemFeedBackBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.bean.ReqBean;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;
import com.example.jiuguodian.bean.WXBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit implements this interface at runtime from the annotations, so a method's name has no
 * effect on the request it sends; only the HTTP annotation, its path and the parameter annotations
 * do. Renaming a method is therefore wire-compatible, while changing a path string, switching
 * between GET and POST, or changing a return type changes what goes over the network or how the
 * reply is parsed. With the standard RxJava 2 adapter, each returned Flowable is cold: building it
 * sends nothing, and the request is made when it is subscribed, once per subscription. Subscribing
 * twice sends the request twice. Network and parse failures reach the subscriber as errors. The
 * return type decides which adapter and converter Retrofit looks up, and that lookup happens when
 * the method's request is first built, so a return type with no matching adapter fails at call
 * time rather than at compile time.
 */
public interface RequestService {
    /**
     * Login and the other POST methods here carry no body: with only a QueryMap parameter,
     * Retrofit writes every entry as a query parameter, percent-encoding keys and values by
     * default, and sends a POST with an empty body. The map must not be null and must hold no null
     * key or null value; Retrofit rejects such a map with an IllegalArgumentException before
     * sending anything. Parameters appear in the map's own iteration order. A map with no entries
     * is allowed and simply produces a URL without a query string. The same rules hold for every
     * method in this interface, since all of them take a QueryMap of strings, including the
     * multipart upload methods, which send their query parameters in the URL and only the file
     * part in the body. Because parameters travel in the URL, their values can end up in server or
     * proxy request logs.
     */
    @POST("api/login")
    Flowable<LoginBean> getLogin(@QueryMap Map<String,String> map);

    //获取视频资源列表1、发现
    @GET("api/getMediaList")
    Flowable<MainVideoBean> getMainVideoListData(@QueryMap Map<String,String> map);

    //获取视频资源列表1、发现（视频分类）
    @POST("api/getCategoryIdMediaList")
    Flowable<MainVideoBean> getMainVideoCategoryListData(@QueryMap Map<String,String> map);

    //获取视频资源列表1、发现（搜索）
    @POST("api/searchMediaList")
    Flowable<MainVideoBean> getMainVideoSearchListData(@QueryMap Map<String,String> map);

    //门店资源详情
    @GET("api/getShopMediaList")
    Flowable<MainVideoBean> getMainVideoPhysicalListData(@QueryMap Map<String,String> map);

    //获取发布视频评论
    @POST("api/saveEntrySkuComment")
    Flowable<AppSuccessBean> getMainCommentVideoData(@QueryMap Map<String,String> map);

    //给视频评论点赞
    @POST("api/giveSkuCommentLike")
    Flowable<AppSuccessBean> getMainGiveALikeData(@QueryMap Map<String,String> map);

    //获取评论汇总
    @GET("api/getEntrySkuCommentList")
    Flowable<MainCommentBean> getMainCommentData(@QueryMap Map<String,String> map);


    //获取推荐发现
    @GET("api/getProbeShopResourcesList")
    Flowable<DiscoveryVideoListBean> getDiscoveryVideoData(@QueryMap Map<String,String> map);

    //推荐发现详情
    @GET("api/getProbeShop")
    Flowable<DiscoveryDetailsBean> getDiscoveryDetailsData(@QueryMap Map<String,String> map);

    //推荐发现分类
    @GET("api/getProbeShopType")
    Flowable<DiscoveryTabListBean> getDiscoveryTabData(@QueryMap Map<String,String> map);


    //获取发布视频评论
    @POST("api/saveEntryProbeShopComment")
    Flowable<AppSuccessBean> getPublishVideoCommentData(@QueryMap Map<String,String> map);


    //获取评论汇总
    @GET("api/getEntryProbeShopCommentList")
    Flowable<DiscoveryVideoCommentBean> getDiscoveryVideoCommentData(@QueryMap Map<String,String> map);


    //评论点赞
    @POST("api/giveProbeShopCommentLikes")
    Flowable<AppSuccessBean> getDiscoveryVideoCommentGiveALikeData(@QueryMap Map<String,String> map);


    //推荐发现 （内容详情评论列表）
    @GET("api/getProbeShopCommentList")
    Flowable<DiscoveryVideoCommentBean> getDiscoveryDetailsVideoCommentData(@QueryMap Map<String,String> map);


    //推荐发现关注
    @POST("api/saveProbeShopCollect")
    Flowable<AppSuccessBean> getDiscoveryAttentionData(@QueryMap Map<String,String> map);


    //获取地址列表
    @GET("api/getAddressList")
    Flowable<AllAddressListBean> getAddressList(@QueryMap Map<String,String> map);


    //保存地址
    @POST("api/saveMemberAddress")
    Flowable<AppSuccessBean> getAppendAddressData(@QueryMap Map<String,String> map);


    //单个地址详情
    @GET("api/getAddress")
    Flowable<AddressDetailsBean> getAddressDetailsData(@QueryMap Map<String,String> map);


    //删除地址
    @POST("api/delAddress")
    Flowable<AppDeleteBean> getDeleteData(@QueryMap Map<String,String> map);


    //获取城市列表
    @GET("api/getCityList")
    Flowable<CityDetailsBean> getCityDetailsList(@QueryMap Map<String,String> map);


    //发现列表(获取发现列表)
    @GET("api/getGoodShareResourcesList")
    Flowable<FindVideoListBean> getFindVideoData(@QueryMap Map<String,String> map);

    //发现列表(关注)
    @POST("api/saveFans")
    Flowable<AppSuccessBean> getFindVideoAttentionData(@QueryMap Map<String,String> map);


    //获取店铺类别
    @GET("api/getShopType")
    Flowable<RecommendStoreBean> getRecommendStoreData(@QueryMap Map<String,String> map);


    //获取店铺列表
    @GET("api/getShopList")
    Flowable<RecommendStoreDetailsBean> getRecommendStoreDetailsData(@QueryMap Map<String,String> map);


    //门店详情
    @GET("api/getShopDetails")
    Flowable<StoreDetailsBean> getStoreDetailsData(@QueryMap Map<String,String> map);

    //获取分类商品
    @GET("api/getCategoryList")
    Flowable<GoodsTypeBean> getShopRecommendData(@QueryMap Map<String,String> map);

    //获取下级分类
    @GET("api/getSubordinateCategoryList")
    Flowable<GoodsTypeDetailsBean> getShopRecommendDetailsData(@QueryMap Map<String,String> map);


    //获取商品列表
    @GET("api/getLiveSpuList")
    Flowable<LivingShopListBean> getShopListData(@QueryMap Map<String,String> map);


    //获取商品详情
    @GET("api/getSpu")
    Flowable<ShopDetailsBean> getShopDetailsData(@QueryMap Map<String,String> map);


    //门店是否关注
    @GET("api/getShopCollectStatus")
    Flowable<ShopIsAttactionBean> getShopIsAttactionData(@QueryMap Map<String,String> map);


    //视频详情商品(商品规格)
    @GET("api/getSku")
    Flowable<ShopTypePriceBean> getShopPriceData(@QueryMap Map<String,String> map);


    //获取视频评论
    @GET("api/getSkuCommentList")
    Flowable<ShopCommentBean> getShopCommentData(@QueryMap Map<String,String> map);


    //视频详情商品(视频商品)
    @GET("api/getSkuList")
    Flowable<ShopTypeBean> getShopTypeData(@QueryMap Map<String,String> map);

    //关注门店
    @POST("api/saveShopCollect")
    Flowable<AppSuccessBean> getMainAttactionData(@QueryMap Map<String,String> map);


    //获取全部收获城市
    @GET("api/getAllCountryList")
    Flowable<AllCityBean> getAllCityData(@QueryMap Map<String,String> map);

    //获取推荐城市
    @GET("api/getForeignRecommendList")
    Flowable<RecommendCityBean> getRecommendCityData(@QueryMap Map<String,String> map);

    //获取订单配置
    @GET("api/getOrderConfig")
    Flowable<OrderConfigBean> getOrderConfigData(@QueryMap Map<String,String> map);

    //微信绑定手机号
    @POST("api/wxBingPhone")
    Flowable<BindPhoneBean> getBindPhone(@QueryMap Map<String,String> map);

    //获取当前版本
    @GET("api/updateApp")
    Flowable<CurrentBean> getCurrentVersion(@QueryMap Map<String,String> map);


    //发布详情评论
    @POST("api/saveProbeShopComment")
    Flowable<AppSuccessBean> getPublishDetailsCommentData(@QueryMap Map<String,String> map);


    //获取自提订单列表
    @GET("api/getSelfDeliveryOrderList")
    Flowable<MyOrderListBean> getOrderPickUpListData(@QueryMap Map<String,String> map);

    //获取订单详情
    @GET("api/getOrderInfo")
    Flowable<OrderDetailsBean> getOrderDetailsData(@QueryMap Map<String,String> map);

    //提交问题反馈
    @POST("api/saveMbProposal")
    Flowable<ProblemFeedBackBean> getProblemFeedBack(@QueryMap Map<String,String> map);

    //获取订单商品
    @GET("api/getOrderSku")
    Flowable<FinishedShopListBean> getFinishedShopData(@QueryMap Map<String,String> map);

    //获取订单状态
    @GET("api/getOrderStatusCount")
    Flowable<OrderStatusBean> gettOrderStatusData(@QueryMap Map<String,String> map);

    //获取我的关注
    @GET("api/getMyCollect")
    Flowable<MyAttentionListBean> getMyAttentionData(@QueryMap Map<String,String> map);


    //获取我的发现列表
    @GET("api/getMyGoodShareList")
    Flowable<MyFindListBean> getMyFindListData(@QueryMap Map<String,String> map);

    /**
     * This method sends the same GET to the same path as the method just above, with the same kind
     * of query map, and differs only in the bean type that the converter parses the reply into.
     * Which bean shape a caller receives depends entirely on which of the two methods it calls,
     * not on anything in the request. Both parse the same server response, so a field renamed or
     * removed on the server affects both bean types. Any change to the path or to the expected
     * parameters has to be made in both declarations to keep them sending identical requests.
     */
    @GET("api/getMyGoodShareList")
    Flowable<MyFindList2Bean> getMyFind2ListData(@QueryMap Map<String,String> map);



    //获取订单列表
    @GET("api/getOrderList")
    Flowable<MyOrderListBean> getMyOrderListData(@QueryMap Map<String,String> map);

    //取消订单信息
    @POST("api/activeCancelOrder")
    Flowable<AppSuccessBean> getCancelOrderData(@QueryMap Map<String,String> map);

    //店铺预支付
    @GET("/api/getCreateOrderAmount")
    Flowable<OrderShopBean> getOrderShopData(@QueryMap Map<String,String> map);

    //店铺支付宝支付
    @POST("api/mobilePay")
    Flowable<PayZFBOrderBean> getPayOrderData(@QueryMap Map<String,String> map);

    //店铺微信支付
    @POST("api/wxPay")
    Flowable<WXBean> getWxPayOrderData(@QueryMap Map<String,String> map);


    //微信登录
    @POST("api/wxlogin")
    Flowable<ReqBean> getReq(@QueryMap Map<String,String> map);

    //发送短信验证码
    @POST("api/sendSms")
    Flowable<AppSuccessBean> getDuanXinCodeData(@QueryMap Map<String,String> map);


    //提交订单
    @POST("api/createOrder")
    Flowable<SubmitOrderBean> getSubmitOrderData(@QueryMap Map<String,String> map);

    //购物车提交订单
    @POST("api/createShoppingCartOrder")
    Flowable<SubmitOrderBean> getSubmitOrderCarData(@QueryMap Map<String,String> map);


    //获取购物车结算商品
    @GET("api/getShoppingSkuList")
    Flowable<OrderShopCarBean> getOrderShopCarData(@QueryMap Map<String,String> map);


    //获取购物车结算金额
    @GET("api/getShoppingSkuAmount")
    Flowable<ExpressPriceBean> getOrderShopCarExpressPriceData(@QueryMap Map<String,String> map);


    //加入购物车
    @POST("api/addShoppingCart")
    Flowable<AppSuccessBean> joinShopCartData(@QueryMap Map<String,String> map);


    //获取购物车列表
    @GET("api/getShoppingCartList")
    Flowable<ShoppingCarListBean> getShoppingCarData(@QueryMap Map<String,String> map);

    //删除购物车商品
    @POST("api/dropShoppingCartCommodity")
    Flowable<AppSuccessBean> getShopCarDeleteData(@QueryMap Map<String,String> map);



    //确认收货接口
    @POST("api/confirmDeliver")
    Flowable<AppSuccessBean> getSureReceiveData(@QueryMap Map<String,String> map);


    //修改头像
    @Multipart
    @POST("api/reviseProfilePhoto")
    Flowable<ChangeSuccessBean> changeImageData(@QueryMap Map<String,String> map, @Part MultipartBody.Part photo);


    //修改昵称
    @POST("api/reviseNickName")
    Flowable<AppSuccessBean> getUpdateNickName(@QueryMap Map<String,String> map);


    //上传图片
    @Multipart
    @POST("api/uploadCos")
    Flowable<UploadSuccessBean> uploadImageData(@QueryMap Map<String,String> map, @Part MultipartBody.Part photo);


    //上传视频
    @Multipart
    @POST("api/uploadVod")
    Flowable<UploadVideoBean> uploadVideoData(@QueryMap Map<String,String> map, @Part MultipartBody.Part photo);


    //获取待评价订单信息
    @GET("api/getOrderNoCommentInfo")
    Flowable<AppraiseDetailsBean> getAppraiseDetailsData(@QueryMap Map<String,String> map);

    //提交评价
    @POST("api/saveSkuComment")
    Flowable<AppSuccessBean> getSubmitAppraiseData(@QueryMap Map<String,String> map);

    //获取在线直播列表
    @GET("api/liveOnlineList")
    Flowable<LivingListBean> getLivingListData(@QueryMap Map<String,String> map);

    //获取启动页广告
    @GET("api/getFirstAd")
    Flowable<LaucherBean> getLaucher(@QueryMap Map<String,String> map);

    //获取消息列表
    @GET("api/getMbMsg")
    Flowable<MessageListBean> getMessageListData(@QueryMap Map<String,String> map);

    //发送IM消息
    @GET("api/sendmsg")
    Flowable<ImMessageShopBean> getImMessageData(@QueryMap Map<String,String> map);

    //提交提现密码信息
    @POST("api/saveWithdraw")
    Flowable<AppSuccessBean> getWithDrawPawData(@QueryMap Map<String,String> map);

    //获取是否有提现密码信息
    @GET("api/getWithdrawStatus")
    Flowable<IsPawBean> getWalletIsPawData(@QueryMap Map<String,String> map);


    //获取我的钱包信息
    @POST("api/getMbWithdrawal")
    Flowable<MyWalletBean> getWalletData(@QueryMap Map<String,String> map);

    //获取我的钱包明细信息
    @GET("api/getMyAccount")
    Flowable<MyWalletListBean> getWalletListData(@QueryMap Map<String,String> map);

    //获取IMLoginSign信息
    @GET("api/genUserSig")
    Flowable<IMMessageBean> getIMLoginSignData(@QueryMap Map<String,String> map);


    //获取发现草稿
    @GET("api/getGoodShareDraft")
    Flowable<FindTalkDraftBean> getFindTalkData(@QueryMap Map<String,String> map);

    //获取发现信息
    @GET("api/getGoodShare")
    Flowable<FindTalkDetailsBean> getFindTalkDetailsData(@QueryMap Map<String,String> map);

    //发布发现
    @POST("api/saveGoodShare")
    Flowable<AppSuccessBean> publishFindTalkData(@QueryMap Map<String,String> map);


    //获取订单提货二维码
    @GET("api/getOrderQRCode")
    Call<ResponseBody> getPickErCodeData(@QueryMap Map<String, String> map);


    //获取我的优惠券列表
    @GET("api/getMyCoupon")
    Flowable<MyVoucherListBean> getMyVoucherListData(@QueryMap Map<String,String> map);

    //获取优惠券详情
    @GET("api/getMbCoupon")
    Flowable<MyVoucherListDetailsBean> getMyVoucherDetailsData(@QueryMap Map<String,String> map);



    //获取活动券
    @GET("api/getNearbyCoupon")
    Flowable<BuyVoucherListBean> getBuyVoucherData(@QueryMap Map<String,String> map);


    //创建购券订单
    @POST("api/createCouponOrder")
    Flowable<VoucherBuyOrderBean> getBuyVoucherOrderData(@QueryMap Map<String,String> map);


    //优惠券订单支付
    @POST("api/couponPay")
    Flowable<PayZFBOrderBean> getPayVoucherOrderData(@QueryMap Map<String,String> map);


    //获取个人中心信息
    @POST("api/getPersonalCenter")
    Flowable<PersonalCenterBean> getPersonalCenterData(@QueryMap Map<String,String> map);

}
