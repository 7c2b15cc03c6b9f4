// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): speech language.
package com.tencent.qcloudtts;

public enum VoiceLanguage {
    /**
     * Only Chinese is defined in this stub, while the SDK's enum also has English.
     */
    VOICE_LANGUAGE_CHINESE(1);

    private final int num;

    VoiceLanguage(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
