// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): the parameters of one synthesis request.
package com.tencent.qcloudtts.LongTextTTS;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class TtsRequest {
    private final long timestamp = System.currentTimeMillis() / 1000;
    private final int nonce = (int) (Math.random() * Integer.MAX_VALUE);
    private final String sessionId = UUID.randomUUID().toString();
    private String text;
    private int voiceType;
    private int volume;
    private int primaryLanguage = 1;
    private int speed;
    private long projectId;
    private String secretId;

    public void setText(String text) { this.text = text; }
    public void setVoiceType(int voiceType) { this.voiceType = voiceType; }
    public void setVolume(int volume) { this.volume = volume; }
    public void setPrimaryLanguage(int primaryLanguage) { this.primaryLanguage = primaryLanguage; }
    public void setSpeed(int speed) { this.speed = speed; }
    public void setProjectId(long projectId) { this.projectId = projectId; }
    public void setSecretId(String secretId) { this.secretId = secretId; }

    /** A new sorted, mutable map on each call; equal between calls, so it can be signed and then sent. */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new TreeMap<>();
        params.put("Action", "TextToVoice");
        params.put("Version", "2019-08-23");
        params.put("Timestamp", timestamp);
        params.put("Nonce", nonce);
        params.put("SessionId", sessionId);
        params.put("SecretId", secretId);
        params.put("Text", text);
        params.put("VoiceType", voiceType);
        params.put("Volume", volume);
        params.put("PrimaryLanguage", primaryLanguage);
        params.put("Speed", speed);
        params.put("ProjectId", projectId);
        return params;
    }
}
