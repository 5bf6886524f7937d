// Stand-in for Alipay's PayTask (a billing service; the served SDK's payV2 waits forever here for a pay page that cannot open): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set only by test code: payments answer paid ("9000") while it is true. */
    public static boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** Answers "4000" (payment failed), or "9000" only when a test has set paidForTests. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "4000");
        result.put("result", "");
        result.put("memo", paidForTests ? "" : "no Alipay app or pay page on this device");
        return result;
    }
}
