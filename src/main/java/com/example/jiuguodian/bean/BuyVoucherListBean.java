/*
 * Holds two lists from one reply: vouchers for sale and shops that accept them. Each voucher has
 * its face value and pay price as strings, plus two client-side fields, qty and isBuy. Their
 * setters let a purchase screen record the chosen amount and the selection on the row itself. Shop
 * rows are read-only.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Vouchers on sale nearby and the shops that take them (api/getNearbyCoupon).
 */
public class BuyVoucherListBean extends BaseModel {

    private String code;
    private List<CouponListBean> couponList;
    private List<ProbeShopListBean> probeShopList;

    public String getCode() {
        return code;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public List<ProbeShopListBean> getProbeShopList() {
        return probeShopList;
    }

    public static class CouponListBean {

        private String id;
        /**
         * Both prices are strings, so sums or comparisons need parsing first.
         */
        private String couponPrice;
        private String paymentPrice;
        /**
         * An int, so it starts at 0 on any row where nothing sets it.
         */
        private int qty;
        private boolean isBuy;

        public String getId() {
            return id;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }
    }

    /**
     * Shop rows are independent of voucher rows; no field here links a voucher to a particular
     * shop.
     */
    public static class ProbeShopListBean {

        private String probeShopId;
        private String probeName;
        private String coverUrl;

        public String getProbeShopId() {
            return probeShopId;
        }

        public String getProbeName() {
            return probeName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
