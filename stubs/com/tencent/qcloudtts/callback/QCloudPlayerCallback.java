// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): player events.
package com.tencent.qcloudtts.callback;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayNext();

    void onTTSPlayStop();

    void onTTSPlayEnd();

    void onTTSPlayProgress(String currentWord, int currentIndex);
}
