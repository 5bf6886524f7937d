/*
 * Runs a phone-binding login step: the user enters a phone number, requests a verification code,
 * then submits phone and code to the PLoginB presenter. Three public handlers take response beans
 * and act only when the bean's code string is "200", otherwise toasting the server message. A
 * successful bind stores token, nickName and headPortrait in SharedPref, then asks the presenter
 * for an IM user signature. A successful signature logs into TUIKit and opens MainActivity. The
 * chain is strictly ordered: bind, then signature, then IM login.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.jiuguodian.persenter.PLoginB;
import com.example.jiuguodian.utils.Logger;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

public class WeiXinActivity extends XActivity<PLoginB> {
	@BindView(R.id.back) ImageView back;
	@BindView(R.id.ed_phone) EditText edPhone;
	@BindView(R.id.et_code) CountDownButton etCode;
	@BindView(R.id.ed_code) EditText edCode;
	@BindView(R.id.tv_login) TextView tvLogin;
	/**
	 * Last phone number read from edPhone; it is overwritten on every code request and bind
	 * attempt.
	 */
	private String phoneString;

	@Override
	public void initData(Bundle savedInstanceState) {
		mHelper.getSwipeBackLayout().setEnableGesture(false);  //禁止手势
	}
	@Override
	public PLoginB newP() {
		return new PLoginB();
	}

	@OnClick({R.id.back,R.id.et_code,R.id.tv_login})
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.back:
				// Back returns result code 1 with extra spuId set to "0" to the caller before
				// popping this screen.
				Intent intent=new Intent();
				intent.putExtra("spuId", "0");
				setResult(1,intent);
				Router.pop(context);
				break;
			// The phone must be non-empty and pass LoginActivity.isPhone before a code is
			// requested.
			case R.id.et_code:
				phoneString=edPhone.getText().toString();
				if (RxDataTool.isEmpty(phoneString)){
					RxToast.warning("手机号不能为空");
					return;
				}
				if (!LoginActivity.isPhone(phoneString)){
					RxToast.warning("请输入正确的手机号");
					return;
				}
				getP().getVerificationCode(phoneString);
				break;
			case R.id.tv_login:
				// Both phone and code only need to be non-empty before the bind request is sent.
				phoneString=edPhone.getText().toString();
				String code = edCode.getText().toString();
				if (RxDataTool.isEmpty(phoneString)){
					RxToast.warning("手机号不能为空");
					return;
				}
				if (RxDataTool.isEmpty(code)){
					RxToast.warning("验证码不能为空");
					return;
				}
				getP().getBindPhone(phoneString,code);
				break;
		}
	}

	public void getBingPhoneResult(BindPhoneBean bean){
		String code = bean.getCode();
		String message = bean.getMessage();
		if ("200".equals(code)){
			Logger.d("登录回调 绑定手机号 成功 code = %s",code);
			Logger.d("登录回调 绑定手机号 成功 message = %s",message);
			// The member fields are stored before the IM step, so they stay in SharedPref even if
			// the later TUIKit login fails.
			BindPhoneBean.LoginMember member = bean.getMember();
			SharedPref.getInstance().putString("token", bean.getToken());
			SharedPref.getInstance().putString("nickName", member.getNickName());
			SharedPref.getInstance().putString("headPortrait", member.getHeadPortrait());
			// Continues the login by requesting an IM user signature keyed by the member's
			// nickname.
			getP().getIMLoginUserSign(member.getNickName());
		}else{
			RxToast.error(message);
		}
	}
	public void getVerificationCodeResult(AppSuccessBean bean){
		String code = bean.getCode();
		String message = bean.getMessage();
		if ("200".equals(code)){
			// The countdown starts only after the server accepts, so a rejected request leaves the
			// button ready to tap again.
			etCode.start();
			RxToast.info(message);
		}else{
			RxToast.warning(message);
		}
	}
	public void getIMLoginSignResult(IMMessageBean bean){
		String code = bean.getCode();
		String message = bean.getMessage();
		if ("200".equals(code)){
			// Logs into the TUIKit IM layer with the user id and signature taken from the
			// response.
			TUIKit.login(bean.getUserid(), bean.getUserSig(), new IUIKitCallBack() {
				@Override
				public void onSuccess(Object data) {
					// The flag is set before MainActivity is launched with curr set to
					// Constant.LOGIN_CURRENT.
					Constant.SHOPtoMAin =true;
					Router.newIntent(WeiXinActivity.this).putInt("curr", Constant.LOGIN_CURRENT)
							.to(MainActivity.class).launch();
				}
				@Override
				public void onError(String module, int errCode, String errMsg) {
					Log.e("登录失败",module+errCode+errMsg);
					RxToast.error("绑定手机号失败");
					finish();
				}
			});

		}else{
			RxToast.error(message);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_weixinlogin;
	}
}
