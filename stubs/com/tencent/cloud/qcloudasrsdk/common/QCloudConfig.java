// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): SDK version.
package com.tencent.cloud.qcloudasrsdk.common;

public class QCloudConfig {
    public static final String SDK_VERSION = "1.0-stand-in";
}
