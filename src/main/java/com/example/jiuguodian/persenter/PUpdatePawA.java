package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.UpdatePawActivity;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for UpdatePawActivity. It changes the withdrawal password through the same request
 * PMyWalletA sets it with, this time with the old password filled in.
 */
public class PUpdatePawA extends XPresent<UpdatePawActivity> {

    /**
     * 修改提现密码: the three values go out as typed, in the order old, new, new again.
     */
    public void getUpdateWithDrawPaw(String oldWithdrawPwd, String newWithdrawPwd, String confirmWithdrawPwd) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("oldWithdraw", oldWithdrawPwd);
        map.put("newWithdraw", newWithdrawPwd);
        map.put("relWithdraw", confirmWithdrawPwd);
        map = Constant.addSign(map);

        Api.getRequestService().getWithDrawPawData(map).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null) {
                            getV().getUpdateWithDrawPawResult(appSuccessBean);
                        }
                    }
                });
    }
}
