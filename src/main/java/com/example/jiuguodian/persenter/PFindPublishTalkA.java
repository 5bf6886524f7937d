/*
 * Presenter for the publish-talk screen. It uploads single images and short videos, submits a
 * finished post, and loads a saved draft. Each request builds a string parameter map, signs it
 * with Constant.addSign, sends it through Api.getRequestService(), and passes the response through
 * XApi's API transformer and scheduler. Each onNext hands its bean to the attached
 * FindPublishTalkActivity only when getV() is non-null, so a response that arrives after the view
 * detaches is dropped. getPublishTalk takes the video key, video id and photo ids from the caller
 * as plain strings, and folds the SKU and photo lists into Base64-encoded JSON fields.
 */
package com.example.jiuguodian.persenter;

import android.widget.Toast;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MyApplication;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.PublishShopBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.RxEncodeTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PFindPublishTalkA extends XPresent<FindPublishTalkActivity> {

    /**
     * 请求 上传图片
     */
    public void getUploadImage(String fileimgPath) {
        File file = new File(fileimgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, String> paraMap = new HashMap<>();
        // addSign returns the map to use, so the result is reassigned here and in every other
        // request rather than relying on the original map being changed. Since the map starts
        // empty, only what addSign adds is sent beside the image part.
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().uploadImageData(paraMap, body)
                .compose(XApi.<UploadSuccessBean>getApiTransformer())
                .compose(XApi.<UploadSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<UploadSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The loading dialog is dismissed on both failure and success, so a
                        // spinner shown before the call does not stay up either way.
                        ViewUtil.dismissLoading();
                        // The toast uses the application context, so it can still show when the
                        // activity is no longer attached.
                        Toast.makeText(MyApplication.getContext(), "上传图片 失败 = " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UploadSuccessBean uploadSucceBean) {
                        ViewUtil.dismissLoading();
                        // getV() returns null once the view detaches; this check stops a late
                        // response from calling into a missing view.
                        if (getV() != null) {
                            getV().getUploadImageResult(uploadSucceBean);
                        }
                    }
                });


    }

    /**
     * 请求 上传短视频
     */
    public void getVideoImage(MultipartBody.Part body, int itemPosition) {
        // The caller builds the multipart body itself. This map carries only the signing fields
        // and goes in as the first argument to uploadVideoData.
        Map<String, String> header = new HashMap<>();
        header = Constant.addSign(header);
        // Logs every signed entry for debugging; nothing else reads this loop.
        for (Map.Entry<String, String> entry : header.entrySet()) {
            Logger.d("请上传短视频：a.getKey() = %s ,a.getValue() = %s", entry.getKey(), entry.getValue());
        }
        Api.getRequestService().uploadVideoData(header, body)
                .compose(XApi.<UploadVideoBean>getApiTransformer())
                .compose(XApi.<UploadVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<UploadVideoBean>() {
                    @Override
                    public void onNext(UploadVideoBean uploadVideoBean) {
                        if (getV() != null) {
                            // itemPosition is captured from the call and returned unchanged with
                            // the result, so the view learns which item each upload belongs to
                            // even when several uploads are in flight.
                            getV().getUploadVideoResult(uploadVideoBean, itemPosition);
                        }
                        // This log runs whether or not the view is attached.
                        Logger.d("请上传短视频 成功 uploadVideoBean.getFileId() =%s", uploadVideoBean.getFileId());

                    }

                    @Override
                    protected void onFail(NetError error) {
                        Logger.d("请上传短视频 失败 = %s ", error.getMessage());
                        Toast.makeText(MyApplication.getContext(), "请上传短视频 失败 = " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        // In this method only the failure path dismisses the loading dialog;
                        // onNext does not.
                        ViewUtil.dismissLoading();
                    }
                });
    }

    /**
     * 请求 发现 -发表
     */
    public void getPublishTalk(List<FinishedShopListBean.SkuListBean> shopDetailsList, String goodShareId, String
            fileSize, String mediaName, String requestId, String title, String content, String address, String
                                       videoFileKey, String videoId, List<String> photoIds, String status) {
        // If no token is stored, the empty string is used and the request still goes out.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("token", token);
        /**
         * skuList 数据处理
         */
        if (shopDetailsList.size() == 0) {
            // An empty SKU list is sent as an empty string rather than as encoded JSON; the photo
            // list below has no such branch.
            paraMap.put("skuList", "");
        } else {
            // Each SKU is copied into PublishShopBean.ListBean field by field, keeping only the
            // name, both prices, currency, file key and spu id.
            PublishShopBean listBeanBanner = new PublishShopBean();
            ArrayList<PublishShopBean.ListBean> listBeans = new ArrayList<>();
            for (int i = 0; i < shopDetailsList.size(); i++) {
                PublishShopBean.ListBean listBean = new PublishShopBean.ListBean();
                listBean.setSkuName(shopDetailsList.get(i).getSkuName());//商品名称
                listBean.setCnyPrice(shopDetailsList.get(i).getCnyPrice());//cny 价格
                listBean.setSkuPrice(shopDetailsList.get(i).getSkuPrice());//填写的售卖价
                listBean.setCurrency(shopDetailsList.get(i).getCurrency());//币的类型
                listBean.setFileKey(shopDetailsList.get(i).getFileKey());//商品展示的第一张图片的文件key
                listBean.setSpuId(shopDetailsList.get(i).getSpuId());//商品spuId
                listBeans.add(listBean);
            }
            listBeanBanner.setList(listBeans);
            // The wrapper becomes a JSON string, then bytes in the platform default charset
            // (String.getBytes()), then one Base64 string. For example, two SKUs produce a single
            // Base64 value holding a JSON object with both entries.
            paraMap.put("skuList", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(listBeanBanner).getBytes
                    ()));
        }
        paraMap.put("goodShareId", goodShareId);
        paraMap.put("fileSize", fileSize);
        paraMap.put("mediaName", mediaName);
        paraMap.put("requestId", requestId);
        paraMap.put("title", title);//标题
        paraMap.put("content", content);//内容
        paraMap.put("address", address);
        paraMap.put("video", videoFileKey);//视频key
        // coverUrl is always sent empty from this method.
        paraMap.put("coverUrl", "");//封面url
        paraMap.put("fileId", videoId);
        /**
         * fileList photo数据 数据处理
         */
        PublishTalkBean listBeanBanner = new PublishTalkBean();
        // Unlike skuList, fileList is always encoded. An empty photoIds list still sends the
        // Base64 form of a wrapper whose list has no entries.
        ArrayList<PublishTalkBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < photoIds.size(); i++) {
            PublishTalkBean.ListBean listBean = new PublishTalkBean.ListBean();
            listBean.setId(photoIds.get(i));
            listBeans.add(listBean);
        }
        listBeanBanner.setList(listBeans);
        paraMap.put("fileList", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(listBeanBanner)
                .getBytes()));
        paraMap.put("status", status);

        // Signing comes after every field is put, so addSign sees the complete map.
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().publishFindTalkData(paraMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ViewUtil.dismissLoading();
                        Toast.makeText(MyApplication.getContext(), "发表 失败 = " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        ViewUtil.dismissLoading();
                        if (getV() != null) {
                            getV().getPulishResult(appSuccessBean);
                        }
                    }
                });

    }

    /**
     * 请求 发现 草稿数据
     */
    public void getDraftData() {
        // The draft request sends only the token plus the signing fields.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("token", token);
        paraMap = Constant.addSign(paraMap);//加签名
        Api.getRequestService().getFindTalkData(paraMap)
                .compose(XApi.<FindTalkDraftBean>getApiTransformer())
                .compose(XApi.<FindTalkDraftBean>getScheduler())
                .subscribe(new ApiSubscriber<FindTalkDraftBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ViewUtil.dismissLoading();
                        Toast.makeText(MyApplication.getContext(), "草稿数据 失败 = " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FindTalkDraftBean talkDraftBean) {
                        ViewUtil.dismissLoading();
                        if (getV() != null) {
                            getV().getDraftTalkResult(talkDraftBean);
                        }
                    }
                });
    }
}
