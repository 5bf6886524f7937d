// Stand-in for RxFeature's AliPayOrderTool (not served here): the base of the app's order-string helpers, which bring all their own methods.
package com.vondear.rxfeature.module.alipay;

public class AliPayOrderTool {
}
