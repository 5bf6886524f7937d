/*
 * Holds the cart goods to check out: a status code and, for each item, its names, spec text,
 * prices, weight, image and the delivery options it allows. Each item also has an isHide flag that
 * starts false and changes only through setHide, so a caller can mark an item hidden without
 * removing it from the list. No other field has a setter.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Cart goods to check out with their delivery options (api/getShoppingSkuList).
 */
public class OrderShopCarBean extends BaseModel {

    private String code;
    private List<CartCommodityListBean> cartCommodityList;

    public String getCode() {
        return code;
    }

    public List<CartCommodityListBean> getCartCommodityList() {
        return cartCommodityList;
    }

    public static class CartCommodityListBean {

        private String id;
        private String spuName;
        private String skuNo;
        private String attribute;
        private String skuPrice;
        private String cnyPrice;
        private String currency;
        private String spuWeight;
        private String spuMetering;
        private String masterResourcesUrl;
        /**
         * Per-item delivery options; the element type is the nested subclass below, so the list
         * holds instances of that type.
         */
        private List<ExpressDeliveryList> expressDeliveryList;
        private boolean isHide;

        public String getId() {
            return id;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public String getAttribute() {
            return attribute;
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

        public String getSpuWeight() {
            return spuWeight;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public List<ExpressDeliveryList> getExpressDeliveryList() {
            return expressDeliveryList;
        }

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        /**
         * Adds no members of its own; it holds only what OrderShopBean.ExpressDeliveryList
         * declares, as a distinct type nested in this item.
         */
        public static class ExpressDeliveryList extends OrderShopBean.ExpressDeliveryList {
        }
    }
}
