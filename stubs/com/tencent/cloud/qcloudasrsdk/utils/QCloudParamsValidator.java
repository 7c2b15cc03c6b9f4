// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): checks a request before it is sent.
package com.tencent.cloud.qcloudasrsdk.utils;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudOneSentenceRecognitionParams;

public class QCloudParamsValidator {
    public static boolean isEmptyString(String s) {
        return s == null || s.isEmpty();
    }

    public void validParams(QCloudOneSentenceRecognitionParams params) throws Exception {
        if (isEmptyString(params.getSecretId()) || isEmptyString(params.getSecretKey())) throw new IllegalArgumentException("secretId or secretKey is empty");
        if (params.getSourceType() == null || params.getVoiceFormat() == null) throw new IllegalArgumentException("source type or voice format missing");
        if (isEmptyString(params.getEngSerViceType())) throw new IllegalArgumentException("engine type is empty");
        if (params.getSourceType() == QCloudSourceType.QCloudSourceTypeUrl ? isEmptyString(params.getUrl())
                : params.getData() == null || params.getData().length == 0) throw new IllegalArgumentException("no audio");
    }
}
