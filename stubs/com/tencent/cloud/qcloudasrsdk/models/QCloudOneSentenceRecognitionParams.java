// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): parameters of one one-sentence recognition.
package com.tencent.cloud.qcloudasrsdk.models;

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat;
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;

import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class QCloudOneSentenceRecognitionParams extends QCloudCommonParams {
    private final String usrAudioKey = UUID.randomUUID().toString();
    private String url;
    private byte[] data;
    private QCloudAudioFormat voiceFormat;
    private QCloudSourceType sourceType;
    private String engSerViceType;

    public static QCloudCommonParams defaultRequestParams() {
        return new QCloudOneSentenceRecognitionParams();
    }

    public void setUrl(String url) { this.url = url; }
    public void setData(byte[] data) { this.data = data; }
    public void setVoiceFormat(QCloudAudioFormat voiceFormat) { this.voiceFormat = voiceFormat; }
    public void setSourceType(QCloudSourceType sourceType) { this.sourceType = sourceType; }
    public void setEngSerViceType(String engSerViceType) { this.engSerViceType = engSerViceType; }

    public String getUrl() { return url; }
    public byte[] getData() { return data; }
    public QCloudAudioFormat getVoiceFormat() { return voiceFormat; }
    public QCloudSourceType getSourceType() { return sourceType; }
    public String getEngSerViceType() { return engSerViceType; }

    @Override
    protected String action() {
        return "SentenceRecognition";
    }

    @Override
    public Map<String, Object> thisInterfaceParams() {
        Map<String, Object> params = new TreeMap<>();
        params.put("ProjectId", 0);
        params.put("SubServiceType", 2);
        params.put("EngSerViceType", engSerViceType);
        params.put("SourceType", sourceType.getValue());
        params.put("VoiceFormat", voiceFormat.getFormat());
        params.put("UsrAudioKey", usrAudioKey);
        if (sourceType == QCloudSourceType.QCloudSourceTypeUrl) {
            params.put("Url", url);
        } else {
            params.put("Data", Base64.getEncoder().encodeToString(data));
            params.put("DataLen", data.length);
        }
        return params;
    }
}
