/*
 * Reply model that the JSON parser fills, with getters only. Besides code and message, it carries
 * ocCouponId, the id of the voucher order just created.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to creating a voucher order (api/createCouponOrder).
 */
public class VoucherBuyOrderBean extends BaseModel {

    private String code;
    private String message;
    private String ocCouponId;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOcCouponId() {
        return ocCouponId;
    }
}
