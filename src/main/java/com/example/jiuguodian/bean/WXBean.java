/*
 * Reply model that the JSON parser fills, with getters only. After code and message it carries the
 * values a WeChat Pay client request needs. sign is computed over the other values, so they must
 * be passed on unchanged, including timestamp as text.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * WeChat Pay request parameters (api/wxPay).
 */
public class WXBean extends BaseModel {

    private String code;
    private String message;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String timestamp;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
