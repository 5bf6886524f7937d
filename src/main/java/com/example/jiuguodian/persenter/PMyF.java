/*
 * Runs MyFragment's three server calls: uploading a new head image, changing the nickname and
 * reading order status. Each method reads the stored token from SharedPref itself, with an empty
 * string as the default, so callers pass only the data that changes. Results reach MyFragment
 * through its result callbacks when a view is attached. Only the image upload dismisses the
 * loading indicator, and it does so on both success and failure.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.bean.OrderStatusBean;
import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.utils.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PMyF extends XPresent<MyFragment> {

    /**
     * photoPath is not checked here. OkHttp reads the file's bytes when the request body is
     * written, not when the File object is created.
     */
    public void getUploadChangeImage(String photoPath) {

        String token = SharedPref.getInstance().getString("token", "");
        File file = new File(photoPath);
        //创建RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建Part 相当于 Map<String,RequestBody>
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("headImage", file.getName(), fileBody);


        // Only the token goes into the signed map. The image travels as a separate multipart part
        // named headImage under the file's own name, so it is not part of what addSign receives.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        Map<String, String> signMap = Constant.addSign(map);


        Api.getRequestService().changeImageData(signMap, filePart)
                .compose(XApi.<ChangeSuccessBean>getApiTransformer())
                .compose(XApi.<ChangeSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<ChangeSuccessBean>() {
                    @Override
                    public void onNext(ChangeSuccessBean changeSuccessBean) {

                        // The loading indicator is dismissed here, before the view check, so it
                        // closes even if the view has gone. onFail dismisses it as well.
                        ViewUtil.dismissLoading();

                        if (getV() != null) {
                            getV().getChangeImageResult(changeSuccessBean);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        ViewUtil.dismissLoading();
                    }
                });
    }


    /**
     * 设置基本信息接口
     */
    public void getChangNickData(String newNick) {
        // newNick is sent as nickName and, on success, handed back to getChangePersonalNickResult
        // along with the bean.
        String token = SharedPref.getInstance().getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("nickName", newNick);
        map.put("token", token);

        Constant.addSign(map);


        Api.getRequestService().getUpdateNickName(map)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        // Unlike the image upload, this method dismisses no loading indicator on
                        // success or failure.
                        if (getV() != null) {
                            getV().getChangePersonalNickResult(appSuccessBean, newNick);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        error.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*
   *  获取订单状态
   * */
    public void getOrderStatus() {
        // Only the token is sent. The signed fields are logged with the token value masked as ***.
        String token = SharedPref.getInstance().getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        Map<String, String> mapAddSign = Constant.addSign(map);

        for (Map.Entry<String, String> entry : mapAddSign.entrySet()) {
            Logger.d("订单状态：a.getKey() = %s ,a.getValue() = %s", entry.getKey(),
                    "token".equals(entry.getKey()) ? "***" : entry.getValue());
        }

        Api.getRequestService().gettOrderStatusData(mapAddSign)
                .compose(XApi.<OrderStatusBean>getApiTransformer())
                .compose(XApi.<OrderStatusBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderStatusBean>() {

                    @Override
                    public void onNext(OrderStatusBean orderStatusBean) {
                        if (getV() != null) {
                            getV().getOrderStatusResult(orderStatusBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        error.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
