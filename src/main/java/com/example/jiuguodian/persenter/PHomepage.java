/*
 * Presenter for the homepage screen that loads one member's personal center data. It sends
 * memberId and the stored token, signed by Constant.addSign, and forwards the resulting
 * PersonalCenterBean to HomepageActivity. Errors are only logged. A response that arrives after
 * the view detaches is logged and dropped.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.HomepageActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PHomepage extends XPresent<HomepageActivity> {

    /**
     * 请求 个人中心 数据
     */
    public void getPersonalCenter(String memberId) {
        // A missing token becomes the empty string, and the request is still sent.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("memberId", memberId);
        paraMap.put("token", token);
        paraMap = Constant.addSign(paraMap);//加签名
        // Only whether the token is empty is logged, never its value.
        Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 token empty = %s", token.isEmpty());
        Api.getRequestService().getPersonalCenterData(paraMap)
                .compose(XApi.<PersonalCenterBean>getApiTransformer())
                .compose(XApi.<PersonalCenterBean>getScheduler())
                .subscribe(new ApiSubscriber<PersonalCenterBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The failure is logged and the activity is not notified.
                        Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 error = %s", error);
                    }

                    @Override
                    public void onNext(PersonalCenterBean personalCenterBean) {
                        if (getV() != null) {
                            getV().getPersonalCenterResult(personalCenterBean);
                        } else {
                            // This branch records that a response was discarded because no view
                            // was attached.
                            Logger.d("RYQ_LOG 个人中心 -> view detached, result dropped");
                        }
                    }
                });
    }
}
