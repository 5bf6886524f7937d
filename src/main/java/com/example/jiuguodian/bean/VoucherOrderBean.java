package com.example.jiuguodian.bean;

import java.util.List;

/**
 * Vouchers and quantities to buy, sent as Base64 JSON to api/createCouponOrder.
 */
public class VoucherOrderBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String couponId;
        private String qty;

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
