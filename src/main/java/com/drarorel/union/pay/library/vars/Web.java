/*
 * Builds the service's request URLs: a download URL signed with the caller's Secret over method,
 * client, nonce and timestamp, and a payment-commit URL.
 */
package com.drarorel.union.pay.library.vars;

import com.drarorel.union.pay.library.base.Secret;
import com.drarorel.union.pay.library.sign.NonceUtils;
import com.drarorel.union.pay.library.sign.SecurityLibrary;

public class Web {

    private static String getDownloadUrl(Secret secret, String hmacSHA1, String sdk, String nonce
            , long currentTimeMillis) {
        // The same method, client, nonce and timestamp go into both the signature and the query
        // string, so they must not diverge between these two steps.
        String signature = SecurityLibrary.signature(secret, hmacSHA1, sdk, nonce,
                currentTimeMillis);
        return "https://service.example/resourcev7/api/app/file/download.php?SignatureMethod="
                + hmacSHA1
                + "&RequestClient=" + sdk
                + "&Timestamp=" + currentTimeMillis
                + "&Nonce=" + nonce
                + "&Signature=" + signature
                + "&v=7";
    }

    public static String getDownloadUrl(Secret secret) {
        String nonce = NonceUtils.getValue();
        // timestamp in seconds
        long timestamp = System.currentTimeMillis() / 1000;
        String method = "HmacSHA1";
        String requestClient = "SDK_1.0.0";

        return Web.getDownloadUrl(secret, method, requestClient, nonce, timestamp);
    }

    public static String getPaymentUrl() {
        // The r parameter is in milliseconds, unlike the download timestamp, which is in seconds.
        return "https://service.example/gateway/m001/app/pay/commit.do?p=android&r="
                + System.currentTimeMillis();
    }
}
