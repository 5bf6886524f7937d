/*
 * Presenter for ShopFragment. It fetches the discovery tab list with a signed, otherwise empty
 * parameter map and returns the list to the fragment together with the tabName the caller passed
 * in.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PLivePlayF extends XPresent<ShopFragment> {
    /**
     * 请求 获取发现tab
     */
    public void getDiscoveryTab(String tabName) {
        // tabName is not sent in the request. It is captured and handed back unchanged with the
        // result, so the fragment receives it alongside the list.
        Map<String, String> paraMap = new HashMap<>();
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().getDiscoveryTabData(paraMap)
                .compose(XApi.<DiscoveryTabListBean>getApiTransformer())
                .compose(XApi.<DiscoveryTabListBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryTabListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The failure is only logged; the fragment gets no callback.
                        Logger.d("錯誤 ", error.getMessage());
                    }

                    @Override
                    public void onNext(DiscoveryTabListBean discoveryTabListBean) {
                        if (getV() != null) {
                            getV().getgetDiscoveryTabResult(discoveryTabListBean, tabName);
                        }
                    }
                });
    }
}
