// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): silence and volume settings of a recognition.
package com.tencent.aai.model.type;

public class AudioRecognizeConfiguration {
    private final boolean silentDetectTimeOut;
    private final int audioFlowSilenceTimeOut;

    private AudioRecognizeConfiguration(Builder b) {
        silentDetectTimeOut = b.silentDetectTimeOut;
        audioFlowSilenceTimeOut = b.audioFlowSilenceTimeOut;
    }

    /** Whether silence longer than getAudioFlowSilenceTimeOut() ends the recognition with a timeout. */
    public boolean isSilentDetectTimeOut() { return silentDetectTimeOut; }
    public int getAudioFlowSilenceTimeOut() { return audioFlowSilenceTimeOut; }

    public static class Builder {
        private boolean silentDetectTimeOut = true;
        private int audioFlowSilenceTimeOut = 5000;
        /**
         * This and the next two settings are dropped by build() here, while the SDK uses them for
         * splitting voice flows and timing volume callbacks.
         */
        private int minAudioFlowSilenceTime = 2000;
        private int minVolumeCallbackTime = 80;
        private float sensitive = 1f;

        public Builder setSilentDetectTimeOut(boolean b) { silentDetectTimeOut = b; return this; }
        public Builder audioFlowSilenceTimeOut(int ms) { audioFlowSilenceTimeOut = ms; return this; }
        public Builder minAudioFlowSilenceTime(int ms) { minAudioFlowSilenceTime = ms; return this; }
        public Builder minVolumeCallbackTime(int ms) { minVolumeCallbackTime = ms; return this; }
        public Builder sensitive(float f) { sensitive = f; return this; }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
