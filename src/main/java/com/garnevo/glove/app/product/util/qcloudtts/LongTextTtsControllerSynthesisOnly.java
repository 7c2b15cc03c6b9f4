/*
 * Same setup as the playback controller, but text goes to QCloudMediaServiceSynthesisOnly, which
 * is given no player callback or exception handler, so results come back only through the
 * RequestCallback. init fills a UserConfig with the app id and key pair, and the setters adjust it
 * but are ignored before init. startTts checks the config, cancels requests of any earlier
 * service, then creates a new one and calls startSynthesis.
 */
package com.garnevo.glove.app.product.util.qcloudtts;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;
import com.tencent.utils.UserConfig;

/**
 * 腾讯长文本转语音，返回音频数据不播放
 *
 */
public class LongTextTtsControllerSynthesisOnly {
    private static final String TAG = "LongTextTtsControllerCustom";

    private UserConfig userConfig;
    private QCloudMediaServiceSynthesisOnly mediaService;

    private Context context;

    // 版本号
    private static String version = "v1.3.2";
    private static Integer versionCode = 4;
    public static final String getVersion() {
        return version;
    }
    public static final Integer getVersionCode() {
        return versionCode;
    }

    /**
     * 初始化函数
     * <p>
     * 业务侧需要调用此函数
     *
     * @param context           activity或者application上下文
     * @param appId             云api appId
     * @param secretId          云api密钥 SecretId
     * @param secretKey         云api密钥 SecretKey
     */
    public void init(Context context, Long appId, String secretId, String secretKey) {
        // init must run before startTts; a second call replaces the config and loses earlier
        // settings.
        this.context = context;
        userConfig = new UserConfig();
        userConfig.setAppId(appId);
        userConfig.setSecretKey(secretKey);
        userConfig.setSecretId(secretId);
    }

    /* 设置语速 */
    public void setVoiceSpeed(int speed) {
        if (userConfig != null) {
            userConfig.setSpeed(speed);
        }
    }

    /* 设置发音人 */
    public void setVoiceType(int type) {
        if (userConfig != null) {
            userConfig.setVoiceType(type);
        }
    }

    /* 设置发音音量 */
    public void setVoiceVolume(int volume) {
        if (userConfig != null) {
            userConfig.setVolume(volume);
        }
    }

    /* 设置发音语言 */
    public void setVoiceLanguage(int language) {
        if (userConfig != null) {
            userConfig.setLanguage(language);
        }
    }

    public void setProjectId(long PorjectId) {
        if (userConfig != null) {
            userConfig.setProjectId(PorjectId);
        }
    }


    /**
     * 合成
     *
     * @param text                合成文本
     */
    public void startTts(String text, QCloudMediaServiceSynthesisOnly.RequestCallback requestCallback
    )
            throws TtsNotInitializedException {

        if (userConfig == null || !userConfig.isValid()) {
            throw new TtsNotInitializedException(VoiceErrorCode.TTS_ERROR_CODE_TTS_NOT_INITIALIZED);
        }

        if (mediaService != null) {
            // Only pending requests are cancelled here; there is no player to stop.
            mediaService.cancelAllRequest();
        }
        mediaService = null;
        mediaService = new QCloudMediaServiceSynthesisOnly(context, text,  userConfig, requestCallback);
        Log.d("customTts", "startTts");
        mediaService.startSynthesis();
    }

}
