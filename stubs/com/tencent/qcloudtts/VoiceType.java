// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): voices.
package com.tencent.qcloudtts;

public enum VoiceType {
    VOICE_TYPE_AFFNITY_FEMALE(0),
    VOICE_TYPE_AFFNITY_MALE(1),
    VOICE_TYPE_MATURE_MALE(2),
    VOICE_TYPE_VIBRANT_MALE(3),
    VOICE_TYPE_WARM_FEMALE(4),
    VOICE_TYPE_Emotional_FEMALE(5);

    private final int num;

    VoiceType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
