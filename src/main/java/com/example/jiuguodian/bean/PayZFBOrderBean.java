/*
 * Holds what the pay calls return for an Alipay payment: a status code and message, app_id,
 * notify_url, a key, a settlement id, the amount and aliPayString. All values are text with
 * getters only, so they stay as filled.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Alipay order to pay (api/mobilePay, api/couponPay).
 */
public class PayZFBOrderBean extends BaseModel {

    private String code;
    private String message;
    private String app_id;
    private String notify_url;
    private String privateKey;
    private String settlementId;
    private String amount;
    private String aliPayString;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getAmount() {
        return amount;
    }

    public String getAliPayString() {
        return aliPayString;
    }
}
