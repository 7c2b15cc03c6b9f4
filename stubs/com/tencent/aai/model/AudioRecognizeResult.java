// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): text recognized so far in one voice flow.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
