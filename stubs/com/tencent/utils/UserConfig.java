// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts utils): account and voice settings.
package com.tencent.utils;

public class UserConfig {
    private Long appId;
    private String secretId;
    private String secretKey;
    private int speed;
    private int voiceType;
    private int volume;
    private int language = 1;
    private long projectId;

    public void setAppId(Long appId) { this.appId = appId; }
    public void setSecretId(String secretId) { this.secretId = secretId; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
    public void setSpeed(int speed) { this.speed = speed; }
    public void setVoiceType(int voiceType) { this.voiceType = voiceType; }
    public void setVolume(int volume) { this.volume = volume; }
    public void setLanguage(int language) { this.language = language; }
    public void setProjectId(long projectId) { this.projectId = projectId; }

    public String getSecretId() { return secretId; }
    public String getSecretKey() { return secretKey; }
    public int getSpeed() { return speed; }
    public int getVoiceType() { return voiceType; }
    public int getVolume() { return volume; }
    public int getLanguage() { return language; }
    public long getProjectId() { return projectId; }

    /** An app id and both keys are set. */
    public boolean isValid() {
        return appId != null && secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }
}
