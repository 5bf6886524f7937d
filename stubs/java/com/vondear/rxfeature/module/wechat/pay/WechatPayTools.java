// Stand-in for RxFeature's WechatPayTools, a billing service (not served here): no payment is made, so every request is answered unpaid.
package com.vondear.rxfeature.module.wechat.pay;

import android.content.Context;

import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

public class WechatPayTools {
    /** Only test code sets this, to see the paid path; the app always gets unpaid. */
    public static boolean paidForTests;

    public static void wechatPayApp(Context context, String appId, String partnerId, String wxPrivateKey, String prepayId,
                                    String nonceStr, OnSuccessAndErrorListener listener, String sign, String timestamp) {
        if (paidForTests) {
            listener.onSuccess(prepayId);
        } else {
            listener.onError("unpaid: WeChat Pay is not available here");
        }
    }
}
