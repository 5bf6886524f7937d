/*
 * Requests two lists for MyFindVideoActivity, both signed with only the stored token.
 * getMyFindList passes its MyFindListBean to the activity and closes the loading indicator on
 * success and on failure. getMyFindList2 calls a second endpoint, closes the indicator on success,
 * and only logs the response code, the absence of a view or the error.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyFindList2Bean;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyFindVideoActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PMyFindVideo extends XPresent<MyFindVideoActivity> {

    /*
  * 我的发现
  * */
    public void getMyFindList2() {
        String token = SharedPref.getInstance().getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        Map<String, String> mapAddSign = Constant.addSign(map);

        // Logs *** when a token is stored and an empty value when none is, so the log shows
        // whether a token was present without showing its value.
        Logger.d("我的发现123 token = %s", "".equals(token) ? "" : "***");

        Api.getRequestService().getMyFind2ListData(mapAddSign)
                .compose(XApi.<MyFindList2Bean>getApiTransformer())
                .compose(XApi.<MyFindList2Bean>getScheduler())
                .subscribe(new ApiSubscriber<MyFindList2Bean>() {
                    @Override
                    public void onNext(MyFindList2Bean myFindListBean) {

                        // Dismissed before the view check, so the indicator closes even with no
                        // view attached.
                        ViewUtil.dismissLoading();

                        // The bean is not passed to the view; this branch only logs its code, or
                        // logs that no view is attached.
                        if (getV() != null) {
                            Logger.d("我的发现123 code1 = %s", myFindListBean.getCode());
                        } else {
                            Logger.d("我的发现123 getV() == null");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("我的发现123 error = %s", error);

                    }
                });
    }

    /*
     * 我的发现
     * */
    public void getMyFindList() {
        // Same request and delivery as PMyFindListA2.getMyFindList, except that the error is also
        // logged before the indicator is dismissed.
        String token = SharedPref.getInstance().getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        Map<String, String> mapAddSign = Constant.addSign(map);

        Api.getRequestService().getMyFindListData(mapAddSign)
                .compose(XApi.<MyFindListBean>getApiTransformer())
                .compose(XApi.<MyFindListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyFindListBean>() {
                    @Override
                    public void onNext(MyFindListBean myFindListBean) {

                        ViewUtil.dismissLoading();

                        if (getV() != null) {
                            getV().getMyFindResult(myFindListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("我的发现123 error = %s", error);
                        ViewUtil.dismissLoading();

                    }
                });
    }
}
