/*
 * Loads an order's review details and submits the user's reviews for AppraiseActivity.
 * getAppraiseDetails sends the order id and hands back an AppraiseDetailsBean whose sku list the
 * screen fills in. submitAppraise turns that filled list into a SubmitAppraiseBean, serialises it
 * to JSON and Base64-encodes it as the comment field. It sends that field with the token and order
 * id. Each request goes through Constant.addSign first, and view callbacks run only while a view
 * is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.bean.SubmitAppraiseBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AppraiseActivity;
import com.vondear.rxtool.RxEncodeTool;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAppraiseA extends XPresent<AppraiseActivity> {
    public void getAppraiseDetails(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getAppraiseDetailsData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppraiseDetailsBean>() {
                    // A failed details request is ignored; the view gets no callback.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppraiseDetailsBean a) {
                        if (getV() != null) {
                            getV().getAppraiseDetailsResult(a);
                        }
                    }
                });
    }

    /**
     * 提交评价
     */
    public void submitAppraise(String orderId, List<AppraiseDetailsBean.OrderSkuListBean> list) {
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("orderId", orderId);
        SubmitAppraiseBean bean = new SubmitAppraiseBean();
        ArrayList<SubmitAppraiseBean.ListBean> listBeans = new ArrayList<>();
        // One ListBean per sku, in list order, copying spuId, the review text, the star value from
        // getAppraiseBarNumber and the resource urls from getAppraiseImgNumber; an empty list
        // still sends an empty review list.
        for (int i = 0; i < list.size(); i++) {
            AppraiseDetailsBean.OrderSkuListBean bean1 = list.get(i);
            SubmitAppraiseBean.ListBean listBean = new SubmitAppraiseBean.ListBean();
            listBean.setSpuId(bean1.getSpuId());
            listBean.setText(bean1.getAppraiseText());
            listBean.setStar(bean1.getAppraiseBarNumber());
            listBean.setResourcesUrl(bean1.getAppraiseImgNumber());
            listBeans.add(listBean);
        }
        bean.setList(listBeans);
        // The bean becomes JSON, then bytes in the platform default charset, then Base64 text, so
        // the whole review set travels as one string parameter; it is put before addSign so it is
        // part of the map addSign receives.
        map.put("comment", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(bean).getBytes()));
        Map<String, String> a = Constant.addSign(map);
        Api.getRequestService().getSubmitAppraiseData(a)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            // A failed submit shows the error's message as a short toast; a
                            // successful one goes to getSubmitAppraiseResult.
                            Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppSuccessBean a) {
                        if (getV() != null) {
                            getV().getSubmitAppraiseResult(a);
                        }
                    }
                });
    }
}
