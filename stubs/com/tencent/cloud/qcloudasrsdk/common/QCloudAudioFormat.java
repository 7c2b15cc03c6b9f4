// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): audio formats.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudAudioFormat {
    QCloudAudioFormatMp3("mp3");

    private final String format;

    QCloudAudioFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
