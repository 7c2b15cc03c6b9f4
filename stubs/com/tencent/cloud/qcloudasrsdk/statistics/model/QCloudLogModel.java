// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): one usage log entry.
package com.tencent.cloud.qcloudasrsdk.statistics.model;

public class QCloudLogModel {
    private final String requestId;
    private final double costTime;
    private final String errCode;

    public QCloudLogModel(String wnsTime, String requestId, String clientIp, int type, String osVersion,
                          double costTime, String sdkVersion, boolean errType, String errCode) {
        // Only requestId, costTime and errCode are kept in this stub, and the other constructor
        // arguments are dropped, unlike the SDK's log model.
        this.requestId = requestId;
        this.costTime = costTime;
        this.errCode = errCode;
    }

    @Override
    public String toString() {
        return "request " + requestId + " took " + costTime + " ms" + (errCode.isEmpty() ? "" : ", error " + errCode);
    }
}
