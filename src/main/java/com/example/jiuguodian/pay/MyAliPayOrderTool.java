/*
 * Builds the key-value maps and query strings that an Alipay app request needs. buildAuthInfoMap
 * and buildMyOrderParamMap fill fixed fields plus caller values. buildOrderParam turns such a map
 * into a URL-encoded "k=v&k=v" string in the map's own iteration order. getSign joins the same
 * kind of map with sorted keys and raw values, signs that text through AliPaySignTool and returns
 * a URL-encoded "sign=..." pair. Both string builders share buildKeyValue and need a map with at
 * least one entry.
 */
package com.example.jiuguodian.pay;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.vondear.rxfeature.module.alipay.AliPayOrderTool;
import com.vondear.rxfeature.module.alipay.AliPaySignTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Describe: 阿里支付业务的公共方法
 */

public class MyAliPayOrderTool extends AliPayOrderTool {

    /**
     * 构建支付宝授权参数
     */
    public static Map<String, String> buildAuthInfoMap(String PID, String APPID, String TARGET_ID, boolean RSA2) {
        // Only app_id, pid and target_id come from the caller, and sign_type follows the RSA2
        // flag, e.g. true gives "RSA2" and false gives "RSA"; every other entry is a constant.
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("app_id", APPID);
        authInfoMap.put("pid", PID);
        authInfoMap.put("apiname", "com.alipay.account.auth");
        authInfoMap.put("app_name", "mc");
        authInfoMap.put("biz_type", "openservice");
        authInfoMap.put("product_id", "APP_FAST_LOGIN");
        authInfoMap.put("scope", "kuaijie");
        authInfoMap.put("target_id", TARGET_ID);
        authInfoMap.put("auth_type", "AUTHACCOUNT");
        authInfoMap.put("sign_type", RSA2 ? "RSA2" : "RSA");
        return authInfoMap;
    }

    public static Map<String, String> buildMyOrderParamMap(String APPID, boolean RSA2, String outTradeNo, String body,
                                                           String totalAmount, String subject, String notifyUrl) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", APPID);
        // biz_content is a JSON object built by string concatenation, so totalAmount, subject,
        // body and outTradeNo are inserted verbatim between quotes and must not contain characters
        // that need JSON escaping.
        keyValues.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"" + totalAmount + "\"," +
                "\"subject\":\"" + subject + "\",\"body\":\"" + body + "\",\"out_trade_no\":\"" + outTradeNo + "\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", RSA2 ? "RSA2" : "RSA");
        // The timestamp is the moment this map is built, formatted by Kits.Date.getYmdhms.
        keyValues.put("timestamp", Kits.Date.getYmdhms(System.currentTimeMillis()));
        keyValues.put("version", "1.0");
        keyValues.put("notify_url", notifyUrl);
        return keyValues;
    }

    public static String buildOrderParam(Map<String, String> map) {
        // Keys follow HashMap iteration order, not sorted order, and each value is URL-encoded,
        // e.g. an entry a="x y" is written as "a=x+y".
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder builder = new StringBuilder();
        // The loop stops one short of the last key so the final pair gets no trailing "&"; an
        // empty map makes keys.get(-1) throw, so the map must hold at least one entry.
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            builder.append(buildKeyValue(key, value, true));
            builder.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        builder.append(buildKeyValue(tailKey, tailValue, true));
        return builder.toString();
    }

    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        builder.append("=");
        if (isEncode) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch branch that
                // appends the raw value is not expected to run; the value must be non-null when
                // encoding is requested.
                builder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append(value);
            }
        } else {
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * 由当前时间与随机数拼出外部订单号，取前 15 位
     */
    private static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting makes the signing text independent of HashMap order, e.g. {sign_type=RSA2,
        // app_id=1} is signed as "app_id=1&sign_type=RSA2"; values are joined with isEncode false,
        // so the signature covers the raw values, not their encoded form.
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            builder.append(buildKeyValue(key, value, false));
            builder.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        builder.append(buildKeyValue(tailKey, tailValue, false));
        String oriSign = AliPaySignTool.sign(builder.toString(), rsaKey, rsa2);
        // If URL-encoding the signature fails, encodedSign stays empty and the method returns just
        // "sign=".
        String encodedSign = "";
        try {
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "sign=" + encodedSign;
    }
}
