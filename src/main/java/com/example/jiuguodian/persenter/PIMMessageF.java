/*
 * Presenter for ShoppingCartFragment that loads the cart list and deletes cart items. Loading
 * sends the stored token. Deletion sends the chosen SKU ids packed into Base64-encoded JSON under
 * cartCommodityId. Both requests are signed by Constant.addSign, go through XApi's transformer and
 * scheduler, and deliver their beans to the fragment only when it is attached. Failures reach
 * neither the fragment nor the log.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.fragment.ShoppingCartFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.RxEncodeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PIMMessageF extends XPresent<ShoppingCartFragment> {
    /**
     * 请求 购物车
     */
    public void getShoppingCarList() {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("token", token);
        paraMap = Constant.addSign(paraMap);//加签名
        // Only the key named exactly "token" is masked. Every other signed field, including any
        // that addSign adds, is logged in full.
        for (Map.Entry<String, String> entry : paraMap.entrySet()) {
            // token 不写入日志
            Logger.d("购物车：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }
        Api.getRequestService().getShoppingCarData(paraMap)
                .compose(XApi.<ShoppingCarListBean>getApiTransformer())
                .compose(XApi.<ShoppingCarListBean>getScheduler())
                .subscribe(new ApiSubscriber<ShoppingCarListBean>() {
                    // Empty handler: on failure the fragment gets no callback and the cart it
                    // shows stays as it was.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(ShoppingCarListBean shoppingCartFragment) {
                        // The response code is logged in both branches, so a dropped response
                        // still leaves a trace of its result.
                        if (getV() != null) {
                            Logger.d("购物车：getV() != null：%s", shoppingCartFragment.getCode());
                            getV().getShoppingCarListResult(shoppingCartFragment);
                        } else {
                            Logger.d("购物车：getV() == null：%s", shoppingCartFragment.getCode());
                        }
                    }
                });
    }

    /**
     * 删除 购物车 数据
     */
    public void getShopCartDeleteData(List<ShoppingCarListBean.CommodityListBean.SkuListBean> shopCartList) {
        // This map holds only cartCommodityId plus whatever addSign adds.
        Map<String, String> paraMap = new HashMap<>();
        // PublishTalkBean serves here as a plain id-list wrapper. Each selected SKU contributes
        // only its id.
        PublishTalkBean listBeanBanner = new PublishTalkBean();
        ArrayList<PublishTalkBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < shopCartList.size(); i++) {
            PublishTalkBean.ListBean listBean = new PublishTalkBean.ListBean();
            listBean.setId(shopCartList.get(i).getId());
            listBeans.add(listBean);
        }
        listBeanBanner.setList(listBeans);
        // The encoding matches the publish flow: JSON, then default-charset bytes, then Base64. An
        // empty selection still sends an encoded wrapper with no entries.
        paraMap.put("cartCommodityId", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(listBeanBanner)
                .getBytes()));
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().getShopCarDeleteData(paraMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    // Delete failures are dropped without logging or a view callback.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean shoppingCartFragment) {
                        if (getV() != null) {
                            getV().getShopCarDeleteResult(shoppingCartFragment);
                        }
                    }
                });
    }
}
