/*
 * Presenter for LaucherActivity that fetches launcher page data and checks the app version.
 * getLaucherData sends only the signing fields. getCurrentVersion sends the given version string
 * with origin fixed to "android". Each request signs with Constant.addSign, runs through XApi's
 * transformer and scheduler, and hands its bean to the activity only when it is attached. Launcher
 * errors are ignored and version errors are only logged; the two calls share no state.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.CurrentBean;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.LaucherActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PLaucherA extends XPresent<LaucherActivity> {

    /**
     * 请求 获取启动页数据
     */
    public void getLaucherData() {

        Map<String, String> paraMap = new HashMap<>();
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().getLaucher(paraMap)
                .compose(XApi.<LaucherBean>getApiTransformer())
                .compose(XApi.<LaucherBean>getScheduler())
                .subscribe(new ApiSubscriber<LaucherBean>() {
                    // On failure the activity gets no callback from this request.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(LaucherBean loginSuccessBean) {
                        if (getV() != null) {
                            getV().getLaucherResult(loginSuccessBean);
                        }
                    }
                });
    }

    /**
     * 增加 判断当前版本
     */
    public void getCurrentVersion(String currentVision) {
        Map<String, String> paraMap = new HashMap<>();
        // For example, a current version of "1.2.0" goes out as version=1.2.0 with origin=android,
        // and then addSign adds its fields.
        paraMap.put("version", currentVision);
        paraMap.put("origin", "android");
        paraMap = Constant.addSign(paraMap);//加签名
        // Logs the complete signed map before sending.
        for (Map.Entry<String, String> entry : paraMap.entrySet()) {
            Logger.d("增加当前版本接口：a.getKey() = %s ,a.getValue() = %s", entry.getKey(), entry.getValue());
        }
        Api.getRequestService().getCurrentVersion(paraMap)
                .compose(XApi.<CurrentBean>getApiTransformer())
                .compose(XApi.<CurrentBean>getScheduler())
                .subscribe(new ApiSubscriber<CurrentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The error is logged and the activity is not notified.
                        Logger.d("增加当前版本接口：error= %s", error);
                    }

                    @Override
                    public void onNext(CurrentBean currentBean) {
                        if (getV() != null) {
                            getV().getCurrentVersionResult(currentBean);
                        }
                    }
                });
    }
}
