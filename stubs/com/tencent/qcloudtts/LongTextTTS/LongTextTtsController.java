// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): the long-text synthesis controller.
// startTts makes silent PCM audio whose length follows the text (200 ms per character, audioOf) and plays it
// with QCloudMediaPlayer: the callback gets onTTSPlayStart, onTTSPlayProgress per character and
// onTTSPlayEnd on a background thread; stop() ends it with onTTSPlayStop. Without a network the
// exception handler gets a network failure on the main thread instead.
package com.tencent.qcloudtts.LongTextTTS;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloudtts.LongTextTTS.audio.QCloudMediaPlayer;
import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;
import com.tencent.utils.NetworkUtils;

import java.nio.ByteBuffer;

public class LongTextTtsController {
    private static final int BYTES_PER_CHAR = 32 * 200;

    private Context context;
    private boolean initialized;
    private int speed;
    private int voiceType;
    private int language = 1;
    private long projectId;
    private QCloudMediaPlayer player;

    public void init(Context context, long appId, String secretId, String secretKey) {
        this.context = context;
        initialized = secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }

    /**
     * Speed, voice type, language and project id are stored but never read in this stub, so they
     * do not change the silent audio that startTts makes, unlike the SDK, which sends them for
     * synthesis.
     */
    public void setVoiceSpeed(int speed) { this.speed = speed; }
    public void setVoiceType(int voiceType) { this.voiceType = voiceType; }
    public void setVoiceLanguage(int language) { this.language = language; }
    public void setProjectId(long projectId) { this.projectId = projectId; }

    public synchronized void startTts(String text, final TtsExceptionHandler exceptionHandler, final QCloudPlayerCallback callback)
            throws TtsNotInitializedException {
        if (!initialized) throw new TtsNotInitializedException(VoiceErrorCode.TTS_ERROR_CODE_TTS_NOT_INITIALIZED);
        if (player != null) {
            player.setCallback(null);
            player.forceStop(true);
        }
        player = null;
        if ("none".equals(NetworkUtils.getNetworkTypeDesc(context))) {
            new Handler(Looper.getMainLooper()).post(() ->
                    exceptionHandler.onRequestException(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL)));
            return;
        }
        player = new QCloudMediaPlayer();
        player.setCallback(new QCloudPlayerCallback() {
            private volatile boolean ended;

            @Override public void onTTSPlayStart() { callback.onTTSPlayStart(); }
            // The whole text goes in as one clip, so the queue running dry means playback is over;
            // the ended flag then stops a later forceStop from also reporting onTTSPlayStop.
            @Override public void onTTSPlayWait() { ended = true; callback.onTTSPlayEnd(); }
            @Override public void onTTSPlayResume() { callback.onTTSPlayResume(); }
            @Override public void onTTSPlayNext() { callback.onTTSPlayNext(); }
            @Override public void onTTSPlayStop() { if (!ended) callback.onTTSPlayStop(); }
            @Override public void onTTSPlayEnd() { callback.onTTSPlayEnd(); }
            @Override public void onTTSPlayProgress(String word, int index) { callback.onTTSPlayProgress(word, index); }
        });
        player.enqueue(ByteBuffer.wrap(audioOf(text)), text);
    }

    /** The audio synthesised for text: silent PCM, 200 ms a character. */
    public static byte[] audioOf(String text) {
        return new byte[text.length() * BYTES_PER_CHAR];
    }

    public synchronized void stop() {
        if (player != null) player.forceStop(true);
        player = null;
    }
}
