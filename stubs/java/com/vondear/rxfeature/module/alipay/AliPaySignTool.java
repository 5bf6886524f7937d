// Stand-in for RxFeature's AliPaySignTool (not served here): signs an order string with an RSA private key, by java.security.
package com.vondear.rxfeature.module.alipay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class AliPaySignTool {
    /**
     * Signs the UTF-8 bytes of content with SHA256withRSA (rsa2) or SHA1withRSA, using the PKCS#8 private key
     * given in Base64, and returns the signature in Base64 on one line.
     */
    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot sign with this private key", e);
        }
    }
}
