/*
 * Holds the cart grouped by shop: a status code and, for each shop, a store name, an isSelect flag
 * and its sku lines, each with id, image, name, spec, price, currency, quantity and an isCheck
 * flag. Both flags start false and change only through their setters, so shop and item flags are
 * independent here. A caller that wants selecting a shop to check its items must set each one.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The cart, grouped by shop (api/getShoppingCartList); check and select are set on the client.
 */
public class ShoppingCarListBean extends BaseModel {

    private String code;
    private List<CommodityListBean> commodityList;

    public String getCode() {
        return code;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public static class CommodityListBean {

        private String storeName;
        /**
         * Shop-level flag; nothing here updates it when the items are checked or unchecked.
         */
        private boolean isSelect;
        private List<SkuListBean> skuList;

        public String getStoreName() {
            return storeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class SkuListBean {

            private String id;
            private String masterResourcesUrl;
            private String spuName;
            private String attribute;
            private String skuPrice;
            private String currency;
            /**
             * Quantity is text; parse it before multiplying by skuPrice, for example a price of
             * 12.50 and a quantity of 2 give 25.00.
             */
            private String buyNumber;
            private boolean isCheck;

            public String getId() {
                return id;
            }

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }

            public String getSpuName() {
                return spuName;
            }

            public String getAttribute() {
                return attribute;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getCurrency() {
                return currency;
            }

            public String getBuyNumber() {
                return buyNumber;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
