/*
 * Drives the emergency-help dialog. A matching security code runs startEmergency, which raises
 * media volume to maximum, builds a player and starts a 30-minute timer; it also sends a help SMS
 * request to the cloud and plays a spoken alert. A second match runs stopEmergency to undo these
 * steps. Audio comes from stored base64 data, from fresh TTS synthesis or from a bundled raw
 * resource, and it repeats until stopPlay clears the buffer and text. The shared flags
 * emergencyStarted and canCancelDelayEmergencyMessage decide what stopEmergency and the tip check
 * do.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencyTriggerDialog

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.util.Base64
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qcloudtts.LongTextTTS.TtsAudio
import com.tencent.qcloudtts.LongTextTTS.audio.QCloudMediaPlayer
import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.tencent.qcloudtts.exception.TtsException
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.cloud.CancelSendDelayMessageForEmergencyRequest
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.SendMessageForEmergencyRequest
import com.garnevo.glove.app.product.entity.cloud.SendMessageForEmergencyResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.util.Secret
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.app.product.util.qcloudtts.LongTextTtsControllerSynthesisOnly
import com.garnevo.glove.app.product.util.qcloudtts.QCloudMediaServiceSynthesisOnly
import java.nio.ByteBuffer
import java.util.Date
import java.util.LinkedHashMap

/**
 * 功能：紧急求助触发dialog的Presenter。
 */
class EmergencyTriggerDialogPresenter(var view: EmergencyTriggerDialogFragment) : EmergencyTriggerDialogContract.Presenter {

    private var ttsController: LongTextTtsControllerSynthesisOnly? = null
    private var mediaPlayer: QCloudMediaPlayer? = null
    /**
     * Stream volume read just before setMaxMediaVolume raises it. resetMediaVolume writes it back,
     * so the value only means something after startEmergency has run.
     */
    private var defaultVolume: Int = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * True between startEmergency and stopEmergency. identifySecurityCode uses it to choose which
     * of the two a correct code runs, and the tip check hides the tip while it is true.
     */
    var emergencyStarted = false
        private set

    /**
     * Daily send count at which the hourly limit starts to apply.
     */
    private val NO_LIMIT_TIMES_5 = 5

    /**
     * One hour in milliseconds (3,600,000), the minimum gap between sends once the day's count has
     * reached five.
     */
    private val LIMIT_TIMES_INTERVAL_ONE_HOUR = 60 * 60 * 1000

    /**
     * Fixed when the presenter is created, not when startEmergency runs. The send request, the
     * cancel request and the saved record all use this same value, so the cancel carries the
     * send's timestamp.
     */
    private var triggerDate = Date()
    // 紧急求助语音内容，与audioByteBuffer同进同出
    private var localEmergencyAudioText: String? = null
    // 紧急求助语音数据，与localEmergencyAudioText同进同出
    private var audioByteBuffer: ByteBuffer? = null
    // 能否取消定时发送的求助短信；非Vip或超出发送限制时置为false，倒计时结束后也置为false
    private var canCancelDelayEmergencyMessage = true

    override fun init() {
        view.initDisplayLayer()
        checkIfSendMessageOver5times()
    }

    /**
     * Order matters: volume is saved and raised before any audio starts. The player must also
     * exist before playEmergencyAudio enqueues into it, since startPlay does nothing while
     * mediaPlayer is null.
     */
    override fun startEmergency() {
        RtCoroutine.runWithinGlobalUI {
            view.showEmergencyLayer()
        }
        emergencyStarted = true
        setMaxMediaVolume()
        initMediaPlayer()
        RtCoroutine.runWithinGlobalUI {
            startCountDownTimer()
        }
        sendEmergencyMessage()
        playEmergencyAudio()
    }

    /**
     * Reverses startEmergency: it stops and clears the audio, restores the saved volume and
     * cancels the timer. It asks the cloud to cancel the delayed message only if no earlier step
     * has cleared canCancelDelayEmergencyMessage.
     */
    override fun stopEmergency() {
        emergencyStarted = false
        stopPlay()
        resetMediaVolume()
        countDownTimer?.cancel()
        if (canCancelDelayEmergencyMessage) {
            cancelSendDelayEmergencyMessage()
        }
        RtCoroutine.runWithinGlobalUI {
            view.cancel()
        }
    }

    private fun setMaxMediaVolume() {
        Log.cover({
            val audioManager = view.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // 保存默认的音量
            defaultVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // 设置成媒体音量调节的最大值
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // FLAG_SHOW_UI shows the system volume panel, and FLAG_ALLOW_RINGER_MODES lets the
            // change move the ringer mode.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_ALLOW_RINGER_MODES)
        }) {
            android.util.Log.e("emergency", "设置最大音量错误" + it.message)
            CrashReport.postCatchedException(it)
        }
    }

    private fun resetMediaVolume() {
        Log.cover({
            val audioManager = view.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Writes back the volume that setMaxMediaVolume saved; any failure is logged and
            // posted to CrashReport, the same as when raising it.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_ALLOW_RINGER_MODES)
        }) {
            android.util.Log.e("emergency", "还原默认音量错误" + it.message)
            CrashReport.postCatchedException(it)
        }
    }

    private fun initMediaPlayer() {
        mediaPlayer = QCloudMediaPlayer().apply {
            setCallback(object : QCloudPlayerCallback {
                override fun onTTSPlayEnd() {
                }

                override fun onTTSPlayNext() {
                }

                override fun onTTSPlayProgress(p0: String?, p1: Int) {
                }

                override fun onTTSPlayResume() {
                }

                // When the queue runs dry, the same buffer and text are enqueued again, which
                // makes the alert repeat until stopPlay.
                override fun onTTSPlayWait() {
                    enqueue(audioByteBuffer, localEmergencyAudioText)
                }

                override fun onTTSPlayStart() {
                }

                override fun onTTSPlayStop() {
                }
            })
        }

    }

    private fun startCountDownTimer() {
        // A single 30-minute period (1000 × 60 × 30 = 1,800,000 ms) with the tick interval equal
        // to its length, so only onFinish does work.
        countDownTimer = object : CountDownTimer((1000 * 60 * 30).toLong(), (1000 * 60 * 30).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // After 30 minutes the delayed message no longer counts as cancellable, so
                // stopEmergency skips the cancel request.
                canCancelDelayEmergencyMessage = false
                cancel()
            }

        }
        RtCoroutine.runWithinGlobalDefault {
            countDownTimer?.start()
        }
    }

    private fun sendEmergencyMessage() {
        RtCoroutine.runWithinGlobalIO {
            // 非Vip无法发送求助短信
            if (RtPrivilege.isVip().not()) {

                // Clearing the flag keeps stopEmergency from asking to cancel a message that was
                // never scheduled.
                canCancelDelayEmergencyMessage = false

                return@runWithinGlobalIO
            }
            // 断网情况下无法发送求助短信
            if (RtNetwork.internetConnected.not()) {
                // Unlike the non-VIP case, this leaves canCancelDelayEmergencyMessage as it was.
                return@runWithinGlobalIO
            }

            // Both records are required here, and the !! throws if either is absent.
            val userEmergency = RtUser.userEmergencyInfo!!
            val user = RtUser.userProfile!!

            // 次数
            var count = 1
            // 最后一次触发的短信信息
            val lastDate = userEmergency.latestTriggerMessageDate
            // If there was no earlier send, or it was on another day, the count stays 1. With a
            // same-day count n, the count becomes n + 1, unless n ≥ 5 and under an hour has
            // passed. Example: five sends today, the last one 40 minutes ago, blocks the send; at
            // 70 minutes ago the request goes out with count 6.
            if (lastDate != null) {

                if (Tools.isDateToday(lastDate)) {
                    val lastCount = userEmergency.latestDayTriggerMessageCount!!

                    if (lastCount >= NO_LIMIT_TIMES_5) {
                        val currentTime = Date().time
                        val lastTime = lastDate.time
                        if (currentTime - lastTime < LIMIT_TIMES_INTERVAL_ONE_HOUR) {
                            canCancelDelayEmergencyMessage = false
                            return@runWithinGlobalIO
                        }
                    }
                    count = lastCount + 1
                }

            }

            val converters = Converters()
            // The trigger time as a string, from the same converter that
            // cancelSendDelayEmergencyMessage uses.
            val date = converters.date2String(triggerDate)!!

            // Keyed by phone number, so two guardians sharing a number collapse into one entry
            // holding the second name. Insertion order puts guardian 1 first.
            val guardianInfo = LinkedHashMap<String, String>()
            if (user.guardian1PhoneNumber.isNotEmpty()) {
                //已添加紧急求助人员手机号
                guardianInfo[user.guardian1PhoneNumber] = user.guardian1RealName   //key为手机号, value为姓名
            }
            if (user.guardian2PhoneNumber.isNotEmpty()) {
                //已添加紧急求助人员手机号
                guardianInfo[user.guardian2PhoneNumber] = user.guardian2RealName   //key为手机号, value为姓名
            }
            // With no contacts nothing is sent, and the flag is left unchanged.
            if (guardianInfo.size == 0) {
                //没有设置联系人
                return@runWithinGlobalIO
            }

            val request = SendMessageForEmergencyRequest(
                    user.id,
                    user.phoneNumber,
                    user.realName,
                    guardianInfo,
                    date,
                    count
            )
            val response = Rt.env.cloudManager.post(CloudApiManager.Url.InternetService.sendMessageForEmergency, request, SendMessageForEmergencyRequest::class.java, SendMessageForEmergencyResponse::class.java)
            // The count only advances when both the call and the server's sent flag succeed. A
            // failed send leaves the stored count alone, so the next trigger computes the same
            // count again.
            if (response.successful && response.sentSuccessfully) {
                userEmergency.latestTriggerMessageDate = triggerDate
                userEmergency.latestDayTriggerMessageCount = count
                userEmergency.updateTime = triggerDate
                // Writes RtUser.userEmergencyInfo, the property userEmergency was read from,
                // together with any emergencyAudioData held in memory.
                Rt.env.roomManager.setUserEmergency(RtUser.userEmergencyInfo!!)
                android.util.Log.d("emergency", "紧急求助短信发送成功")
            } else {
                android.util.Log.d("emergency", "紧急求助短信发送失败")
            }
        }
    }

    /**
     * Non-VIP users always hear the bundled default sound.
     */
    private fun playEmergencyAudio() {
        RtCoroutine.runWithinGlobalIO {
            if (RtPrivilege.isVip()) {
                playEmergencyAudioForVip()
            } else {
                playEmergencyAudioForNotVip()
            }
        }
    }

    /**
     * 针对Vip播放求助语音
     */
    private suspend fun playEmergencyAudioForVip() {
        // Both fields are filled together and cleared together by stopPlay, so both being set
        // means audio is already loaded.
        if (audioByteBuffer != null && localEmergencyAudioText != null) {
            return
        }
        val emergency = RtUser.userEmergencyInfo
        // Without a template text, the bundled default sound plays instead.
        if (emergency == null || emergency.emergencyTemplateName == null) {
            playEmergencyAudioForNotVip()
            return
        }
        // 备份紧急求助语音文本
        localEmergencyAudioText = emergency.emergencyTemplateName!!
        view.updateAudioTextUI(emergency.emergencyTemplateName!!)

        // 加载语音资源，不同模式播放语音。
        if (emergency.emergencyAudioData != null) {
            // 取用之前合成的音频数据
            audioByteBuffer = ByteBuffer.wrap(Base64.decode(emergency.emergencyAudioData, Base64.DEFAULT))
            // Stored base64 audio is decoded and played without synthesis.
            startPlay()
        } else if (RtNetwork.internetConnected) {
            // 若没有，则使用tts合成
            startTts(localEmergencyAudioText!!)
        }
    }

    /**
     * 用Tts合成语音，成功的话加载到播放器开始播放。应该在子线程调用
     */
    private suspend fun startTts(text: String) {
        // The voice type comes from the user's saved setting; the profile and the setting are both
        // required.
        val roomManager = Rt.env.roomManager
        val userId = RtUser.userProfile!!.id
        val userSetting = roomManager.getUserSetting(userId)!!
        ttsController = LongTextTtsControllerSynthesisOnly().apply {
            init(view.requireContext(), Secret.voice.appId, Secret.voice.secretId, Secret.voice.secretKey)
            setProjectId(0)
            setVoiceType(Converters().voiceType2Int(userSetting.voice)!!)
            startTts(text, object : QCloudMediaServiceSynthesisOnly.RequestCallback {

                // On success the stream plays at once and its base64 form is saved, so later
                // triggers skip synthesis. A null result or an error falls back to the default
                // sound.
                override fun onComplete(p0: TtsAudio?) {
                    if (p0 != null) {
                        audioByteBuffer = p0.audioStream
                        saveEmergencyAudioData(p0.audio)
                        startPlay()
                        android.util.Log.d("emergency", "语音合成完成")
                    } else {
                        android.util.Log.e("emergency", "语音合成数据为空")
                        playEmergencyAudioForNotVip()
                    }
                }

                override fun onError(p0: TtsException?) {
                    android.util.Log.e("emergency", "语音合成失败")
                    playEmergencyAudioForNotVip()
                }

            })
        }
    }

    /**
     * 储存合成音频数据
     */
    private fun saveEmergencyAudioData(audioData: String) {
        // The record in memory keeps it too: later triggers read it there, and the message's count is saved from it.
        RtUser.userEmergencyInfo?.emergencyAudioData = audioData
        // Persists into a fresh database read rather than the in-memory object, so both copies
        // carry the data.
        RtCoroutine.runWithinGlobalIO {
            val userId = RtUser.userProfile!!.id
            val roomManager = Rt.env.roomManager
            val emergency = roomManager.getUserEmergency(userId)!!
            emergency.emergencyAudioData = audioData
            roomManager.setUserEmergency(emergency)
        }
    }


    /**
     * 针对notVip用户，播放默认内容;
     */
    private fun playEmergencyAudioForNotVip() {

        // Reads the whole raw resource into memory before wrapping it.
        val inputStream = view.resources.openRawResource(R.raw.default_emergency_sound_file).readBytes()
        audioByteBuffer = ByteBuffer.wrap(inputStream)
        // 备份紧急求助语音文本
        localEmergencyAudioText = view.resources.getString(R.string.emergency_default_audio_text)
        view.updateAudioTextUI(localEmergencyAudioText!!)
        startPlay()
    }

    /**
     * 开始播放语音
     */
    private fun startPlay() {
        // Does nothing before initMediaPlayer has run or after dispose.
        mediaPlayer?.enqueue(audioByteBuffer, localEmergencyAudioText)
    }

    /**
     * 停止播放语音
     */
    private fun stopPlay() {
        // Clearing both fields lets playEmergencyAudioForVip load the audio again on the next
        // start.
        mediaPlayer?.forceStop(true)
        audioByteBuffer = null
        localEmergencyAudioText = null
    }

    /**
     * 取消定时发送求助短信的任务
     */
    private fun cancelSendDelayEmergencyMessage() {
        RtCoroutine.runWithinGlobalIO {
            // 断网情况下无法取消定时求助短信
            if (RtNetwork.internetConnected.not()) {
                return@runWithinGlobalIO
            }
            val url = CloudApiManager.Url.InternetService.cancelSendDelayMessageForEmergency
            val userId = RtUser.userProfile!!.id
            val phoneNumber = RtUser.userProfile!!.phoneNumber
            // Uses the same triggerDate string as the send request.
            val triggerDateString = Converters().date2String(triggerDate)!!
            val request = CancelSendDelayMessageForEmergencyRequest(userId, phoneNumber, triggerDateString)
            val successful = Rt.env.cloudManager.post(url, request, CancelSendDelayMessageForEmergencyRequest::class.java, CommonResponse::class.java).successful
            if (successful) {
                android.util.Log.d("emergency", "已成功取消定时发送求助短信")
            } else {
                android.util.Log.d("emergency", "取消发送定时求助短信失败")
            }
        }
    }

    /**
     * Only drops the references; playback and the timer are left to stopEmergency.
     */
    override fun dispose() {
        mediaPlayer = null
        ttsController = null
    }

    /**
     * The tip shows only when the stored count is five or more, the last send was today, the user
     * is VIP and no emergency is running; the hourly gap is not checked. Example: count 5 with the
     * last send yesterday gives false.
     */
    override fun checkIfSendMessageOver5times() {
        RtCoroutine.runWithinGlobalDefault {
            var visible = false
            val emergency = RtUser.userEmergencyInfo!!
            val dayCount = emergency.latestDayTriggerMessageCount
            if (dayCount != null && dayCount >= NO_LIMIT_TIMES_5) {
                // A count that has no date throws here.
                val lastDate = emergency.latestTriggerMessageDate!!
                if (Tools.isDateToday(lastDate)) {
                    visible = RtPrivilege.isVip() && !emergencyStarted
                }
            }
            RtCoroutine.runWithinGlobalUI {
                view.updateSendMessageOver5TimesTips(visible)
            }
        }
    }


    /**
     * A matching code toggles the emergency: the first match starts it and the next stops it. With
     * no profile the call returns silently; a missing stored record or a different code goes to
     * Rt.report.
     */
    override fun identifySecurityCode(securityCode: Int) {
        RtCoroutine.runWithinGlobalIO {
            if (RtUser.userProfile == null) {
                return@runWithinGlobalIO
            }
            val emergency = Rt.env.roomManager.getUserEmergency(RtUser.userProfile!!.id)
            if (emergency != null && emergency.securityCode == securityCode) {
                if (emergencyStarted) {
                    stopEmergency()
                } else {
                    startEmergency()
                }
            } else {
                Rt.report("安全码错误")
            }
        }
    }

}
