// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): one synthesis reply (base64 audio or an error).
package com.tencent.qcloudtts.LongTextTTS;

import java.nio.ByteBuffer;
import java.util.Base64;

public class TtsAudio {
    private boolean success;
    private String errMsg;
    private String errCode;
    private String audio;
    private String requestId;
    private String sessionId;

    public void setSuccess(boolean success) { this.success = success; }
    public boolean getSuccess() { return success; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getErrMsg() { return errMsg; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrCode() { return errCode; }
    public void setAudio(String audio) { this.audio = audio; }
    public String getAudio() { return audio; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getRequestId() { return requestId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    /** The decoded audio; empty when the reply carried none. */
    public ByteBuffer getAudioStream() {
        return ByteBuffer.wrap(audio == null ? new byte[0] : Base64.getDecoder().decode(audio));
    }
}
