/*
 * Sends the address save, delete and detail requests for the address screen and passes each parsed
 * response back to AddAddressActivity. Each method builds a string map, runs it through
 * Constant.addSign and sends the returned map through Api's request service, composed with XApi's
 * transformer and scheduler. The view callback runs only while getV() returns a view. Save and
 * delete send the stored login token; the detail query does not.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AppDeleteBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AddAddressActivity;
import com.example.jiuguodian.utils.Logger;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class PAddAddressA extends XPresent<AddAddressActivity> {
    public void getAddConsigneeAddress(String addressId, String name, String mobile, String divisionCode, String detailAdd, boolean isDefault) {
        // The token is read from SharedPref on every call and is an empty string when none is
        // stored.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("divisionCode", divisionCode);
        Logger.d("RYQ_LOG 添加地址 divisionCode = %s", divisionCode);
        Logger.d("RYQ_LOG 添加地址 addressId = %s", addressId);
        map.put("detailAdd", detailAdd);
        // isDefault reaches the server as a string flag: true sends "1", false sends "0".
        if (isDefault) {
            map.put("isDefault", "1");
        } else {
            map.put("isDefault", "0");
        }
        // The map returned by addSign, not the raw map, is what the request sends, so every field
        // must be put before this call.
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getAppendAddressData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed save is only logged; the view gets no callback.
                        Logger.d("RYQ_LOG 添加地址 error = %s", error);
                    }

                    @Override
                    public void onNext(AppSuccessBean a) {
                        if (getV() != null) {
                            getV().getAppendAddressResult(a);
                        }

                    }
                });
    }

    public void getDeleteAddress(String addressId) {
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        Logger.d("RYQ_LOG 添加地址 addressId = %s", addressId);
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getDeleteData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppDeleteBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("RYQ_LOG 添加地址 error = %s", error);
                        if (getV() != null) {
                            // On failure a short "delete failed" toast is shown on the view's
                            // context; on success the parsed AppDeleteBean goes to getDeleteData.
                            Toast.makeText(getV(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppDeleteBean a) {
                        if (getV() != null) {
                            getV().getDeleteData(a);
                        }
                    }
                });
    }

    public void getAddressDetails(String addressId) {
        HashMap<String, String> map = new HashMap<>();
        // Only addressId is sent here, without the token.
        map.put("addressId", addressId);
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getAddressDetailsData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AddressDetailsBean>() {
                    // Failures are dropped, so the view keeps whatever it already shows.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AddressDetailsBean a) {
                        if (getV() != null) {
                            getV().getAddressResult(a);
                        }

                    }
                });
    }
}
