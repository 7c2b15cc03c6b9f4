// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): error codes of the SDK itself.
package com.tencent.qcloudtts;

public enum VoiceErrorCode {
    TTS_ERROR_CODE_TTS_NOT_INITIALIZED(-100, "tts not initialized"),
    TTS_ERROR_CODE_GENERATE_SIGN_FAIL(-101, "generate sign fail"),
    TTS_ERROR_CODE_NETWORK_FAIL(-102, "network fail"),
    TTS_ERROR_CODE_DECODE_FAIL(-103, "decode fail");

    private final int code;
    private final String message;

    VoiceErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
