/*
 * Holds the sku that matches the chosen spec values: a status code, its id, its price with
 * currency, a separate Cny price, and the stock as an int that reads 0 when unset. All values stay
 * as filled.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Price and stock of the sku of the chosen spec values (api/getSku).
 */
public class ShopTypePriceBean extends BaseModel {

    private String code;
    private String skuId;
    private String skuPrice;
    private String skuCnyPrice;
    private String currency;
    private int skuStock;

    public String getCode() {
        return code;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSkuCnyPrice() {
        return skuCnyPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public int getSkuStock() {
        return skuStock;
    }
}
