/*
 * Holds the goods from the member's finished orders: a status code and a list of SKU rows. Each
 * row carries a name, prices in two currencies as strings, an image URL, an spu id, a file key and
 * a check flag for picking rows to attach. Rows are Serializable and have a full constructor, so a
 * screen can build them by hand or put them into an Android Intent or Bundle extra.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of the member's finished orders (api/getOrderSku), to attach to a post.
 */
public class FinishedShopListBean extends BaseModel {

    private String code;
    private List<SkuListBean> skuList;

    public String getCode() {
        return code;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * Serializable holds for every field, since all are Strings or a boolean; adding a field of a
     * non-serializable type would make serializing a row fail.
     */
    public static class SkuListBean implements Serializable {

        private String skuName;
        private String cnyPrice;
        private String skuPrice;
        private String currency;
        private String masterResourcesUrl;
        private String spuId;
        private String fileKey;
        private boolean isCheck;

        /**
         * Arguments follow field order, with cnyPrice before skuPrice; swapping the two strings
         * still compiles but mislabels the prices.
         */
        public SkuListBean(String skuName, String cnyPrice, String skuPrice, String currency, String masterResourcesUrl, String spuId, String fileKey, boolean isCheck) {
            this.skuName = skuName;
            this.cnyPrice = cnyPrice;
            this.skuPrice = skuPrice;
            this.currency = currency;
            this.masterResourcesUrl = masterResourcesUrl;
            this.spuId = spuId;
            this.fileKey = fileKey;
            this.isCheck = isCheck;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getFileKey() {
            return fileKey;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Only isCheck changes after construction, and toggling one row leaves the others as they
         * were.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
