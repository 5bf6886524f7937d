/*
 * Builds signed request maps for MainVideoFragment2's server calls and hands each parsed response
 * back to the fragment. Four near-identical feed methods differ only in the endpoint they call,
 * whether randomNum and pages are sent, and whether delivery depends on an empty search text. The
 * other methods follow a shop, load and post comments, like a comment and check whether a shop is
 * followed. Every method fills a HashMap, passes it through Constant.addSign and subscribes with
 * the two XApi transformers. Arguments that are not sent, such as position, are captured by the
 * callback and returned to the fragment with the response.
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
import com.example.jiuguodian.fragment.main.MainVideoFragment2;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Bound to MainVideoFragment2 through XPresent, so getV() yields that fragment or null. The class
 * has no fields, so all request state travels in method arguments captured by the anonymous
 * subscribers.
 */
public class PMainVideoF2 extends XPresent<MainVideoFragment2> {

    /*
       *  首页视频接口
       * */
    public void getMainVideoSearch(int currentPage, String token, String countryType, String sex, String searchText, String categoryId, String shopId, String spuId, int next_offset, String randomNum, String pages) {
        // Search feed: the request carries randomNum and pages on top of the plain feed fields,
        // and the response goes to the view whatever searchText holds.
        HashMap<String, String> map = new HashMap<>();
        // The next_offset request field carries currentPage, not the next_offset argument, which
        // is only passed back to the view in onNext. Example: currentPage 2 with next_offset 20
        // sends next_offset=2 and later calls getMainVideoResult(bean, 2, 20).
        map.put("next_offset", currentPage + "");
        map.put("token", token);
        map.put("country", countryType);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);

        // The endpoint receives the map returned by addSign, so any new request field has to be
        // put into map before this call.
        Map<String, String> mapAddSign = Constant.addSign(map);

        // Debug dump of every signed field. The token value is replaced by *** so the session
        // token is not written to the log, while every other value, including any field addSign
        // put in, is printed as is.
        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().getMainVideoSearchListData(mapAddSign)
                .compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean mainVideoBean) {
                        // getV() can be null by the time the response arrives, so the result is
                        // dropped instead of delivered.
                        if (getV() != null) {
                            getV().getMainVideoResult(mainVideoBean, currentPage, next_offset);
                        }
                        // Logged after the view check, so the response code is recorded even when
                        // no view is attached.
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s", mainVideoBean.getCode());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures are only logged; the fragment gets no callback.
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s", error);


                    }
                });
    }

    /*
         *  首页视频接口
         * */
    public void getMainVideoPhysical(int currentPage, String token, String countryType, String sex, String searchText, String categoryId, String shopId, String spuId, int next_offset, String randomNum, String pages) {
        // Physical-store feed: same fields and signing as getMainVideoSearch, sent to the physical
        // list endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("next_offset", currentPage + "");
        map.put("token", token);
        map.put("country", countryType);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);

        Map<String, String> mapAddSign = Constant.addSign(map);

        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().getMainVideoPhysicalListData(mapAddSign)
                .compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean mainVideoBean) {
                        if (getV() != null) {
                            // The result reaches the view only when searchText is exactly the
                            // empty string. With a null or non-empty searchText the response is
                            // logged but not delivered. searchText is captured from the argument,
                            // so the check uses its value at request time.
                            if ("".equals(searchText)) {
                                getV().getMainVideoResult(mainVideoBean, currentPage, next_offset);
                            }
                        }
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s", mainVideoBean.getCode());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s", error);


                    }
                });
    }

    /*
  *  首页视频接口
  * */
    public void getMainVideoCategory(int currentPage, String token, String countryType, String sex, String searchText, String categoryId, String shopId, String spuId, int next_offset, String randomNum, String pages) {
        // Category feed: same request and same empty-searchText condition as getMainVideoPhysical,
        // sent to the category list endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("next_offset", currentPage + "");
        map.put("token", token);
        map.put("country", countryType);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);
        map.put("randomNum", randomNum);
        map.put("pages", pages);

        Map<String, String> mapAddSign = Constant.addSign(map);

        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().getMainVideoCategoryListData(mapAddSign)
                .compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean mainVideoBean) {
                        if (getV() != null) {
                            // As in the physical feed, a response to a request made with a null or
                            // non-empty searchText is not passed to the view.
                            if ("".equals(searchText)) {
                                getV().getMainVideoResult(mainVideoBean, currentPage, next_offset);
                            }
                        }
                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s", mainVideoBean.getCode());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s", error);

                    }
                });
    }

    /*
    *  首页视频接口
    * */
    public void getMainVideo(int currentPage, String token, String countryType, String sex, String searchText, String categoryId, String shopId, String spuId, int next_offset) {
        // Plain feed request. It sends no randomNum or pages; searchText is sent as spuName.
        HashMap<String, String> map = new HashMap<>();
        // As in the other feeds, currentPage fills next_offset and the next_offset argument only
        // comes back in the result callback.
        map.put("next_offset", currentPage + "");
        map.put("token", token);
        map.put("country", countryType);
        map.put("sex", sex);
        map.put("spuName", searchText);
        map.put("categoryId", categoryId);
        map.put("shopId", shopId);
        map.put("spuId", spuId);

        Map<String, String> mapAddSign = Constant.addSign(map);

        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("店铺介绍->实体店：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().getMainVideoListData(mapAddSign)
                .compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean mainVideoBean) {
                        // Unlike the physical and category feeds, there is no searchText condition
                        // here: any successful response goes to the view.
                        if (getV() != null) {
                            getV().getMainVideoResult(mainVideoBean, currentPage, next_offset);
                        }


                        Logger.d("店铺介绍->实体店 请求视频 成功 code = %s", mainVideoBean.getCode());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("店铺介绍->实体店 请求视频 失败 error = %s", error);

                    }
                });
    }


    /*
    * 关注接口
    * */
    public void getMainAttaction(String shopId, String token, int isCollect, int position) {
        // isCollect is sent as its decimal string, so 1 becomes "1". position is not sent; it only
        // comes back to the view with the response.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        map.put("isCollect", isCollect + "");


        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getMainAttactionData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            // position is captured at request time, so the view receives the index
                            // it passed in, even if its list changed while the request was
                            // running.
                            getV().getMainAttactionResult(appSuccessBean, position);
                        }

                    }

                    // Failure is ignored: nothing is logged and the view gets no callback.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /*
     * 获取评论列表
     * */
    public void getMainComment(String token, String spuId, int currentPage) {
        // The comment list sends its page under currentPage, whereas the feeds send theirs under
        // next_offset. The same number is passed back to getMainCommentResult.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("spuId", spuId);
        map.put("currentPage", currentPage + "");

        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getMainCommentData(mapAddSign)
                .compose(XApi.<MainCommentBean>getApiTransformer())
                .compose(XApi.<MainCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<MainCommentBean>() {
                    @Override
                    public void onNext(MainCommentBean mainCommentBean) {
                        // currentPage is captured from the argument, so the page number returned
                        // is the one requested, even if another page request was issued after this
                        // one.
                        if (getV() != null) {
                            getV().getMainCommentResult(mainCommentBean, currentPage);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /*
    * 发表评论
    * */
    public void getMainPublishComment(String token, String spuId, String text) {
        // The comment text is sent unchanged in the text field. The view receives only the success
        // bean, without spuId or text.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("spuId", spuId);
        map.put("text", text);

        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getMainCommentVideoData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getMainPublishCommentResult(appSuccessBean);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /*
  * 点赞接口
  * */
    public void getMainGiveALike(String token, String skuCommentId, int position, int isLike) {
        // Only token and skuCommentId are sent. isLike and position are not part of the request
        // and are returned to the view with the result.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("skuCommentId", skuCommentId);

        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getMainGiveALikeData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getMainGiveALikeResult(appSuccessBean, position, isLike);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /*
  * 查询店铺是否收藏
  * */
    public void getShopIsAttaction(String token, String shopId, int position) {
        // position is not sent; it comes back with the ShopIsAttactionBean so the response can be
        // matched to the item that asked for it.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);

        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getShopIsAttactionData(mapAddSign)
                .compose(XApi.<ShopIsAttactionBean>getApiTransformer())
                .compose(XApi.<ShopIsAttactionBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopIsAttactionBean>() {
                    @Override
                    public void onNext(ShopIsAttactionBean shopIsAttactionBean) {
                        if (getV() != null) {
                            getV().getShopIsAttactionResult(shopIsAttactionBean, position);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

}
