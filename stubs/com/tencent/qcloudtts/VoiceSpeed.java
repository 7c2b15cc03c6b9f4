// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): speech speed.
package com.tencent.qcloudtts;

public enum VoiceSpeed {
    /**
     * Only the normal speed is defined in this stub, while the SDK's enum also has slower and
     * faster speeds.
     */
    VOICE_SPEED_NORMAL(0);

    private final int num;

    VoiceSpeed(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
