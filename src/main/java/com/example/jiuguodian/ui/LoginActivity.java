/*
 * Signs the user in with a phone number and an SMS code. Each button first checks the phone
 * number, and the login button also checks that the code is not empty, before asking the
 * presenter. The countdown starts only when the code request returns "200". A successful login
 * saves the token, nickname and avatar in SharedPref, then requests an IM signature with the
 * nickname. The signature result logs in to TUIKit; on success it sets Constant.SHOPtoMAin and
 * opens MainActivity on tab Constant.LOGIN_CURRENT, and on error it closes this page.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.widget.CountDownButton;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.BindPhoneBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.persenter.PLoginA;
import com.example.jiuguodian.utils.Logger;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Phone and SMS code sign-in. A successful login goes on as in WeiXinActivity: token and profile
 * stored, then IM signature, then TUIKit login, then MainActivity on the tab Constant.LOGIN_CURRENT.
 */
public class LoginActivity extends XActivity<PLoginA> implements View.OnClickListener {

    private EditText edPhone;
    /**
     * Despite the name, this is the countdown button that requests the SMS code; it is not a text
     * field.
     */
    private CountDownButton etCode;
    private EditText edCode;

    /**
     * 中国大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isPhone(String phone) {
        // String.matches has to match the whole string. For example, "13812345678" passes,
        // "12812345678" fails on the second digit, and "1381234567" fails with only ten digits. A
        // null value returns false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);  //禁止手势
        edPhone = findViewById(R.id.ed_phone);
        etCode = findViewById(R.id.et_code);
        edCode = findViewById(R.id.ed_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        etCode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public PLoginA newP() {
        return new PLoginA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        // Read once before the switch and shared by both request branches; the back branch ignores
        // it.
        String phoneString = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.et_code:
                // Empty input is checked first, so it gets its own message instead of "请输入正确的手机号".
                if (RxDataTool.isEmpty(phoneString)) {
                    RxToast.warning("手机号不能为空");
                    return;
                }
                if (!isPhone(phoneString)) {
                    RxToast.warning("请输入正确的手机号");
                    return;
                }
                // The countdown is not started here; getVerificationCodeResult starts it only on
                // "200", so the button stays usable when sending fails.
                getP().getVerificationCode(phoneString);
                break;
            case R.id.tv_login:
                // The code is only checked for being non-empty; its format is left to the server.
                String code = edCode.getText().toString();
                if (RxDataTool.isEmpty(phoneString)) {
                    RxToast.warning("手机号不能为空");
                    return;
                }
                if (!isPhone(phoneString)) {
                    RxToast.warning("请输入正确的手机号");
                    return;
                }
                if (RxDataTool.isEmpty(code)) {
                    RxToast.warning("验证码不能为空");
                    return;
                }
                getP().getLogin(phoneString, code);
                break;
        }
    }

    /**
     * 登录结果：保存token、昵称、头像，再取IM签名
     */
    public void getLoginResult(BindPhoneBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            Logger.d("登录回调 手机号登录 成功 message = %s", message);
            BindPhoneBean.LoginMember member = bean.getMember();
            // These are saved before the IM step, so they stay stored even if the signature
            // request or the TUIKit login fails afterwards.
            SharedPref.getInstance().putString("token", bean.getToken());
            SharedPref.getInstance().putString("nickName", member.getNickName());
            SharedPref.getInstance().putString("headPortrait", member.getHeadPortrait());
            // The stored nickname is the value sent for the IM signature.
            getP().getIMLoginUserSign(member.getNickName());
        } else {
            // On any other code, only the server message is shown and nothing is saved.
            RxToast.error(message);
        }
    }

    /**
     * 验证码发送成功才开始倒计时
     */
    public void getVerificationCodeResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            // The countdown starts only after the server confirms that the code was sent.
            etCode.start();
            RxToast.info(message);
        } else {
            RxToast.warning(message);
        }
    }

    public void getIMLoginSignResult(IMMessageBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            // The user id and signature come straight from the server result and are handed to
            // TUIKit's login.
            TUIKit.login(bean.getUserid(), bean.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // This static flag is set before MainActivity is launched, so it is already
                    // true when MainActivity opens.
                    Constant.SHOPtoMAin = true;
                    Router.newIntent(LoginActivity.this).putInt("curr", Constant.LOGIN_CURRENT)
                            .to(MainActivity.class).launch();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("登录失败", module + errCode + errMsg);
                    RxToast.error("登录失败");
                    // On IM failure the page closes, but the token and profile saved earlier stay
                    // in SharedPref.
                    finish();
                }
            });
        } else {
            RxToast.error(message);
        }
    }
}
