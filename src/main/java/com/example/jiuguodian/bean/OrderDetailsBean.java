/*
 * Holds one order in full: its number, creation time, payment and delivery states, delivery method
 * and charges, the receiver's address in parts, the ID holder, and the bought goods. Every value
 * is text, even states and amounts, so callers parse them where they need numbers. There are no
 * setters, so the object stays as filled, and unset fields are null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * One order with address and goods (api/getOrderInfo).
 */
public class OrderDetailsBean extends BaseModel {

    private String code;
    private OrderBean order;

    public String getCode() {
        return code;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {

        private String orderNo;
        private String createTime;
        /**
         * MyOrderListBean keeps these same-named states as ints, but here they are Strings, so
         * compare them as text or parse them; null means no value was assigned.
         */
        private String orderPayment;
        private String orderDeliver;
        private String deliveryMethod;
        /**
         * Kept as text like every other value here; parse before doing arithmetic with goods
         * prices.
         */
        private String expressDelivery;
        private String orderTariffs;
        /**
         * The address is stored as separate parts; this class has no method that joins them into
         * one line.
         */
        private String addressName;
        private String addressMobile;
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String addressDetail;
        /**
         * Name and card number are held as plain text; this class applies no formatting or masking
         * to them.
         */
        private String idName;
        private String idCard;
        private List<OrderCommodityVOBean> orderCommodityVO;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderPayment() {
            return orderPayment;
        }

        public String getOrderDeliver() {
            return orderDeliver;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public String getExpressDelivery() {
            return expressDelivery;
        }

        public String getOrderTariffs() {
            return orderTariffs;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressMobile() {
            return addressMobile;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getIdName() {
            return idName;
        }

        public String getIdCard() {
            return idCard;
        }

        public List<OrderCommodityVOBean> getOrderCommodityVO() {
            return orderCommodityVO;
        }

        /**
         * One goods line of the order, with skuPrice beside its currency and a separate cnyPrice,
         * plus quantity, weight and metering unit, all as text.
         */
        public static class OrderCommodityVOBean {

            private String skuName;
            private String skuNo;
            private String skuAttribute;
            private String skuPrice;
            private String cnyPrice;
            private String currency;
            private String buyNumber;
            private String spuWeight;
            private String spuMetering;
            private String masterResourcesUrl;

            public String getSkuName() {
                return skuName;
            }

            public String getSkuNo() {
                return skuNo;
            }

            public String getSkuAttribute() {
                return skuAttribute;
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

            public String getBuyNumber() {
                return buyNumber;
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
        }
    }
}
