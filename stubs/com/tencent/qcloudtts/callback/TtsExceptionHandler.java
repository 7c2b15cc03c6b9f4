// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): synthesis request failures.
package com.tencent.qcloudtts.callback;

import com.tencent.qcloudtts.exception.TtsException;

public interface TtsExceptionHandler {
    void onRequestException(TtsException e);
}
