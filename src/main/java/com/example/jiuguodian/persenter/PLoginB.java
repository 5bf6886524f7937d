/*
 * Presenter for the WeChat login screen (WeiXinActivity). Each public method builds a small string
 * map of form fields and passes it through Constant.addSign, then sends the returned map through
 * the matching Api request-service call. Replies reach an ApiSubscriber whose onNext hands the
 * bean to a result method on the view, while onFail at most logs. The three requests share no
 * fields and nothing here orders them, so each can be called on its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.BindPhoneBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.WeiXinActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 登录
 */

public class PLoginB extends XPresent<WeiXinActivity> {

    /**
     * 微信登录 绑定电话号码
     * @param userPhone 手机号
     * @param code 短信验证码
     */
    public void getBindPhone(final String userPhone,final String code){
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userPhone);
        map.put("mobileCode", code);
        // Constant.WEIXIN_MEMBEREXTID is read at call time, so whatever it holds when this method
        // runs is what gets sent.
        map.put("memberExtId",Constant.WEIXIN_MEMBEREXTID);
        map.put("origin","Android");
        // Only the map returned by addSign is logged and sent; the raw map is not used after this
        // line.
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a : booKingAddMap.entrySet()) {
            Logger.d("登录回调 绑定手机号：a.getKey() = %s ,a.getValue() = %s", a.getKey(), a.getValue());
        }
        Api.getRequestService().getBindPhone(booKingAddMap).compose(XApi.<BindPhoneBean>getApiTransformer()).compose(XApi.<BindPhoneBean>getScheduler())
                .subscribe(new ApiSubscriber<BindPhoneBean>() {
                    @Override
                    public void onNext(BindPhoneBean result) {
                        // getV() can be null once the view has been detached, so in that case the
                        // result is dropped instead of delivered.
                        if (getV() != null) {
                            getV().getBingPhoneResult(result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failure is only logged; no view method runs, so the view hears nothing
                        // back on error.
                        Logger.d("登录回调 绑定手机号 失败 error = %s",error.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     * @param userPhone 手机号
     */
    public void getVerificationCode(String userPhone){
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userPhone);
        // Like the bind request, this carries an origin of "Android", but it sends no code or
        // member id.
        map.put("origin", "Android");
        Map<String, String> booKingAddMap = Constant.addSign(map);
        Api.getRequestService().getDuanXinCodeData(booKingAddMap).compose(XApi.<AppSuccessBean>getApiTransformer()).compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean result) {
                        if (getV() != null) {
                            getV().getVerificationCodeResult(result);
                        }
                    }

                    // Failures here are ignored completely: nothing is logged and the view gets no
                    // callback.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * 获取IM登录的签名
     */
    public void getIMLoginUserSign(String userId){
        HashMap<String, String> map = new HashMap<>();
        // This request sends neither origin nor phone, only the user id under the lower-case key
        // "userid".
        map.put("userid", userId);
        Map<String, String> booKingAddMap = Constant.addSign(map);
        for (Map.Entry<String, String> a : booKingAddMap.entrySet()) {
            Logger.d("登录回调 获取IM登录签名结果：a.getKey() = %s ,a.getValue() = %s", a.getKey(), a.getValue());
        }
        Api.getRequestService().getIMLoginSignData(booKingAddMap).compose(XApi.<IMMessageBean>getApiTransformer()).compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    public void onNext(IMMessageBean result) {
                        if (getV() != null) {
                            getV().getIMLoginSignResult(result);
                        }
                        // The code is logged after the view check, so it appears even when no view
                        // received the result.
                        Logger.d("登录回调 获取IM登录签名结果：Code = %s ", result.getCode());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("登录回调 获取IM登录签名结果：error = %s ", error.getMessage());
                    }
                });
    }
}
