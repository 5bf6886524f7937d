/*
 * Holds the SKUs of one order awaiting rating. Each row carries product fields from the reply plus
 * the user's entry fields. Text and star count have setters, so the rating screen writes them back
 * into the same row objects it shows. The image count has only a getter.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The SKUs of an order still to be rated (api/getOrderNoCommentInfo), with the text, stars and images the user enters per row.
 */
public class AppraiseDetailsBean extends BaseModel {

    private String code;
    private List<OrderSkuListBean> orderSkuList;

    public String getCode() {
        return code;
    }

    public List<OrderSkuListBean> getOrderSkuList() {
        return orderSkuList;
    }

    public static class OrderSkuListBean {

        private String spuId;
        private String masterResourcesUrl;
        private String spuName;
        private String appraiseText;
        /**
         * The star count is kept as a String, so callers must parse it before doing any arithmetic
         * or range check.
         */
        private String appraiseBarNumber;
        private String appraiseImgNumber;

        public String getSpuId() {
            return spuId;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getAppraiseText() {
            return appraiseText;
        }

        /**
         * The entered text lives on the row itself, so rebuilding the list from a new reply drops
         * whatever the user typed.
         */
        public void setAppraiseText(String appraiseText) {
            this.appraiseText = appraiseText;
        }

        public String getAppraiseBarNumber() {
            return appraiseBarNumber;
        }

        public void setAppraiseBarNumber(String appraiseBarNumber) {
            this.appraiseBarNumber = appraiseBarNumber;
        }

        public String getAppraiseImgNumber() {
            return appraiseImgNumber;
        }
    }
}
