// Stand-in for RxFeature's AliPayModel (not served here): the order number, amount, name and detail of one Alipay order.
package com.vondear.rxfeature.module.alipay;

public class AliPayModel {
    private final String outTradeNo;
    private final String money;
    private final String name;
    private final String detail;

    public AliPayModel(String outTradeNo, String money, String name, String detail) {
        this.outTradeNo = outTradeNo;
        this.money = money;
        this.name = name;
        this.detail = detail;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
