// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): parameters every signed request carries.
// The host is the real service unless the system property "qcloud.asr.host" names a stand-in server.
package com.tencent.cloud.qcloudasrsdk.models;

import java.util.Map;
import java.util.TreeMap;

public abstract class QCloudCommonParams {
    private String secretId;
    private String secretKey;
    private long timestamp;

    public void setSecretId(String secretId) { this.secretId = secretId; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
    public String getSecretId() { return secretId; }
    public String getSecretKey() { return secretKey; }
    public long getTimestamp() { return timestamp; }

    public String getHost() {
        return System.getProperty("qcloud.asr.host", "asr.tencentcloudapi.com");
    }

    protected abstract String action();

    /** The body of the request, with sorted keys. */
    public abstract Map<String, Object> thisInterfaceParams();

    /** The headers beside the signature; fixes the time the signature is made for. */
    public Map<String, String> commonParamsForV3Authentication() {
        timestamp = System.currentTimeMillis() / 1000;
        Map<String, String> headers = new TreeMap<>();
        headers.put("X-TC-Action", action());
        headers.put("X-TC-Version", "2019-06-14");
        headers.put("X-TC-Timestamp", String.valueOf(timestamp));
        return headers;
    }
}
