// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): engines by sample rate.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudAudioFrequence {
    QCloudAudioFrequence8k("8k_zh");

    private final String frequence;

    QCloudAudioFrequence(String frequence) {
        this.frequence = frequence;
    }

    public String getFrequence() {
        return frequence;
    }
}
