/*
 * Turns a text into speech in one signed form POST to the cloud TTS endpoint and plays the reply
 * through a QCloudMediaPlayer. doPlayNext hands the stored text to postTTSRequest, which signs the
 * parameters with generateSign and sends them through obtainAudio; the JSON reply is parsed by
 * toTtsAudio and, on success, passed to the caller's RequestCallback and then queued in the player
 * unless stopped. The player reports back through the QCloudPlayerCallback methods here, which are
 * forwarded to the caller's callback; start, resume and next events also call doPlayNext. stopFlag
 * and pauseFlag are volatile because the caller's thread, OkHttp's callback threads and player
 * events all read or set them. Once stopPlay runs, nothing here clears stopFlag, so a stopped
 * instance does not play again.
 */
package com.garnevo.glove.app.product.util.qcloudtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tencent.qcloudtts.LongTextTTS.TtsAudio;
import com.tencent.qcloudtts.LongTextTTS.TtsRequest;
import com.tencent.qcloudtts.LongTextTTS.audio.QCloudMediaPlayer;
import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.utils.NetworkUtils;
import com.tencent.utils.TLog;
import com.tencent.utils.UserConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QCloudMediaServiceCustom implements QCloudPlayerCallback {
    private OkHttpClient httpClient;//okhttp3.OkHttpClient，处理http服务请求工具
    private Context context;

    private static final String TAG = "LongTextTtsActivity";
    private TtsExceptionHandler ttsExceptionHandler = null;
    private volatile QCloudMediaPlayer qCloudMediaPlayer = null;
    /**
     * Set by stopPlay; doPlayNext, resumePlay, pausePlay and the enqueue after a reply all check
     * it.
     */
    private volatile boolean stopFlag = false;
    /**
     * Set by pausePlay and cleared only by resumePlay; while set, doPlayNext sends nothing.
     */
    private volatile boolean pauseFlag = false;

    final private String METHOD = "POST";
    final private String DOMAIN = "tts.tencentcloudapi.com";
    final private String PATH = "";
    final private String PROTOCOL = "https";
    final private String SERVER_URL = PROTOCOL + "://" + DOMAIN + "/";//服务请求路径
    private static final String HMAC_SHA1 = "HmacSHA1";

    private String audioText;
    private UserConfig userConfig;
    private QCloudPlayerCallback playerCallback;

    /**
     * context stays null unless the Context constructor below is used, and doPlayNext passes
     * context to NetworkUtils.
     */
    public QCloudMediaServiceCustom(String audioText, QCloudPlayerCallback playerCallback,
                              TtsExceptionHandler exceptionHandler, UserConfig userConfig, RequestCallback requestCallback) {
        this.playerCallback = playerCallback;
        this.ttsExceptionHandler = exceptionHandler;
        this.userConfig = userConfig;

        // Surrogate characters are replaced before the text is stored, so the request text never
        // holds them.
        audioText = filterEmoji(audioText, " ");

        this.audioText = audioText;

        if (qCloudMediaPlayer == null) {
            qCloudMediaPlayer = new QCloudMediaPlayer();
            // Registering this object as the player's callback is how the onTTSPlay events below
            // reach this class.
            qCloudMediaPlayer.setCallback(this);
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            httpClient.newBuilder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS);
        }

        stopFlag = false;
        pauseFlag = false;

        this.foreignRequestCallback = requestCallback;
    }

    public QCloudMediaServiceCustom(
            Context context,
                              String audioText,
                              QCloudPlayerCallback playerCallback,
                              TtsExceptionHandler exceptionHandler,
                              UserConfig userConfig, RequestCallback requestCallback) {
        this(audioText, playerCallback, exceptionHandler, userConfig, requestCallback);
        this.context = context;
    }

    /**
     * 过滤emoji表情
     */
    private String filterEmoji(String source, String slipStr) {
        if (!TextUtils.isEmpty(source)) {
            // Each character matched by the class, which spans the UTF-16 surrogate range, is
            // replaced by slipStr; a null or empty source is returned unchanged.
            return source.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", slipStr);
        } else {
            return source;
        }
    }

    /**
     * Sends the stored text at most once: the first call on a listed network type nulls audioText.
     * On any other network type it pauses, and the text is kept, so a later doPlayNext after
     * resumePlay clears pauseFlag can still send it.
     */
    public void doPlayNext(){
        if (stopFlag || pauseFlag) {
            return;
        }
        String networkType = NetworkUtils.getNetworkTypeDesc(context);
        Log.d("tts", "networkType:" + networkType);
        //如果是网络情况不好，暂停播放
        if (networkType == "3g" || networkType == "4g" || networkType == "5g" || networkType == "wifi"){
            String str = this.audioText;
            if ( !(str == null || str.length() == 0) ){
                Log.d("tts", "onPlay:" + str);
                // Posts the full text once; the start, resume and next events that also call
                // doPlayNext find no text left.
                this.audioText = null;
                postTTSRequest(str);//返回一段音频数据，并通过onComplete继续播放
            }
        } else {
            pausePlay();
        }
    }

    /**
     * 请求合成文本并将返回的音频加入播放队列
     * @param str 合成的文本
     */
    private void postTTSRequest(String str) {
        // Builds the request from the current UserConfig values and signs its parameter map. A
        // null signature becomes a GENERATE_SIGN_FAIL exception and an IOException becomes
        // NETWORK_FAIL; both reach ttsExceptionHandler on the main thread.
        try {
            Log.d("customTts", "onPlay:" + str);
            TtsRequest ttsRequest = new TtsRequest();
            ttsRequest.setText(str);
            ttsRequest.setVoiceType(userConfig.getVoiceType());
            ttsRequest.setVolume(userConfig.getVolume());
            ttsRequest.setPrimaryLanguage(userConfig.getLanguage());
            ttsRequest.setSpeed(userConfig.getSpeed());
            ttsRequest.setProjectId(userConfig.getProjectId());
            ttsRequest.setSecretId(userConfig.getSecretId());
            String signature = generateSign(ttsRequest.toParams());

            if (signature == null) {
                throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_GENERATE_SIGN_FAIL);
            }
            //请求返回
            obtainAudio(ttsRequest, signature, new RequestCallback() {

                @Override
                public void onComplete(TtsAudio ttsAudio) {

                    // Called on OkHttp's callback thread and before the stopFlag check, so the
                    // caller still receives the audio after stopPlay; this is the only use of
                    // foreignRequestCallback.
                    foreignRequestCallback.onComplete(ttsAudio);

                    ByteBuffer audio = ttsAudio.getAudioStream();

                    Log.d(TAG, "obtain audio thread " + Thread.currentThread() + " main thread " + (Thread.currentThread() == Looper.getMainLooper().getThread()));

                    // 播放音频
                    if (!stopFlag) {
                        qCloudMediaPlayer.enqueue(audio, str);
                    }
                }

                @Override
                public void onError(TtsException ex) {
                    // Request errors go only to ttsExceptionHandler, posted to the main thread;
                    // foreignRequestCallback gets no onError here.
                    if (ttsExceptionHandler != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ttsExceptionHandler.onRequestException(ex);
                                Log.d("tts", "nextLine --pos :" + ex.getMessage() );
                            }
                        });
                    }
                }
            });

        } catch (IOException e) {
            final TtsException ex = new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL);
            if (ttsExceptionHandler != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ttsExceptionHandler.onRequestException(ex);
                    }
                });
            }
        } catch (final TtsException ex) {
            if (ttsExceptionHandler != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ttsExceptionHandler.onRequestException(ex);
                    }
                });
            }
        }
    }


    /**
     * 取消所有网络请求
     */
    public void cancelAllRequest() {
        // Cancels queued and running calls on this client; their callbacks in obtainAudio see
        // isCanceled and return without reporting.
        httpClient.dispatcher().cancelAll();
    }

    /**
     * 停止播放
     */
    public void stopPlay(boolean dropData) {
        stopFlag = true;
        qCloudMediaPlayer.forceStop(dropData);
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        Log.d(TAG, "pause stopFlag:" + stopFlag + " pauseFlag:" + pauseFlag);
        // A second pause, or a pause after stop, is ignored, so the player's pausePlay runs at
        // most once per pause.
        if (stopFlag || pauseFlag) {
            Log.d(TAG, "pause logic error");
            return;
        }
        pauseFlag = true;
        qCloudMediaPlayer.pausePlay();
    }

    /**
     * 继续播放
     */
    public void resumePlay() {
        // Clears pauseFlag even when no pause is active, then resumes the player.
        if (stopFlag) {
            return;
        }
        pauseFlag = false;
        qCloudMediaPlayer.resumePlay();
    }

    /**
     * 生成签名
     */
    private String generateSign(Map<String, Object> map) {

        if (map != null) {
            Log.d("tts params", String.valueOf(map));
        }

        // Builds "POSTtts.tencentcloudapi.com/?" followed by key=value pairs joined with "&" in
        // the map's iteration order, with values unencoded. Example: a map {A=1, B=x} gives
        // "POSTtts.tencentcloudapi.com/?A=1&B=x". The string is signed with HMAC-SHA1 keyed by the
        // secret key and returned as Base64 without line breaks, or null if the crypto setup
        // throws.
        String srcStr = String.format(Locale.CHINESE, "%s%s/%s?",
                METHOD, DOMAIN, PATH);
        StringBuilder paramStr = new StringBuilder(srcStr);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String str = String.format(Locale.CHINESE, "%s=%s", entry.getKey(), String.valueOf(entry.getValue()));
            paramStr.append(str);
            paramStr.append("&");
        }
        paramStr.deleteCharAt(paramStr.lastIndexOf("&"));
        String signStr = null;
        try {
            // The secret key is turned into bytes with the platform default charset, while the
            // signed string uses UTF-8.
            SecretKeySpec signingKey = new SecretKeySpec(userConfig.getSecretKey().getBytes(), HMAC_SHA1);
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(paramStr.toString().getBytes("UTF-8"));

            signStr = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException e){
            Log.e("tts", "generate sign fail");
        }
        Log.d("tts sign", signStr);
        return signStr;
    }

    private RequestCallback foreignRequestCallback;


    /**
     * 获取语音流
     * @param ttsRequest 请求参数
     * @param signature 签名
     * @param callback 获取语音成功后回调函数
     * @throws IOException IOException
     * @throws TtsException TTS相关异常
     */
    public void obtainAudio(TtsRequest ttsRequest, String signature, final RequestCallback callback) throws IOException, TtsException {
        // Sends every parameter plus Signature as a form POST, and each value's toString() is what
        // gets sent. The reply is handled on OkHttp's thread: cancelled calls are silent, a
        // missing body gives DECODE_FAIL, a failed parse or API error gives the server's code and
        // message when both are non-empty and DECODE_FAIL otherwise, and success goes to
        // onComplete.
        Map<String, Object> requestJson = ttsRequest.toParams();
        requestJson.put("Signature", signature);

        FormBody.Builder mFormBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : requestJson.entrySet()) {
            mFormBodyBuilder.add(entry.getKey(), entry.getValue().toString());
        }

        Request request = new Request.Builder()
                .url(SERVER_URL)
                .post(mFormBodyBuilder.build())
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    return;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    callback.onError(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL));
                    return;
                }
                String data = body.string();
                TtsAudio ttsAudio = toTtsAudio(data);

                if (!ttsAudio.getSuccess()) {
                    // A reply without a RequestId is logged in full.
                    if (TextUtils.isEmpty(ttsAudio.getRequestId())) {
                        TLog.e(TAG, "ttsAudio is " + data);
                    }
                    if (ttsAudio.getErrMsg() == null || ttsAudio.getErrCode() == null || ttsAudio.getErrMsg().length() <= 0 || ttsAudio.getErrCode().length() <= 0) {
                        callback.onError(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL));
                    } else {
                        callback.onError(new TtsException(ttsAudio.getErrCode(), ttsAudio.getErrMsg()));
                    }
                } else {
                    callback.onComplete(ttsAudio);
                }

            }
        });

    }

    /**
     * 格式转换
     */
    private TtsAudio toTtsAudio(String data) {
        TtsAudio ttsAudio = new TtsAudio();
        // Starts as a success, so only an Error object or a JSONException marks failure; null or
        // empty data returns a success with no audio set. getString throws JSONException when
        // Audio, RequestId or SessionId is absent, which also marks failure.
        ttsAudio.setSuccess(true);
        if (data != null && data.length() != 0) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                JSONObject responseObj = jsonObj.getJSONObject("Response");
                if (responseObj == null) {
                    return ttsAudio;
                }

                if (responseObj.has("Error")) {
                    ttsAudio.setSuccess(false);
                    JSONObject errorObj = responseObj.getJSONObject("Error");
                    ttsAudio.setErrMsg(errorObj.getString("Message"));
                    ttsAudio.setErrCode(errorObj.getString("Code"));
                } else {
                    ttsAudio.setAudio(responseObj.getString("Audio"));
                    ttsAudio.setRequestId(responseObj.getString("RequestId"));
                    ttsAudio.setSessionId(responseObj.getString("SessionId"));
                    Log.e("tts RequestId", ttsAudio.getRequestId());
                }
            } catch (JSONException e) {
                Log.e("tts", e.getMessage());
                ttsAudio.setSuccess(false);
            }
        }

        return ttsAudio;
    }


    @Override
    public void onTTSPlayStop() {
        if (playerCallback != null) {
            playerCallback.onTTSPlayStop();
        }
    }

    @Override
    public void onTTSPlayEnd() {
        if (playerCallback != null) {
            playerCallback.onTTSPlayEnd();
        }
    }

    @Override
    public void onTTSPlayStart() {
        Log.d("customTts", "onTTSPlayStart");
        // doPlayNext runs before the caller is told of the start; after the first request it finds
        // no text and returns.
        doPlayNext();

        if (playerCallback != null) {
            playerCallback.onTTSPlayStart();
        }
    }

    @Override
    public void onTTSPlayWait() {
        if (playerCallback != null) {
            playerCallback.onTTSPlayWait();
        }
    }

    @Override
    public void onTTSPlayResume() {

        // If this class has paused, a resume event from the player is countered by pausing it
        // again, so pauseFlag stays authoritative.
        if (pauseFlag && qCloudMediaPlayer != null) {
            qCloudMediaPlayer.pausePlay();
        }

        Log.d("customTts", "onTTSPlayResume");
        doPlayNext();

        if (playerCallback != null) {
            playerCallback.onTTSPlayResume();
        }
    }

    @Override
    public void onTTSPlayNext() {

        Log.d("customTts", "onTTSPlayNext");
        // Like start and resume, a next event gives doPlayNext a chance to send text that is still
        // stored, for example after a pause for network type.
        doPlayNext();

        if (playerCallback != null) {
            playerCallback.onTTSPlayNext();
        }
    }

    @Override
    public void onTTSPlayProgress(String text, int id) {
        if (playerCallback != null) {
            playerCallback.onTTSPlayProgress(text, id);
        }
    }


    /**
     * Interface：语音获取回调函数
     */
    public interface RequestCallback {
        /**
         * 当成功获取音频流时回调
         *
         * @param audio 音频流实体
         */
        void onComplete(TtsAudio audio);

        /**
         * 获取音频失败时回调
         *
         * @param e 异常码
         */
        void onError(TtsException e);
    }
}
