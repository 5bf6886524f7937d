/*
 * Holds one page of orders: a status code and a list of orders, each with its shop, payment and
 * delivery state, totals and bought goods. None of the classes here has a setter, so values stay
 * as they were when the object was filled. A String or List field that was never assigned stays
 * null and an int field reads as 0, so callers check the lists before iterating.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * A page of the member's orders (api/getOrderList, api/getSelfDeliveryOrderList).
 */
public class MyOrderListBean extends BaseModel {

    private String code;
    /**
     * The getter returns this same list, not a copy, so a change made by one caller is seen by
     * every other holder of this bean.
     */
    private List<OrderListBean> orderList;

    public String getCode() {
        return code;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {

        private String id;
        private String storeName;
        private String logo;
        private String deliveryMethod;
        /**
         * Payment and delivery states are ints here, while OrderDetailsBean keeps the same-named
         * values as Strings; an absent value reads as 0.
         */
        private int orderPayment;
        private int orderDeliver;
        /**
         * Amounts are kept as text, so any sum or comparison needs parsing first.
         */
        private String orderAmount;
        private String orderExpressAmount;
        private List<OrderCommodityVOBean> orderCommodityVO;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLogo() {
            return logo;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public int getOrderPayment() {
            return orderPayment;
        }

        public int getOrderDeliver() {
            return orderDeliver;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderExpressAmount() {
            return orderExpressAmount;
        }

        public List<OrderCommodityVOBean> getOrderCommodityVO() {
            return orderCommodityVO;
        }

        /**
         * One bought goods line of an order: image, spec text, unit price with its currency, and
         * quantity, all as text.
         */
        public static class OrderCommodityVOBean {

            private String masterResourcesUrl;
            private String skuAttribute;
            private String skuPrice;
            private String currency;
            private String buyNumber;

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }

            public String getSkuAttribute() {
                return skuAttribute;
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
        }
    }
}
