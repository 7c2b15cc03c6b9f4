// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): synthesis asked for before init().
package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

public class TtsNotInitializedException extends TtsException {
    public TtsNotInitializedException(VoiceErrorCode code) {
        super(code);
    }
}
