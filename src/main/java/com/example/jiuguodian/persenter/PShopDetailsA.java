/*
 * Serves the goods detail screen and delivers every reply to ShopDetailsActivity. It loads an
 * item's description and its size and colour options, then gets the price for one chosen
 * combination. It also adds a variant to the cart and fetches the shop's customer-service contact
 * and the IM login sign. The calls share no state; the view supplies what each one needs, such as
 * spuId, attributeIds, skuId or shopId. Only the cart and customer-service requests read the
 * stored token; the others send none.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.utils.Logger;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for ShopDetailsActivity. It sends the same goods, variant, cart and customer-service
 * requests as PLivingF, with the same parameters.
 */
public class PShopDetailsA extends XPresent<ShopDetailsActivity> {

    /**
     * Only the spuId is sent. Failures are logged, and the activity is not told about them.
     */
    public void getShopDetails(String spuId) {//获取商品介绍部分
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId", spuId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getShopDetailsData(mapAddSign)
                .compose(XApi.<ShopDetailsBean>getApiTransformer())
                .compose(XApi.<ShopDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("商品介绍 error = %s", error);
                    }

                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        if (getV() != null) {
                            getV().getShopDetailsResult(shopDetailsBean);
                        }
                    }
                });
    }

    /**
     * This uses the same spuId as getShopDetails, but the two requests are independent, so their
     * replies can arrive in either order.
     */
    public void getShopType(String spuId) {//商品的尺寸和颜色数据部分
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId", spuId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getShopTypeData(mapAddSign)
                .compose(XApi.<ShopTypeBean>getApiTransformer())
                .compose(XApi.<ShopTypeBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("商品的尺寸和颜色 error = %s", error);
                    }

                    @Override
                    public void onNext(ShopTypeBean shopTypeBean) {
                        if (getV() != null) {
                            getV().getShopTypeResult(shopTypeBean);
                        }
                    }
                });
    }

    /**
     * attributeIds is the Base64 selection the view builds and goes out as given.
     */
    public void getSpuPrice(String spuId, String attributeIds) {//根据不同的尺寸和颜色获得不同的Spu价格部分
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId", spuId);
        // attributeIds is sent unchanged with no check, so an empty or outdated selection is still
        // sent. The view must build it from the current options before calling.
        map.put("attributeIds", attributeIds);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getShopPriceData(mapAddSign)
                .compose(XApi.<ShopTypePriceBean>getApiTransformer())
                .compose(XApi.<ShopTypePriceBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypePriceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("请求获得Spu价格 失败 error = %s", error);
                    }

                    @Override
                    public void onNext(ShopTypePriceBean shopTypePriceBean) {
                        if (getV() != null) {
                            // Each price reply is delivered on its own. If the selection changes
                            // quickly, a slow reply for an earlier choice can land after a newer
                            // one.
                            getV().getShopPriceResult(shopTypePriceBean);
                        }
                    }
                });
    }

    /**
     * qty is a String sent exactly as given, for example "2", with no numeric check here. The
     * token comes from storage rather than from the caller.
     */
    public void getJoinShopCar(String skuId, String qty) {//加入购物车部分
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("skuId", skuId);
        map.put("qty", qty);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().joinShopCartData(mapAddSign)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("加入购物车 error = %s", error);
                        if (getV() != null) {
                            // The Toast shows fixed text rather than the NetError message, unlike
                            // the cancel and confirm presenters.
                            Toast.makeText(getV(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getJoinShopCarResult(appSuccessBean);
                        }
                    }
                });
    }

    /**
     * The token is read from storage here as well; if none is stored, an empty string is sent.
     */
    public void getIMMessage(String shopId) {//获取商点客服支持部分
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shopId", shopId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getImMessageData(mapAddSign)
                .compose(XApi.<ImMessageShopBean>getApiTransformer())
                .compose(XApi.<ImMessageShopBean>getScheduler())
                .subscribe(new ApiSubscriber<ImMessageShopBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("获取商点客服 error = %s", error);
                        if (getV() != null) {
                            // A failure shows fixed text to the user, and the activity gets no
                            // result callback.
                            Toast.makeText(getV(), "获取客服信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ImMessageShopBean imMessageShopBean) {
                        if (getV() != null) {
                            getV().getIMMessageResult(imMessageShopBean);
                        }
                    }
                });
    }

    /**
     * This is the same request as PLoginA.getIMLoginUserSign, with the key userid and no origin
     * field. Here, though, failures are dropped without any log.
     */
    public void getIMLoginUserSign(String userId) {//获取IM登录签名部分
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userId);
        Map<String, String> mapAddSign = Constant.addSign(map);
        Api.getRequestService().getIMLoginSignData(mapAddSign)
                .compose(XApi.<IMMessageBean>getApiTransformer())
                .compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(IMMessageBean imMessageBean) {
                        if (getV() != null) {
                            // The sign reaches the activity only while it is still attached.
                            getV().getIMLoginSignResult(imMessageBean);
                        }
                    }
                });
    }
}
