// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): credentials held on the device.
package com.tencent.aai.auth;

public class LocalCredentialProvider extends AbsCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
