/*
 * Runs real-time speech recognition through the Tencent AAI client, recording from the microphone
 * and passing text to caller-supplied callbacks. startRecognize builds a request and starts
 * recognition. The state listener records recognizing and currentRequestId, which stopRecognize
 * needs in order to stop the right request. A temporary stop keeps the timers running and sets
 * tempStoped, which suppresses the start and stop callbacks; startRecognize(true) resumes only in
 * that state. Two timers end the session with a full stop, one after ten minutes overall and one
 * after three minutes with no new partial text.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.auth.AbsCredentialProvider
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.config.ClientConfiguration
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.listener.AudioRecognizeTimeoutListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import com.tencent.aai.model.type.AudioRecognizeConfiguration
import com.tencent.aai.model.type.AudioRecognizeTemplate
import com.tencent.aai.model.type.EngineModelType
import com.garnevo.glove.app.product.util.Secret

class RealTimeAudioRecognizer(val context: Context) {
    //录音文件保存
    val isSaveAudioRecordFiles = false
    /**
     * True between a temporary stop and its resume or full stop. It hides the stop and start
     * callbacks so that a pause looks continuous to the caller.
     */
    var tempStoped = false
    val tag = "realTimeTagRecognizer"
    lateinit var mOnSegmentResult: (String) -> Unit
    lateinit var mOnSliceResult: (String) -> Unit
    lateinit var mOnStart: () -> Unit
    lateinit var mOnStop: () -> Unit
    lateinit var mOnFailure: (AudioRecognizeRequest, ClientException, ServerException) -> Unit
    /**
     * Set in onStartRecord and read by stopRecognize.
     */
    var currentRequestId = 0
    var recognizing = false

    /**
     * Duration and tick interval are both 600000 ms, so onTick does nothing and onFinish does a
     * full stop ten minutes after a fresh start. A resume does not restart this timer, so pauses
     * count toward the ten minutes.
     */
    var recognizeCountDownTimer: CountDownTimer = object : CountDownTimer((60 * 10 * 1000).toLong(), (60 * 10 * 1000).toLong()) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            stopRecognize()
        }
    }
    /**
     * Runs 180000 ms, or three minutes. It is restarted on every new partial result, so it fires
     * only after three minutes without new text.
     */
    var silenceCountDownTimer: CountDownTimer = object : CountDownTimer((60 * 3 * 1000).toLong(), (60 * 3 * 1000).toLong()) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            stopRecognize()
        }
    }

    /**
     * One builder is reused for every request; each start sets a fresh AudioRecordDataSource and
     * the same options before build.
     */
    val builder = AudioRecognizeRequest.Builder()

    var credentialProvider: AbsCredentialProvider = LocalCredentialProvider(Secret.voice.secretKey)
    /**
     * appId is converted with toInt, which throws NumberFormatException during construction if it
     * is not a plain integer.
     */
    var aaiClient: AAIClient = AAIClient(
        context,
        (Secret.voice.appId).toInt(),
        Secret.voice.projectId,
        Secret.voice.secretId,
        Secret.voice.secretKey,
        credentialProvider
    )

    /**
     * Runs after the fields above but before the configuration and listener fields below. Those
     * fields are read only inside startRecognize, so they are set by the time they are used.
     */
    init {
        //设置http请求的协议为https
        ClientConfiguration.setServerProtocolHttps(true)
        //设置单个AAIClient实例最大音频识别并发路数
        ClientConfiguration.setMaxAudioRecognizeConcurrentNumber(1)
        //设置单个AAIClient实例最大一句话识别并发路数
        ClientConfiguration.setMaxRecognizeSliceConcurrentNumber(1)
    }

    fun setCallback(onSliceResult: (String) -> Unit, onSegmentResult: (String) -> Unit, onStart: () -> Unit, onStop: () -> Unit, onFailure: (AudioRecognizeRequest, ClientException, ServerException) -> Unit) {
        mOnSliceResult = onSliceResult
        mOnSegmentResult = onSegmentResult
        mOnStart = onStart
        mOnStop = onStop
        mOnFailure = onFailure
    }

    fun startRecognize(restart: Boolean = false) {
        if (restart) {
            // Resume path: ignored unless a temporary stop is pending, and the timers keep
            // counting from the original start.
            if (!tempStoped) return
        } else {
            recognizeCountDownTimer.start()
            silenceCountDownTimer.start()
            tempStoped = false
        }

        //音频识别请求对象
        val request = builder.pcmAudioDataSource(AudioRecordDataSource(isSaveAudioRecordFiles)) //录音来源
            .template(AudioRecognizeTemplate(EngineModelType.EngineModelType16K.type, 0, 0)) //模板
            .setFilterDirty(0) // 0 ：不过滤脏话 1：过滤脏话
            .setFilterModal(0) // 0 ：不过滤语气词  1：部分过滤  2：严格过滤
            .setFilterPunc(0) // 0 ：不过滤句末的句号  1：过滤句末的句号
            .setConvert_num_mode(1) //1 ：根据场景智能转换为阿拉伯数字；0 ：全部转为中文数字。
            .build()

        //启动音频识别并等待服务器返回识别结果
        RtCoroutine.runWithinGlobalIO { aaiClient.startAudioRecognize(request, audioRecognizeResultlistener, audioRecognizeStateListener, audioRecognizeTimeoutListener, audioRecognizeConfiguration) }
    }

    fun stopRecognize(tempStop: Boolean = false) {
        // Does nothing unless onStartRecord has fired and onStopRecord has not, so a stop issued
        // before recording begins is dropped; a full stop during a temporary stop ends the paused
        // session so it cannot be resumed.
        if (!recognizing) {
            if (!tempStop && tempStoped) {
                recognizeCountDownTimer.cancel()
                silenceCountDownTimer.cancel()
                tempStoped = false
                // Called here because onStopRecord already ran during the temporary stop and
                // suppressed mOnStop.
                if (::mOnStop.isInitialized) {
                    mOnStop.invoke()
                }
            }
            return
        }
        // A temporary stop leaves both timers running and only marks tempStoped, so a later
        // startRecognize(true) can continue the session.
        if (!tempStop) {
            recognizeCountDownTimer.cancel()
            silenceCountDownTimer.cancel()
            tempStoped = false
        } else {
            tempStoped = true
        }
        //停止音频识别
        RtCoroutine.runWithinGlobalIO {
            Log.d(tag, "stopAudioRecognize")
            // Uses the id recorded by the latest onStartRecord.
            aaiClient.stopAudioRecognize(currentRequestId)
        }
    }

    //音频配置
    var audioRecognizeConfiguration: AudioRecognizeConfiguration = AudioRecognizeConfiguration.Builder()
        .setSilentDetectTimeOut(false) //静音检测开关
        .audioFlowSilenceTimeOut(3000) //静音检测超时时间，单位：ms
        .minAudioFlowSilenceTime(2000) //一段话之间的最小间隔时长（间隔小于该值，合并成一段），单位：ms
        .minVolumeCallbackTime(80) //回调音量大小的时间间隔，单位：ms
        .sensitive(2.5f) //对音量回调近感度
        .build()


    //音频结果监听
    val audioRecognizeResultlistener: AudioRecognizeResultListener = object : AudioRecognizeResultListener {
        // Last partial text passed to the caller. It is cleared at each segment end so that the
        // next sentence's first partial is always reported.
        var currentSliceText: String = ""

        override fun onSliceSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
            //同一段话的实时结果可能重复回调，文本相同时忽略
            if (!TextUtils.isEmpty(result.text)) {
                // Example: partials "a", "ab", "ab" give two callbacks and two silence-timer
                // restarts; the repeated text is dropped.
                if (currentSliceText != result.text) {
                    Log.d(tag, "onSliceSuccess->" + result.text)
                    silenceCountDownTimer.cancel()
                    silenceCountDownTimer.start()
                    currentSliceText = result.text
                    if (::mOnSliceResult.isInitialized) {
                        mOnSliceResult.invoke(currentSliceText)
                    }
                }
            }
        }

        // The final text of a segment is passed on without the empty-text check that partial
        // results get.
        override fun onSegmentSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
            Log.d(tag, "onSegmentSuccess->" + result.text)
            currentSliceText = ""
            if (::mOnSegmentResult.isInitialized) {
                mOnSegmentResult.invoke(result.text)
            }
        }

        override fun onSuccess(request: AudioRecognizeRequest, result: String) {

        }

        override fun onFailure(request: AudioRecognizeRequest, clientException: ClientException, serverException: ServerException) {
            if (::mOnFailure.isInitialized) {
                mOnFailure.invoke(request, clientException, serverException)
            }
        }
    }


    //音频流状态监听
    val audioRecognizeStateListener: AudioRecognizeStateListener = object : AudioRecognizeStateListener {
        // Fires when recording begins, on both a fresh start and a resume. mOnStart is skipped on
        // a resume, and then tempStoped is cleared so that later stops behave normally.
        override fun onStartRecord(request: AudioRecognizeRequest) {
            recognizing = true
            currentRequestId = request.requestId
            if (::mOnStart.isInitialized && !tempStoped) {
                Log.d(tag, "onStartRecord")
                mOnStart.invoke()
            }
            tempStoped = false
        }

        override fun onVoiceFlowStartRecognize(request: AudioRecognizeRequest, seq: Int) {

        }

        override fun onStopRecord(request: AudioRecognizeRequest) {
            // Cleared before the callback check, so stopRecognize ignores further stop calls once
            // recording has ended, except to finish a paused session.
            recognizing = false
            if (::mOnStop.isInitialized && !tempStoped) {
                Log.d(tag, "onStopRecord")
                mOnStop.invoke()
            }
        }

        override fun onVoiceFlowFinish(request: AudioRecognizeRequest, seq: Int) {

        }

        override fun onVoiceFlowFinishRecognize(request: AudioRecognizeRequest, seq: Int) {

        }

        override fun onVoiceFlowStart(request: AudioRecognizeRequest, seq: Int) {

        }

        override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {

        }
    }

    //音频长时间无消息监听
    val audioRecognizeTimeoutListener: AudioRecognizeTimeoutListener = object : AudioRecognizeTimeoutListener {
        override fun onFirstVoiceFlowTimeout(request: AudioRecognizeRequest) {

        }

        override fun onNextVoiceFlowTimeout(request: AudioRecognizeRequest) {

        }
    }

}
