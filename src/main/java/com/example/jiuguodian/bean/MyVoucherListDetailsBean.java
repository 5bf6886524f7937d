/*
 * Holds one voucher: a status code, the voucher's code, value and use time in the nested bean, and
 * two images given as Base64 text, one a QR code and one an EAN-13 barcode. The image strings must
 * be decoded to bytes before they can be shown.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * One voucher with its QR and EAN-13 codes as Base64 images (api/getMbCoupon).
 */
public class MyVoucherListDetailsBean extends BaseModel {

    private String code;
    private String qrCode;
    private String ean13;
    private MbCouponBean mbCoupon;

    public String getCode() {
        return code;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getEan13() {
        return ean13;
    }

    public MbCouponBean getMbCoupon() {
        return mbCoupon;
    }

    /**
     * Nested voucher data; it is null when nothing was assigned, so check it before reading its
     * fields.
     */
    public static class MbCouponBean {

        private String couponCode;
        private String couponPrice;
        private String useTime;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
