/*
 * Holds one shared post in three parts: a header with title and creation time, a list of plain
 * image URL strings, and the goods tied to the post. Each goods row has a price in its own
 * currency and a CNY price, both strings. All fields are read-only.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * One shared post with its images and goods (api/getGoodShare).
 */
public class FindTalkDetailsBean extends BaseModel {

    private String code;
    private GoodShareBean goodShare;
    /**
     * Plain URL strings, unlike the draft reply, whose resources pair a url with a key.
     */
    private List<String> resourcesList;
    private List<ShareSkuListBean> shareSkuList;

    public String getCode() {
        return code;
    }

    public GoodShareBean getGoodShare() {
        return goodShare;
    }

    public List<String> getResourcesList() {
        return resourcesList;
    }

    public List<ShareSkuListBean> getShareSkuList() {
        return shareSkuList;
    }

    public static class GoodShareBean {

        private String title;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Has the same fields as the draft's goods row minus fileKey, but the two share no type, so
     * code moving rows between them must copy fields one by one.
     */
    public static class ShareSkuListBean {

        private String spuId;
        private String skuName;
        private String skuPrice;
        private String cnyPrice;
        private String currency;
        private String masterResourcesUrl;

        public String getSpuId() {
            return spuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }
    }
}
