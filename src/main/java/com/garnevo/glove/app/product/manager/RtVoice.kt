/*
 * Wraps three cloud speech features behind singleton objects: streaming recognition (AAI),
 * long-text speech synthesis (TTS) and one-sentence recognition (OneSentence). Each object keeps
 * its SDK handle and settings in static state, so callers must run its preInit with a Context or
 * Activity and then its init before using it. AAI forwards every SDK listener event to hooks
 * supplied through configCallbacks. TTS and OneSentence check that init has run before each call;
 * if it has not, they show a toast on the main thread and call Rt.report instead of touching the
 * SDK.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tencent.aai.AAIClient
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
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController
import com.tencent.qcloudtts.VoiceLanguage
import com.tencent.qcloudtts.VoiceSpeed
import com.tencent.qcloudtts.VoiceType
import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.tencent.qcloudtts.callback.TtsExceptionHandler
import com.tencent.qcloudtts.exception.TtsNotInitializedException
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerListenerVerCompile
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerVerCompile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Only groups the three nested singletons; it holds no state of its own.
 */
object RtVoice {

    /**
     * 描述腾讯云语音相关配置
     * */
    object AAI {
        /**
         * These five lateinit fields are assigned only by init, so start() and stop() throw
         * UninitializedPropertyAccessException if init has not run; dispose() checks _aaiClient
         * itself.
         */
        private lateinit var _aaiClient: AAIClient
        private lateinit var _audioRecognizeConfiguration: AudioRecognizeConfiguration
        private lateinit var _audioRecognizeResultlistener: AudioRecognizeResultListener
        private lateinit var _audioRecognizeStateListener: AudioRecognizeStateListener
        private lateinit var _audioRecognizeTimeoutListener: AudioRecognizeTimeoutListener

        /**
         * Set only by configCallbacks, where it is a required argument; stop() calls it, so stop()
         * throws until configCallbacks has run once.
         */
        lateinit var _onStopVoiceRecognizing: () -> Unit

        /**
         * Kept for callers through getPreInitContext; nothing inside AAI reads it.
         */
        internal lateinit var preInitContext: Context

        fun getPreInitContext() = preInitContext

        fun preInit(context: Context) {
            preInitContext = context
        }

        /**
         * Builds the three listeners and the recognition configuration once and keeps them for
         * every later start(). The listeners read the _on...Else fields only when an event
         * arrives, so configCallbacks may run before or after init.
         */
        fun init(
            aaiClient: AAIClient,
        ) {
            _aaiClient = aaiClient

            // These ClientConfiguration setters are global SDK settings, not per-request ones.
            // They allow one recognition and one slice in flight at a time, with timeouts of 1500,
            // 3000 and 3000.
            ClientConfiguration.setServerProtocolHttps(true)
            ClientConfiguration.setMaxAudioRecognizeConcurrentNumber(1)
            ClientConfiguration.setMaxRecognizeSliceConcurrentNumber(1)
            ClientConfiguration.setAudioRecognizeSliceTimeout(1500)
            ClientConfiguration.setAudioRecognizeConnectTimeout(3000)
            ClientConfiguration.setAudioRecognizeWriteTimeout(3000)
            // Every override only forwards its arguments to the matching nullable hook, so an
            // event whose hook is null is dropped.
            _audioRecognizeResultlistener = object : AudioRecognizeResultListener {
                override fun onSliceSuccess(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) {
                    _onSliceSuccessElse?.invoke(request, result, seq)
                }

                override fun onSegmentSuccess(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) {
                    _onSegmentSuccessElse?.invoke(request, result, seq)
                }

                override fun onSuccess(request: AudioRecognizeRequest?, result: String?) {
                    _onSuccessElse?.invoke(request, result)
                }

                override fun onFailure(
                    request: AudioRecognizeRequest?,
                    clientException: ClientException?,
                    serverException: ServerException?
                ) {
                    _onFailureElse?.invoke(request, clientException, serverException)
                }
            }
            // Forwards recording and voice-flow events the same way; onStartRecord also records
            // the request id first.
            _audioRecognizeStateListener = object : AudioRecognizeStateListener {
                override fun onStartRecord(request: AudioRecognizeRequest?) {
                    // 记录当前识别请求，供停止识别时使用
                    synchronized(_updatingRequestIdLock) {
                        // A null request stores -1, the same value stop() leaves behind.
                        _currentRequestId = request?.requestId ?: -1
                    }
                    _onStartRecordElse?.invoke(request)
                }

                override fun onStopRecord(request: AudioRecognizeRequest?) {
                    _onStopRecordElse?.invoke(request)
                }

                override fun onVoiceFlowStartRecognize(request: AudioRecognizeRequest?, seq: Int) {
                    _onVoiceFlowStartRecognizeElse?.invoke(request, seq)
                }

                override fun onVoiceFlowFinishRecognize(request: AudioRecognizeRequest?, seq: Int) {
                    _onVoiceFlowFinishRecognizeElse?.invoke(request, seq)
                }

                override fun onVoiceFlowStart(request: AudioRecognizeRequest?, seq: Int) {
                    _onVoiceFlowStartElse?.invoke(request, seq)
                }

                override fun onVoiceFlowFinish(request: AudioRecognizeRequest?, seq: Int) {
                    _onVoiceFlowFinishElse?.invoke(request, seq)
                }

                override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
                    _onVoiceVolumeElse?.invoke(request, volume)
                }
            }
            _audioRecognizeTimeoutListener = object : AudioRecognizeTimeoutListener {
                override fun onFirstVoiceFlowTimeout(request: AudioRecognizeRequest?) {
                    _onFirstVoiceFlowTimeoutElse?.invoke(request)
                }

                override fun onNextVoiceFlowTimeout(request: AudioRecognizeRequest?) {
                    _onNextVoiceFlowTimeoutElse?.invoke(request)
                }
            }
            // Silent-detect timeout is off, silence times are 1000, the volume callback interval
            // is 80 and sensitivity is 3; every start() reuses this one object.
            _audioRecognizeConfiguration = AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .audioFlowSilenceTimeOut(1000)
                .minAudioFlowSilenceTime(1000)
                .minVolumeCallbackTime(80)
                .sensitive(3f)
                .build()
        }

        /**
         * Optional hooks called by the listeners built in init; each is null until configCallbacks
         * sets it.
         */
        internal var _onSliceSuccessElse = null as ((request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) -> Unit)?
        internal var _onSegmentSuccessElse = null as ((request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) -> Unit)?
        internal var _onSuccessElse = null as ((request: AudioRecognizeRequest?, result: String?) -> Unit)?
        internal var _onFailureElse = null as ((request: AudioRecognizeRequest?, clientException: ClientException?, serverException: ServerException?) -> Unit)?
        internal var _onStartRecordElse = null as ((request: AudioRecognizeRequest?) -> Unit)?
        internal var _onStopRecordElse = null as ((request: AudioRecognizeRequest?) -> Unit)?
        internal var _onVoiceFlowStartRecognizeElse = null as ((request: AudioRecognizeRequest?, voiceSegmentFlagTime: Int) -> Unit)?
        internal var _onVoiceFlowFinishRecognizeElse = null as ((request: AudioRecognizeRequest?, voiceSegmentFlagTime: Int) -> Unit)?
        internal var _onVoiceFlowStartElse = null as ((request: AudioRecognizeRequest?, startTime: Int) -> Unit)?
        internal var _onVoiceFlowFinishElse = null as ((request: AudioRecognizeRequest?, endTime: Int) -> Unit)?
        internal var _onVoiceVolumeElse = null as ((request: AudioRecognizeRequest?, volume: Int) -> Unit)?
        internal var _onFirstVoiceFlowTimeoutElse = null as ((request: AudioRecognizeRequest?) -> Unit)?
        internal var _onNextVoiceFlowTimeoutElse = null as ((request: AudioRecognizeRequest?) -> Unit)?

        fun configCallbacks(
            onSliceSuccessElse: ((request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) -> Unit)? = null,
            onSegmentSuccessElse: ((request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) -> Unit)? = null,
            onSuccessElse: ((request: AudioRecognizeRequest?, result: String?) -> Unit)? = null,
            onFailureElse: ((request: AudioRecognizeRequest?, clientException: ClientException?, serverException: ServerException?) -> Unit)? = null,
            onStartRecordElse: ((request: AudioRecognizeRequest?) -> Unit)? = null,
            onStopRecordElse: ((request: AudioRecognizeRequest?) -> Unit)? = null,
            onVoiceFlowStartRecognizeElse: ((request: AudioRecognizeRequest?, voiceSegmentFlagTime: Int) -> Unit)? = null,
            onVoiceFlowFinishRecognizeElse: ((request: AudioRecognizeRequest?, voiceSegmentFlagTime: Int) -> Unit)? = null,
            onVoiceFlowStartElse: ((request: AudioRecognizeRequest?, startTime: Int) -> Unit)? = null,
            onVoiceFlowFinishElse: ((request: AudioRecognizeRequest?, endTime: Int) -> Unit)? = null,
            onVoiceVolumeElse: ((request: AudioRecognizeRequest?, volume: Int) -> Unit)? = null,
            onFirstVoiceFlowTimeoutElse: ((request: AudioRecognizeRequest?) -> Unit)? = null,
            onNextVoiceFlowTimeoutElse: ((request: AudioRecognizeRequest?) -> Unit)? = null,
            onStopVoiceRecognizing: () -> Unit
        ) {
            // Every call replaces all thirteen hooks, so any hook left out of a later call goes
            // back to null and its events are dropped from then on.
            _onSliceSuccessElse = onSliceSuccessElse
            _onSegmentSuccessElse = onSegmentSuccessElse
            _onSuccessElse = onSuccessElse
            _onFailureElse = onFailureElse
            _onStartRecordElse = onStartRecordElse
            _onStopRecordElse = onStopRecordElse
            _onVoiceFlowStartRecognizeElse = onVoiceFlowStartRecognizeElse
            _onVoiceFlowFinishRecognizeElse = onVoiceFlowFinishRecognizeElse
            _onVoiceFlowStartElse = onVoiceFlowStartElse
            _onVoiceFlowFinishElse = onVoiceFlowFinishElse
            _onVoiceVolumeElse = onVoiceVolumeElse
            _onFirstVoiceFlowTimeoutElse = onFirstVoiceFlowTimeoutElse
            _onNextVoiceFlowTimeoutElse = onNextVoiceFlowTimeoutElse
            _onStopVoiceRecognizing = onStopVoiceRecognizing
        }

        /**
         * Each call builds a new request on the 16K engine model with the dirty, modal and
         * punctuation filters set to 0 and number conversion mode 1, then starts recording with
         * the listeners and configuration from init.
         */
        fun start() {
            val audioRecognizeRequest = AudioRecognizeRequest.Builder()
                .template(
                    AudioRecognizeTemplate(
                        EngineModelType.EngineModelType16K.type,
                        0,
                        0
                    )
                )
                .setFilterDirty(0)
                .setFilterModal(0)
                .setFilterPunc(0)
                .setConvert_num_mode(1)
                .build()

            // The id is stored under the lock before recognition starts, so a stop() that arrives
            // before onStartRecord still targets this request.
            synchronized(_updatingRequestIdLock) {
                _currentRequestId = audioRecognizeRequest.requestId
            }
            _aaiClient.startAudioRecognize(
                audioRecognizeRequest,
                _audioRecognizeResultlistener,
                _audioRecognizeStateListener,
                _audioRecognizeTimeoutListener,
                _audioRecognizeConfiguration
            )
        }

        /**
         * Starts at 0, holds the id of the latest request, and is set to -1 by stop() or by an
         * onStartRecord with a null request.
         */
        internal var _currentRequestId = 0

        /**
         * Both writers of _currentRequestId lock on this object, so all of them must keep using
         * the same instance.
         */
        internal var _updatingRequestIdLock = Any()

        /**
         * Holds the lock across the SDK stop call, the reset to -1 and the stop hook, so an
         * onStartRecord cannot change the id partway through.
         */
        internal fun stop() {
            synchronized(_updatingRequestIdLock) {
                _aaiClient.stopAudioRecognize(_currentRequestId)
                _currentRequestId = -1
                _onStopVoiceRecognizing()
            }
        }

        private fun onVadTriggerStop() {
            stop()
        }

        /**
         * Returns without doing anything if init never ran. Otherwise it cancels whatever id is
         * stored, which may be -1 after stop(), and releases the client.
         */
        fun dispose() {
            if (!::_aaiClient.isInitialized) return
            _aaiClient.cancelAudioRecognize(_currentRequestId)
            _aaiClient.release()
        }
    }

    object TTS {
        /**
         * Set up in preInit; start() and stop() both use it, so they throw if preInit has not run.
         */
        lateinit var synthesisCountDownTimer: CountDownTimer

        internal lateinit var preInitContext: Context

        fun getPreInitContext() = preInitContext

        lateinit var preInitOtherAction: (LongTextTtsController) -> Unit
            private set

        /**
         * Saves the context used for the "not initialized" toasts, stores the extra action, and
         * creates the synthesis timer.
         */
        fun preInit(context: Context, otherAction: (LongTextTtsController) -> Unit) {
            preInitContext = context
            preInitOtherAction = otherAction
            // A single 3000/3000 countdown: onFinish runs 3000 after start() unless onTTSPlayStart
            // or stop() cancels it first, and then plays the synthesis-failed sound.
            synthesisCountDownTimer = object : CountDownTimer(
                3000, 3000
            ) {
                override fun onFinish() {
                    RtAudio.focusAndPlay(RtAudio.ttsSynthesisFailedAudio)
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
        }

        /**
         * Set by start() just before startTts, so onTTSPlayStart measures the text of the latest
         * request.
         */
        var currentContent = ""
        /**
         * Stays null until init, which is why every public method except the setters checks it
         * first.
         */
        internal var _controller: LongTextTtsController? = null
        private lateinit var _ttsExceptionHandler: TtsExceptionHandler

        private lateinit var _qCloudPlayerCallback: QCloudPlayerCallback
        /**
         * Passed to startTts in place of the caller's callback, so it can cancel the timer and
         * count usage and then forward each event unchanged.
         */
        private val mQCloudPlayerCallback = object : QCloudPlayerCallback {
            override fun onTTSPlayStart() {
                synthesisCountDownTimer.cancel()
                // Counts the length of the text sent to startTts as TTS usage only.
                RtAudioLimit.setData(tts = currentContent.length)
                // _qCloudPlayerCallback is lateinit, so playback must not begin before init or
                // setCallback has set it.
                _qCloudPlayerCallback.onTTSPlayStart()
            }

            override fun onTTSPlayWait() {
                _qCloudPlayerCallback.onTTSPlayWait()
            }

            override fun onTTSPlayResume() {
                _qCloudPlayerCallback.onTTSPlayResume()
            }

            override fun onTTSPlayNext() {
                _qCloudPlayerCallback.onTTSPlayNext()
            }

            override fun onTTSPlayStop() {
                _qCloudPlayerCallback.onTTSPlayStop()
            }

            override fun onTTSPlayEnd() {
                _qCloudPlayerCallback.onTTSPlayEnd()
            }

            override fun onTTSPlayProgress(p0: String?, p1: Int) {
                Log.d("ttsTag", "p0->$p0, p1->$p1")
                _qCloudPlayerCallback.onTTSPlayProgress(p0, p1)
            }
        }

        /**
         * Stores the controller, handler and callback, then applies the default speed, voice and
         * language. A voice or speed chosen before this call is overwritten.
         */
        fun init(
            controller: LongTextTtsController,
            ttsExceptionHandler: TtsExceptionHandler,
            qCloudPlayerCallback: QCloudPlayerCallback,
        ) {
            _controller = controller
            _ttsExceptionHandler = ttsExceptionHandler
            _qCloudPlayerCallback = qCloudPlayerCallback
            setArguments()
        }

        /**
         * Stops any playback on the controller; it does not null _controller or cancel the timer.
         */
        fun dispose() {
            val controller = _controller
            // Same guard used by every TTS method: with no controller it posts a toast on
            // Dispatchers.Main through a global coroutine, reports, and returns. The toast needs
            // preInit to have set the context.
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            controller.stop()
        }

        /**
         * @param speed VoiceSpeed 描述语速
         * @param type VoiceType 描述音色
         * @param language VoiceLanguage 描述播音语言
         * */
        fun setArguments(
            speed: VoiceSpeed = VoiceSpeed.VOICE_SPEED_NORMAL,
            type: VoiceType = VoiceType.VOICE_TYPE_AFFNITY_FEMALE,
            language: VoiceLanguage = VoiceLanguage.VOICE_LANGUAGE_CHINESE,
        ) {
            val controller = _controller
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            // Each enum is turned into the SDK's numeric code with getNum before it is passed on.
            controller.setVoiceSpeed(speed.getNum())
            controller.setVoiceType(type.getNum())
            controller.setVoiceLanguage(language.getNum())
            controller.setProjectId(0)
        }

        /**
         * Used only by later start() calls; a synthesis already running keeps the handler it was
         * given.
         */
        fun setExceptionHandler(handler: TtsExceptionHandler) {
            _ttsExceptionHandler = handler
        }

        fun setCallback(callback: QCloudPlayerCallback) {
            _qCloudPlayerCallback = callback
        }

        fun start(content: String) {
            val controller = _controller
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            // Empty content does nothing, so neither the timer nor the usage count is touched.
            if (content.isNotEmpty()) {
                // The timer starts before startTts, so a call that never reaches onTTSPlayStart
                // plays the failure sound about 3000 later.
                synthesisCountDownTimer.start()
                try {
                    currentContent = content
                    controller.startTts(
                        content,
                        _ttsExceptionHandler,
                        mQCloudPlayerCallback
                    )
                } catch (ntie: TtsNotInitializedException) {
                    // Only this exception is caught; the timer is not cancelled here, so the
                    // failure sound still plays when it runs out.
                    Rt.report(ntie.message)
                }
            }
        }

        fun stop() {
            // The timer is cancelled before the controller check, so stop() throws if preInit
            // never ran, even with no controller.
            synthesisCountDownTimer.cancel()
            val controller = _controller
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            controller.stop()
        }

        fun setVoiceType(voiceType: CommunicationSettingType.VoiceType) {
            val controller = _controller
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            // Maps the app's six voice options to SDK voices; any other value falls back to the
            // affinity female voice, which is also the init default.
            val tel = when (voiceType) {
                CommunicationSettingType.VoiceType.YoungWoman -> VoiceType.VOICE_TYPE_AFFNITY_FEMALE
                CommunicationSettingType.VoiceType.YoungMen -> VoiceType.VOICE_TYPE_AFFNITY_MALE
                CommunicationSettingType.VoiceType.Girl -> VoiceType.VOICE_TYPE_Emotional_FEMALE
                CommunicationSettingType.VoiceType.Boy -> VoiceType.VOICE_TYPE_VIBRANT_MALE
                CommunicationSettingType.VoiceType.MiddleAgeWoman -> VoiceType.VOICE_TYPE_WARM_FEMALE
                CommunicationSettingType.VoiceType.MiddleAgeMen -> VoiceType.VOICE_TYPE_MATURE_MALE
                else -> VoiceType.VOICE_TYPE_AFFNITY_FEMALE
            }
            controller.setVoiceType(tel.getNum())
        }

        fun setVoiceSpeed(voiceSpeed: CommunicationSettingType.VoiceSpeed) {
            val controller = _controller
            if (controller == null) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitContext(), "声音合成未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("声音合成未初始化")
                return
            }
            // The app's value is passed through unchanged, so it must already be a code the SDK
            // accepts.
            controller.setVoiceSpeed(voiceSpeed.value)
        }
    }

    object OneSentence {
        /**
         * Used only for the "not initialized" toasts; init takes its own activity for the
         * recognizer.
         */
        internal lateinit var preInitActivity: AppCompatActivity

        fun getPreInitActivity() = preInitActivity

        fun preInit(activity: AppCompatActivity) {
            preInitActivity = activity
        }

        lateinit var recognizer: QCloudOneSentenceRecognizerVerCompile
        /**
         * The three credentials go straight to the recognizer; calling init again replaces the
         * recognizer without stopping the old one.
         */
        fun init(activity: AppCompatActivity, appId: String, secretId: String, secretKey: String) {
            recognizer = QCloudOneSentenceRecognizerVerCompile(
                activity,
                appId,
                secretId,
                secretKey
            )
        }

        /**
         * True once init has run; it does not show whether a recognition is active.
         */
        val isInited get() = ::recognizer.isInitialized

        /**
         * recognizing covers from startRecognize until the delayed stop finishes, stopping covers
         * that delay, and startTime is when recording began.
         */
        var recognizing = false
        var startTime = 0L
        var stopping = false

        fun setCallback(callback: QCloudOneSentenceRecognizerListenerVerCompile) {
            if (!::recognizer.isInitialized) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitActivity(), "单句语音识别未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("单句语音识别未初始化")
                return
            }
            recognizer.setCallback(callback)
        }

        fun startRecognize() {
            if (!::recognizer.isInitialized) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitActivity(), "单句语音识别未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("单句语音识别未初始化")
                return
            }
            // Starting is ignored while a session is active or still being stopped, so repeated
            // calls open only one recorder.
            if (!recognizing && !stopping) {
                startTime = System.currentTimeMillis()
                recognizing = true
                recognizer.recognizeWithRecorder()
            }
        }

        fun stopRecognize() {
            if (!::recognizer.isInitialized) {
                RtCoroutine.runWithinGlobalDefault {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(getPreInitActivity(), "单句语音识别未初始化", Toast.LENGTH_SHORT).show()
                    }
                }
                Rt.report("单句语音识别未初始化")
                return
            }
            // Stopping is ignored when nothing is recording or a stop is already queued, so a
            // double stop schedules one stop.
            if (recognizing && !stopping) {
                stopping = true
                // 识别至少持续一秒后再停止
                val timeToWaiting = startTime + 1000 - System.currentTimeMillis()
                RtCoroutine.runWithinGlobalIO {
                    delay(timeToWaiting)
                    recognizer.stopRecognizeWithRecorder()
                    // Both flags are cleared only after the recorder stop returns on the IO
                    // coroutine, so a new startRecognize is refused until then.
                    recognizing = false
                    stopping = false
                }
            }
        }
    }
}
