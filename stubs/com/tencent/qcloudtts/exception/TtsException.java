// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): a failed synthesis.
package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

public class TtsException extends Exception {
    private final String errMsg;

    public TtsException(VoiceErrorCode code) {
        this(String.valueOf(code.getCode()), code.getMessage());
    }

    public TtsException(String errCode, String errMsg) {
        super(errMsg);
        // This stub does not keep errCode, unlike the SDK's exception, which returns it from
        // getErrCode.
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
