// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): where the audio comes from.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudSourceType {
    QCloudSourceTypeUrl(0),
    QCloudSourceTypeData(1);

    private final int value;

    QCloudSourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
