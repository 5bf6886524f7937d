/*
 * Holds the amounts of one cart checkout: shipping, the order total in CNY, tariffs in both the
 * order currency and CNY, and the currency code. Every amount is a string, so totals must be
 * parsed before adding.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Amounts of a cart checkout (api/getShoppingSkuAmount).
 */
public class ExpressPriceBean extends BaseModel {

    private String code;
    private String expressAmount;
    private String orderCnyAmount;
    private String tariffs;
    private String cnyTariffs;
    private String currency;

    public String getCode() {
        return code;
    }

    public String getExpressAmount() {
        return expressAmount;
    }

    public String getOrderCnyAmount() {
        return orderCnyAmount;
    }

    public String getTariffs() {
        return tariffs;
    }

    public String getCnyTariffs() {
        return cnyTariffs;
    }

    public String getCurrency() {
        return currency;
    }
}
