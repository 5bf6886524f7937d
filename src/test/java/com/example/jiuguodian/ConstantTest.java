/*
 * Checks that Constant.addSign stamps the given map in place and recomputes its sign independently
 * with MessageDigest.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ConstantTest {

    @Test
    public void addSignAddsTimestampAndNonceAndSignsTheSortedPairs() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("token", "t-42");
        params.put("page", "1");
        params.put("nation", "中国");

        long before = System.currentTimeMillis();
        Map<String, String> signed = Constant.addSign(params);

        // addSign adds its keys to the caller's own map and returns that same map.
        assertSame(params, signed);
        long timestamp = Long.parseLong(signed.get("timestamp"));
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        assertTrue(signed.get("nonce").matches("[a-z0-9]{8}"));

        // secretKey, then key=value for every other entry in key order, MD5 in upper-case hex, first 8 characters.
        StringBuilder plain = new StringBuilder(Constant.secretKey);
        // TreeMap orders the keys: nation, nonce, page, timestamp, token. The sign entry itself is
        // skipped.
        for (Map.Entry<String, String> entry : new TreeMap<>(signed).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                plain.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xFF keeps each byte to two hex digits, 00 to FF.
            hex.append(String.format("%02X", b & 0xFF));
        }
        assertEquals(hex.substring(0, 8), signed.get("sign"));
        // The 3 given entries plus timestamp, nonce and sign make 6.
        assertEquals(6, signed.size());
    }
}
