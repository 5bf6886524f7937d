/*
 * Carries the member's voucher list: a status code plus, for each voucher, its id, face value and
 * use time as text. There are getters only, so values are fixed once filled, and a list that was
 * never assigned stays null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The member's vouchers (api/getMyCoupon).
 */
public class MyVoucherListBean extends BaseModel {

    private String code;
    private List<CouponListBean> couponList;

    public String getCode() {
        return code;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {

        private String id;
        private String couponPrice;
        private String useTime;

        public String getId() {
            return id;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
