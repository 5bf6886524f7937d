/*
 * Loads the list from the getMyFindListData endpoint for MyFindListActivity2 using the stored
 * token, and passes the parsed MyFindListBean to the activity. The loading indicator is closed
 * whether the request succeeds or fails.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyFindListActivity2;

import java.util.HashMap;
import java.util.Map;

public class PMyFindListA2 extends XPresent<MyFindListActivity2> {

    /*
     * 我的发现
     * */
    public void getMyFindList() {
        // The token comes from SharedPref with an empty-string default, so the request is still
        // sent when no token is stored, with an empty token field.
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
                        // Dismissed before the view check so the loading indicator closes even
                        // when the view has gone. On failure it is dismissed as well.
                        ViewUtil.dismissLoading();
                        if (getV() != null) {
                            getV().getMyFindResult(myFindListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ViewUtil.dismissLoading();
                    }
                });
    }
}
