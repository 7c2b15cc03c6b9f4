// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): request body and TC3-HMAC-SHA256 signature.
package com.tencent.cloud.qcloudasrsdk.utils;

import com.tencent.cloud.qcloudasrsdk.models.QCloudCommonParams;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class QCloudSignUtil {
    private static final String SERVICE = "asr";

    public static String jsonString(Map<String, Object> params) {
        return new JSONObject(params).toString();
    }

    /** The Authorization value for the given signed headers (lower-cased names) and the params' body. */
    public static String sign(Map<String, String> headers, QCloudCommonParams params) {
        try {
            StringBuilder canonicalHeaders = new StringBuilder();
            StringBuilder signedHeaders = new StringBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                String name = header.getKey().toLowerCase(Locale.ROOT);
                canonicalHeaders.append(name).append(':').append(header.getValue().trim().toLowerCase(Locale.ROOT)).append('\n');
                signedHeaders.append(signedHeaders.length() == 0 ? "" : ";").append(name);
            }
            String canonicalRequest = "POST\n/\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n"
                    + hex(sha256(jsonString(params.thisInterfaceParams())));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = day.format(new Date(params.getTimestamp() * 1000));
            String scope = date + "/" + SERVICE + "/tc3_request";
            String toSign = "TC3-HMAC-SHA256\n" + params.getTimestamp() + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
            byte[] key = hmac(("TC3" + params.getSecretKey()).getBytes(StandardCharsets.UTF_8), date);
            key = hmac(hmac(key, SERVICE), "tc3_request");
            return "TC3-HMAC-SHA256 Credential=" + params.getSecretId() + "/" + scope + ", SignedHeaders=" + signedHeaders
                    + ", Signature=" + hex(hmac(key, toSign));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] hmac(byte[] key, String s) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
