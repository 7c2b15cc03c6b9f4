/*
 * Sends one text to a cloud speech-synthesis service and hands the decoded result to a
 * caller-supplied RequestCallback. The constructor stores the user config and the text with
 * supplementary characters blanked out, and then startSynthesis runs the whole request. First it
 * checks the pause and stop flags and the network type, then builds a TtsRequest from the
 * UserConfig and signs its parameters with HMAC-SHA1 over the secret key. It then posts the
 * parameters plus the signature as a form through OkHttp and parses the JSON reply into a
 * TtsAudio. Success reaches the caller on the OkHttp callback thread, while every error path is
 * reposted to the main looper.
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
import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.utils.NetworkUtils;
import com.tencent.utils.TLog;
import com.tencent.utils.UserConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长文本合成类
 */
public class QCloudMediaServiceSynthesisOnly {

    private static final String TAG = "LongTextTtsActivity";
    private UserConfig userConfig;
    private OkHttpClient httpClient;
    private String audioText;
    /**
     * Checked at the start of startSynthesis, and either one being set makes that call a no-op;
     * the constructor resets both to false.
     */
    private volatile boolean stopFlag = false;

    private volatile boolean pauseFlag = false;
    /**
     * Only read for the network-type check; it stays null when the three-argument constructor is
     * used.
     */
    private Context context;

    //签名算法
    private static final String HMAC_SHA1 = "HmacSHA1";
    /**
     * Used only as the first part of the signed text; the HTTP request itself is built with post()
     * independently of this value.
     */
    private final String METHOD = "POST";
    // The speech service's host; the system property qcloud.tts.host points it at another server.
    private final String DOMAIN = System.getProperty("qcloud.tts.host", "tts.tencentcloudapi.com");
    private final String PATH = "";
    private final String PROTOCOL = "https";
    private final String SERVER_URL = PROTOCOL + "://" + DOMAIN + "/";

    private RequestCallback foreignRequestCallback;

    /**
     * The text is filtered once here, so later calls to startSynthesis always send the same stored
     * text.
     */
    public QCloudMediaServiceSynthesisOnly(String ttsText, UserConfig config, RequestCallback requestCallback) {
        this.userConfig = config;
        this.audioText = filterEmoji(ttsText, " ");
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            // 返回的构建器未被使用，超时设置不会作用于 httpClient
            httpClient.newBuilder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS);
        }
        stopFlag = false;
        pauseFlag = false;
        this.foreignRequestCallback = requestCallback;
    }

    public QCloudMediaServiceSynthesisOnly(Context context, String ttsText, UserConfig config, RequestCallback requestCallback) {
        this(ttsText, config, requestCallback);
        this.context = context;
    }

    /**
     * Each character outside the Basic Multilingual Plane, and each lone surrogate, becomes
     * slipStr. The regex engine reads the escaped pair as one code point, so for example "hi😀"
     * turns into "hi ". Null or empty input is returned as is.
     */
    private String filterEmoji(String source, String slipStr) {
        if (!TextUtils.isEmpty(source)) {
            return source.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", slipStr);
        } else {
            return source;
        }
    }

    public void startSynthesis() {

        if (stopFlag || pauseFlag) {
            return;
        }
        // The description comes from the context field, so this depends on which constructor built
        // the object.
        String network_type = NetworkUtils.getNetworkTypeDesc(context);
        Log.d("tts", "networkType:" + network_type);
        // Unless the type check passes, nothing is sent and neither callback method runs.
        if (network_type == "3g" ||
                network_type == "4g" ||
                network_type == "5g" ||
                network_type == "wifi") {
            String text = audioText;
            // Empty text also returns silently, so the caller gets no completion or error for it.
            if (text == null || text.length() == 0) {
                return;
            }
            Log.d("tts", "onPlay:" + text);

            postTTSRequest(text);

        }
    }

    private void postTTSRequest(String text) {
        try {
            Log.d("customTts", "onPlay:" + text);

            // 合成语音请求报文
            TtsRequest ttsRequest = new TtsRequest();
            ttsRequest.setText(text);
            // 发声人代号
            ttsRequest.setVoiceType(userConfig.getVoiceType());
            // 音量大小
            ttsRequest.setVolume(userConfig.getVolume());
            // 主语言类型
            ttsRequest.setPrimaryLanguage(userConfig.getLanguage());
            // 语速
            ttsRequest.setSpeed(userConfig.getSpeed());
            // 项目 id
            ttsRequest.setProjectId(userConfig.getProjectId());
            // 腾讯云账户 secretId
            ttsRequest.setSecretId(userConfig.getSecretId());

            // The signature covers the same toParams() output that obtainAudio later sends, minus
            // the Signature entry it adds afterwards.
            String sign = generateSign(ttsRequest.toParams());
            if (sign == null) {
                throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_GENERATE_SIGN_FAIL);
            }

            obtainAudio(ttsRequest, sign, new RequestCallback() {

                @Override
                public void onComplete(TtsAudio ttsAudio) {
                    // Runs on the OkHttp callback thread, not on the main thread; the log below
                    // records which thread that was.
                    foreignRequestCallback.onComplete(ttsAudio);
                    ttsAudio.getAudioStream();
                    Log.d(TAG, "obtain audio thread " + Thread.currentThread() + " main thread " + (Thread.currentThread() == Looper.getMainLooper().getThread()));
                }

                @Override
                public void onError(TtsException e) {
                    //异常处理
                    if (foreignRequestCallback != null) {
                        // Errors from the asynchronous call are moved to the main looper, so the
                        // caller's onError can touch the UI.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                foreignRequestCallback.onError(e);
                                Log.d("tts", "nextLine --pos :" + e.getMessage());

                            }
                        });
                    }
                }
            });
        } catch (IOException e) {
            // Any IOException is reported as a network failure code, and its original message is
            // dropped.
            TtsException ttsException = new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL);
            if (foreignRequestCallback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        foreignRequestCallback.onError(ttsException);
                    }
                });
            }
        } catch (TtsException e) {
            if (foreignRequestCallback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        foreignRequestCallback.onError(e);
                    }
                });
            }
        }
    }

    public void cancelAllRequest() {
        // Cancels every queued and running call on this client; the isCanceled checks in
        // obtainAudio then keep cancelled calls from reaching any callback.
        httpClient.dispatcher().cancelAll();
    }

    /**
     * 生成签名文本
     */
    private String generateSign(Map<String, Object> params) {
        if (params != null) {
            Log.d("tts params", String.valueOf(params));
        }
        // With PATH empty this gives "POST" + DOMAIN + "/?" followed by key=value pairs
        // joined by &.
        String host = String.format(Locale.CHINESE, "%s%s/%s?", METHOD, DOMAIN, PATH);
        StringBuilder signBuilder = new StringBuilder(host);
        // Values are used raw without URL-encoding, and the order is whatever the map iterates in;
        // the server has to rebuild this exact string to verify it.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // 以键值对形式拼接
            signBuilder.append(String.format(Locale.CHINESE, "%s=%s", param.getKey(), String.valueOf(param.getValue())));
            // 以&分隔
            signBuilder.append("&");
        }
        // 删除结尾的&
        signBuilder.deleteCharAt(signBuilder.lastIndexOf("&"));
        String signature = null;
        try {
            // The key is the account secret from UserConfig; it is never sent, and only the
            // derived signature leaves the device.
            SecretKeySpec secretKeySpec = new SecretKeySpec(userConfig.getSecretKey().getBytes(), HMAC_SHA1);
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(secretKeySpec);
            byte[] signBytes = mac.doFinal(signBuilder.toString().getBytes("UTF-8"));
            // 普通base64编码
            signature = Base64.encodeToString(signBytes, Base64.NO_WRAP);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // After any of these failures signature stays null, and postTTSRequest turns that into
            // a sign-failure TtsException.
            Log.e("tts", "generate sign fail");
        }
        Log.d("tts sign", signature);
        return signature;
    }

    /**
     * 语音合成
     *
     * @param ttsRequest ttsRequest 转成OkHttp需要的Body
     * @param sign       base64生成的签名文本
     * @param callback   http请求回调
     * @throws IOException
     * @throws TtsException
     */
    public void obtainAudio(final TtsRequest ttsRequest, final String sign, final RequestCallback callback) throws IOException, TtsException {

        // 将签名添加到Map中
        Map<String, Object> requestMap = ttsRequest.toParams();
        // Added after signing, so the signature itself is not part of the signed text.
        requestMap.put("Signature", sign);

        // 在form中填充参数
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : requestMap.entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue().toString());
        }
        RequestBody requestBody = formBuilder.build();

        Request httpRequest = new Request.Builder()
                .url(SERVER_URL)
                .post(requestBody)
                .build();

        // The call is asynchronous, so obtainAudio returns right away; at most one of onComplete
        // or onError follows, and none does if the call was cancelled.
        httpClient.newCall(httpRequest).enqueue(new Callback() {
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
                // string() reads the whole body into memory and closes it.
                String bodyString = body.string();
                TtsAudio ttsAudio = toTtsAudio(bodyString);
                // An empty body parses as success with no audio, because toTtsAudio starts out
                // successful.
                if (ttsAudio.getSuccess()) {
                    callback.onComplete(ttsAudio);
                } else {
                    // A reply without a RequestId, such as one that failed to parse, has its raw
                    // body logged to help diagnose it.
                    if (TextUtils.isEmpty(ttsAudio.getRequestId())) {
                        TLog.e(TAG, "ttsAudio is " + bodyString);
                    }

                    // Without both a non-empty code and a non-empty message, the generic
                    // decode-fail code is used instead of the server's error.
                    if (ttsAudio.getErrMsg() == null || ttsAudio.getErrCode() == null || ttsAudio.getErrMsg().length() <= 0 || ttsAudio.getErrCode().length() <= 0) {
                        callback.onError(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL));
                    } else {
                        callback.onError(new TtsException(ttsAudio.getErrCode(), ttsAudio.getErrMsg()));
                    }
                }
            }
        });
    }

    /**
     * 合成结果回调接口
     */
    public interface RequestCallback {
        /**
         * 合成成功回调
         *
         * @param ttsAudio 合成结果
         */
        void onComplete(TtsAudio ttsAudio);

        /**
         * 合成失败回调
         *
         * @param e 包括错误码和错误信息
         */
        void onError(TtsException e);
    }

    /**
     * 解析合成语音返回的json包
     *
     * @param jsonString json格式包，包括音频 base64、请求 id、返回错误码、错误信息
     * @return 最后的音频
     */
    private TtsAudio toTtsAudio(String jsonString) {
        // Starts as successful so that an empty reply counts as success; only an Error object or a
        // parse exception clears it.
        TtsAudio ttsAudio = new TtsAudio();
        ttsAudio.setSuccess(true);
        if (jsonString == null || jsonString.length() == 0) {
            return ttsAudio;
        }
        try {
            JSONObject rspJson = new JSONObject(jsonString);

            JSONObject rspObject = rspJson.getJSONObject("Response");
            if (rspObject == null) {
                return ttsAudio;
            }

            // A reply shaped like {"Response":{"Error":{"Code":..., "Message":...}}} is marked
            // failed and keeps the server's code and message.
            if (rspObject.has("Error")) {
                ttsAudio.setSuccess(false);
                JSONObject errJson = rspObject.getJSONObject("Error");
                String errMsg = errJson.getString("Message");
                ttsAudio.setErrMsg(errMsg);
                String errCode = errJson.getString("Code");
                ttsAudio.setErrCode(errCode);
            } else {
                // getString throws when a key is missing, so a reply that lacks any of Audio,
                // RequestId or SessionId ends in the catch below as a failure with no error code.
                ttsAudio.setAudio(rspObject.getString("Audio"));
                ttsAudio.setRequestId(rspObject.getString("RequestId"));
                ttsAudio.setSessionId(rspObject.getString("SessionId"));
                Log.e("tts RequestId", ttsAudio.getRequestId());
            }
        } catch (JSONException e) {
            Log.e("tts", e.getMessage());
            // The error fields stay unset here, so onResponse reports this case as the decode-fail
            // code.
            ttsAudio.setSuccess(false);
        }
        return ttsAudio;
    }
}
