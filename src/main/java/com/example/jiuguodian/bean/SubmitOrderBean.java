/*
 * Reply model that the JSON parser fills, with getters only. Code and message are text, and
 * orderId names the order that was just created.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to creating an order (api/createOrder, api/createShoppingCartOrder).
 */
public class SubmitOrderBean extends BaseModel {

    private String code;
    private String message;
    private String orderId;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }
}
