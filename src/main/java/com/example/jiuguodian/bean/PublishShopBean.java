/*
 * Builds the goods list for a post: a caller fills each ListBean through its setters, sets the
 * list, and the object is then turned into JSON and Base64 text for skuList. There are no getters,
 * so the fields are read only by code that reads fields directly, such as a reflective JSON
 * writer.
 */
package com.example.jiuguodian.bean;

import java.util.List;

/**
 * Goods attached to a post, sent as Base64 JSON in skuList.
 */
public class PublishShopBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String spuId;
        private String skuName;
        private String skuPrice;
        private String cnyPrice;
        private String currency;
        private String fileKey;

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }
    }
}
