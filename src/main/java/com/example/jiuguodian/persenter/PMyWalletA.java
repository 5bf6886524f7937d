/*
 * Presenter for MyWalletActivity that sends four wallet requests and hands each parsed bean to a
 * matching view callback. Every method follows the same path. It reads the stored token, or an
 * empty string if none is saved, and fills a string map. It passes the map through
 * Constant.addSign and sends it via Api.getRequestService(). The result reaches the view only
 * while getV() is non-null. The methods share no state and need no call order, and each call
 * starts its own request. All four onFail handlers are empty, so the view hears nothing when a
 * request fails.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.MyWalletBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyWalletActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyWalletA extends XPresent<MyWalletActivity> {

    /**
     * Sends only the token and passes the IsPawBean response to getIsPawResult.
     */
    public void getMyWalletPaw() {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        // addSign runs after every put, so the map it receives already holds all request keys; the
        // map it returns replaces the local one and is what gets sent.
        map = Constant.addSign(map);

        Api.getRequestService().getWalletIsPawData(map).compose(XApi.<IsPawBean>getApiTransformer())
                .compose(XApi.<IsPawBean>getScheduler())
                .subscribe(new ApiSubscriber<IsPawBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IsPawBean myWalletBean) {
                        // getV() can be null if the view is gone before the response arrives; the
                        // result is then dropped instead of throwing a NullPointerException.
                        if (getV() != null) {
                            getV().getIsPawResult(myWalletBean);
                        }
                    }
                });
    }

    public void getWithDrawSetPaw(String newWithdrawPwd, String confirmWithdrawPwd) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // oldWithdraw is always sent empty from this method. Only the new and confirm values come
        // from the caller, and the two are not compared here, so any match check must happen
        // before this call.
        map.put("oldWithdraw", "");
        map.put("newWithdraw", newWithdrawPwd);
        map.put("relWithdraw", confirmWithdrawPwd);

        map = Constant.addSign(map);

        Api.getRequestService().getWithDrawPawData(map).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean myWalletBean) {
                        if (getV() != null) {
                            getV().getWithDrawResult(myWalletBean);
                        }
                    }
                });
    }

    /**
     * withdrawalAccount and pwd are put exactly as given; HashMap accepts null values, so a null
     * argument enters the map as a null value.
     */
    public void getMyWallet(String withdrawalAccount, String pwd) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("withdrawalAccount", withdrawalAccount);
        map.put("pwd", pwd);

        map = Constant.addSign(map);

        Api.getRequestService().getWalletData(map).compose(XApi.<MyWalletBean>getApiTransformer())
                .compose(XApi.<MyWalletBean>getScheduler())
                .subscribe(new ApiSubscriber<MyWalletBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(MyWalletBean myWalletBean) {
                        if (getV() != null) {
                            getV().getMyWalletResult(myWalletBean);
                        }
                    }
                });
    }

    /**
     * Like getMyWalletPaw, this sends only the token; the list bean goes to getMyWalletListResult.
     */
    public void getMyWalletList() {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map = Constant.addSign(map);

        Api.getRequestService().getWalletListData(map).compose(XApi.<MyWalletListBean>getApiTransformer())
                .compose(XApi.<MyWalletListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyWalletListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(MyWalletListBean myWalletBean) {
                        if (getV() != null) {
                            getV().getMyWalletListResult(myWalletBean);
                        }
                    }
                });
    }
}
