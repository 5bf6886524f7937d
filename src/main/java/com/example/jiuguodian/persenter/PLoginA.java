/*
 * Sends the phone-and-code login, the SMS code request and the IM sign request to the server and
 * hands each parsed reply to LoginActivity. The three calls are independent and keep no state
 * between them. Each one builds its own parameter map and passes it through Constant.addSign. It
 * then subscribes with an ApiSubscriber and forwards the bean in onNext only while the view is
 * still attached. In all three, a failure is written to the log and nothing else.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.LoginBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 手机号验证码登录
 */

public class PLoginA extends XPresent<LoginActivity> {

    /**
     * 手机号登录
     * @param userPhone 手机号
     * @param code 短信验证码
     */
    public void getLogin(String userPhone, String code){
        // Every parameter goes into the map before addSign is called, because the map that addSign
        // returns is what gets sent, not this one.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userPhone);
        map.put("mobileCode", code);
        // The origin field is sent with the login and SMS requests but not with the IM sign
        // request below.
        map.put("origin", "Android");
        Map<String, String> loginMap = Constant.addSign(map);
        Api.getRequestService().getLogin(loginMap).compose(XApi.<LoginBean>getApiTransformer()).compose(XApi.<LoginBean>getScheduler())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean result) {
                        // The reply can arrive after LoginActivity has been detached from this
                        // presenter. Without this null check, onNext would throw on the call to
                        // getLoginResult.
                        if (getV() != null) {
                            getV().getLoginResult(result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed login only reaches the log. LoginActivity gets no callback, so
                        // nothing here clears any waiting state it shows.
                        Logger.d("登录回调 手机号登录 失败 error = %s", error.getMessage());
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
        map.put("origin", "Android");
        Map<String, String> smsMap = Constant.addSign(map);
        Api.getRequestService().getDuanXinCodeData(smsMap).compose(XApi.<AppSuccessBean>getApiTransformer()).compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean result) {
                        if (getV() != null) {
                            getV().getVerificationCodeResult(result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("登录回调 获取验证码 失败 error = %s", error.getMessage());
                    }
                });
    }

    /**
     * 获取IM登录的签名
     */
    public void getIMLoginUserSign(String userId){
        // The user id is sent under the lower-case key userid with no origin field, unlike the two
        // requests above.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userId);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getIMLoginSignData(signMap).compose(XApi.<IMMessageBean>getApiTransformer()).compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    public void onNext(IMMessageBean result) {
                        if (getV() != null) {
                            getV().getIMLoginSignResult(result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("登录回调 获取IM登录签名结果：error = %s ", error.getMessage());
                    }
                });
    }
}
