/*
 * Front end for long-text speech playback. init builds the UserConfig from the app id and key
 * pair, and the setters change voice, speed, volume, language and project id on it; before init
 * they do nothing. startTts checks the config, cancels requests and stops playback of any earlier
 * QCloudMediaServiceCustom, then creates a new one for the text and calls doPlayNext to send the
 * request. stop, pause and resume forward to the current service and do nothing when none exists;
 * stop also drops it, so a new startTts is needed to play again.
 */
package com.garnevo.glove.app.product.util.qcloudtts;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;
import com.tencent.utils.UserConfig;

/**
 * 腾讯长文本转语音
 *
 */
public class LongTextTtsControllerCustom {
    private static final String TAG = "LongTextTtsControllerCustom";

    private UserConfig userConfig;
    private QCloudMediaServiceCustom mediaService;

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
        // init must run before startTts; calling it again replaces the config, so settings made
        // before that call are lost.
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
     * 播放
     *
     * @param text                合成文本
     * @param ttsExceptionHandler 异常时回调函数
     * @param playerCallback      播放时回调函数
     */
    public void startTts(String text, TtsExceptionHandler ttsExceptionHandler, QCloudPlayerCallback playerCallback,
                         QCloudMediaServiceCustom.RequestCallback requestCallback
    )
            throws TtsNotInitializedException {

        // An invalid or missing config throws here, before any earlier playback is touched.
        if (userConfig == null || !userConfig.isValid()) {
            throw new TtsNotInitializedException(VoiceErrorCode.TTS_ERROR_CODE_TTS_NOT_INITIALIZED);
        }

        if (mediaService != null) {
            mediaService.cancelAllRequest();
            // stopPlay(false) here, against stopPlay(true) in stop, is passed on to the player's
            // forceStop as dropData.
            mediaService.stopPlay(false);
        }
        mediaService = null;
        // The service keeps this same UserConfig object, and doPlayNext below builds the request
        // from its values at that moment.
        mediaService = new QCloudMediaServiceCustom(context, text, playerCallback, ttsExceptionHandler, userConfig, requestCallback);
        Log.d("customTts", "startTts");
        mediaService.doPlayNext();
    }

    /**
     * 强制停止按钮,调用后结束本次tts播放
     */
    public void stop() {
        if (mediaService != null) {
            mediaService.stopPlay(true);
        }
        mediaService = null;
    }


    /**
     * 暂停
     */
    public void pause() {
        if (mediaService != null) {
            mediaService.pausePlay();
        }
    }

    /**
     * 恢复
     */
    public void resume() {
        if (mediaService != null) {
            mediaService.resumePlay();
        }
    }
}
