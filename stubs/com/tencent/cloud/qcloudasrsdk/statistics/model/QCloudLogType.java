// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): kinds of usage log.
package com.tencent.cloud.qcloudasrsdk.statistics.model;

public enum QCloudLogType {
    OneSentence
}
