// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): engine template of a request.
package com.tencent.aai.model.type;

public class AudioRecognizeTemplate {
    private final String engineModelType;
    private final int resType;
    private final int textFormat;

    public AudioRecognizeTemplate(String engineModelType, int resType, int textFormat) {
        this.engineModelType = engineModelType;
        this.resType = resType;
        this.textFormat = textFormat;
    }
}
