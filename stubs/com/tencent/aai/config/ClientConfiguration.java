// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): process-wide client settings.
package com.tencent.aai.config;

public class ClientConfiguration {
    private static boolean serverProtocolHttps = true;
    private static int maxAudioRecognizeConcurrentNumber = 2;
    private static int maxRecognizeSliceConcurrentNumber = 5;
    private static int audioRecognizeSliceTimeout = 5000;
    private static int audioRecognizeConnectTimeout = 5000;
    private static int audioRecognizeWriteTimeout = 5000;

    /**
     * These settings are only stored and never read here, while the SDK applies them to its
     * recognitions.
     */
    public static void setServerProtocolHttps(boolean https) { serverProtocolHttps = https; }
    public static void setMaxAudioRecognizeConcurrentNumber(int n) { maxAudioRecognizeConcurrentNumber = n; }
    public static void setMaxRecognizeSliceConcurrentNumber(int n) { maxRecognizeSliceConcurrentNumber = n; }
    public static void setAudioRecognizeSliceTimeout(int ms) { audioRecognizeSliceTimeout = ms; }
    public static void setAudioRecognizeConnectTimeout(int ms) { audioRecognizeConnectTimeout = ms; }
    public static void setAudioRecognizeWriteTimeout(int ms) { audioRecognizeWriteTimeout = ms; }
}
