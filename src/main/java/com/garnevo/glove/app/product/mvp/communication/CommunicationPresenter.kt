/*
 * Drives a chat-style communication screen by keeping the in-memory chat list mData and feeding it
 * from four sources: typed text, one-sentence voice recognition, real-time streaming recognition
 * and glove gesture input. After each change the list is pushed to the view on the UI dispatcher.
 * Saving and other slow work is passed to action objects that run on the global IO or default
 * coroutines. The real-time recognizer is created lazily on the first turnOnRealTime, and its
 * slice and segment callbacks first update, then finalize, the most recent Voice_Slice row. Glove
 * animations play from mGloveAnimList one at a time, and each stop callback drops the finished
 * head and starts the next.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.entity.OneSentenceResult
import com.squareup.moshi.Moshi
import android.util.Log

import androidx.activity.ComponentActivity

import com.tencent.aai.AAIClient
import com.tencent.aai.auth.AbsCredentialProvider
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.ChatHistorySave
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.entity.ChatHistoryItem.ItemType
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.RealTimeAudioRecognizer
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerListenerVerCompile
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerVerCompile
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.util.Secret

import java.util.Date

/**
 * The activity serves as the Android context for the speech client and the real-time recognizer
 * built below.
 */
class CommunicationPresenter(val communicationView: CommunicationContract.CommunicationView, val activity: ComponentActivity) : CommunicationContract.Presenter {
    /**
     * Stamped onto every LocalChatHistoryItem created here and stays 0 until assigned.
     */
    var userId: Int = 0

    /**
     * Reading this before it is assigned throws, which includes updateSetting and
     * updateTTSSetting; isUserSettingInitialized lets callers check first.
     */
    lateinit var userSetting: UserSetting
    /**
     * The same list instance is handed to updateChatList, edited in place by the voice-slice
     * methods and emptied in place by clearMessage.
     */
    var mData: MutableList<ChatHistoryItem> = mutableListOf<ChatHistoryItem>()
    /**
     * Set by the one-sentence listener's start and stop callbacks and read through
     * isOneSentenceRecognizing.
     */
    var oneSentenceRecognizing = false
    var gloveInputting = false

    lateinit var realTimeAudioRecognizer: RealTimeAudioRecognizer
    /**
     * Stops checkInitRealTimeRecognizer from starting a second creation while one is already under
     * way.
     */
    var realTimeRecognizerInitializing = false

    lateinit var aaiClient: AAIClient
    lateinit var credentialProvider: AbsCredentialProvider

    var lastBatteryUpdateTime: Long = 0
    var realTimeStartTime: Long = System.currentTimeMillis()
    var currentOrginalBattery = -1
    /**
     * The value is in milliseconds, so 300000 ms is 5 minutes; turnSliceIntoSegment shows a
     * timestamp only when the time gap is larger than this.
     */
    val intervalTime: Int = 300000  //5Min
    var gloveEnable = true
    /**
     * Stays true while a sentence animation plays, and startGloveAnim returns early while it is
     * set, so only one animation runs at a time.
     */
    var gloveAnimPlaying = false
    /**
     * Starts at 3 and changes only through initAnimationSpeed or updateAnimationSpeed.
     */
    var currentAnimationSpeedLevel = 3
    /**
     * Queue of rows waiting to be animated; index 0 is the row playing now, and adds, removals and
     * clears lock on the list itself.
     */
    var mGloveAnimList: MutableList<LocalChatHistoryItem> = mutableListOf<LocalChatHistoryItem>()

    /**
     * The load runs on an IO coroutine, so this returns at once and the data arrives later.
     */
    override fun initData(isEnableGlove: Boolean) {
        RtCoroutine.runWithinGlobalIO {
            loadInitData(isEnableGlove)
        }
    }

    override fun isUserSettingInitialized(): Boolean {
        return this::userSetting.isInitialized
    }

    /**
     * Both handlers are fields built when the presenter is constructed, so they exist by the time
     * this registers them.
     */
    override fun enableGlove() {
        Rt.recognizerHelper.configGestureGroupRecognizingTestManager(
            mGestureGroupRecognizingTestManager
        )
        RtBluetooth.channelHandler.configPayloadDataArrivedHandler(
            mPayloadDataArrivedHandler
        )
        gloveEnable = true
    }

    /**
     * Only clears the flag; the handlers registered in enableGlove stay registered.
     */
    override fun disableGlove() {
        gloveEnable = false
    }

    /**
     * Stamps the text with the current time and hands it to addItemData, which saves it off the
     * caller's thread.
     */
    override fun addTextItem(text: String) {
        val itemToSave = LocalChatHistoryItem(
            userId,
            ItemType.Text.value,
            text,
            Date(System.currentTimeMillis())
        )
        addItemData(itemToSave)
    }

    /**
     * Called for every partial result. If a Voice_Slice row exists, the list is scanned from the
     * end and the newest such row is replaced with a copy holding the new text. Otherwise a new
     * slice row is appended, so at most one slice row is created per run of partial results.
     */
    fun insertOrUpdateVoiceSliceItem(sliceText: String) {
        if (mData.size > 0 && mData.any { it.chatHistoryData.itemType == ItemType.Voice_Slice.value }) {
            Log.d("realTimeTag", "slice update->{${sliceText}}")
            for (index in mData.indices.reversed()) {
                if (mData[index].chatHistoryData.itemType == ItemType.Voice_Slice.value) {
                    val newChatHistoryData = mData[index].chatHistoryData.copy()
                    // The id is assigned again after copy(), so the replaced row keeps the same id
                    // it had before.
                    newChatHistoryData.id = mData[index].chatHistoryData.id
                    newChatHistoryData.content = sliceText
                    mData[index] = mData[index].copy(newChatHistoryData)
                    break
                }
            }
        } else {
            Log.d("realTimeTag", "slice insert->{${sliceText}}")
            val itemToSave = LocalChatHistoryItem(
                userId, ChatHistoryItem.ItemType.Voice_Slice.value, sliceText,
                Date(System.currentTimeMillis())
            )
            // An unsaved slice row uses its creation time in milliseconds as its id; a row created
            // at t ms gets id t.
            itemToSave.id = itemToSave.updateTime.time
            val chatHistoryItem = ChatHistoryItem(itemToSave)
            mData.add(chatHistoryItem)
        }
        // Both branches end here, so the view refreshes after every partial result.
        RtCoroutine.runWithinGlobalUI {
            communicationView.updateChatList(mData)
        }
    }

    /**
     * Finalizes a segment by turning the newest Voice_Slice row into a Voice row with the final
     * text. If no slice row exists, the segment text is logged and nothing else happens.
     */
    fun turnSliceIntoSegment(segmentText: String) {
        Log.d("realTimeTag", "turn Slice Into Segment->->{$segmentText}")
        if (mData.size > 0 && mData.any { it.chatHistoryData.itemType == ItemType.Voice_Slice.value }) {
            for (index in mData.indices.reversed()) {
                if (mData[index].chatHistoryData.itemType == ItemType.Voice_Slice.value) {
                    val newChatHistoryData = mData[index].chatHistoryData.copy()
                    newChatHistoryData.id = mData[index].chatHistoryData.id
                    newChatHistoryData.content = segmentText
                    newChatHistoryData.itemType = ItemType.Voice.value
                    val newChatHistoryItem = mData[index].copy(newChatHistoryData)
                    // Compares the new item's updateTime with the last row's; for example, a gap
                    // of 400000 ms is more than 300000, so the timestamp would be shown, while any
                    // gap up to 300000 hides it.
                    newChatHistoryItem.timeVisibility =
                        mData.isEmpty() || newChatHistoryItem.chatHistoryData.updateTime.time -
                                mData.last().chatHistoryData.updateTime.time > intervalTime
                    //slice into segment
                    RtCoroutine.runWithinGlobalIO {
                        // The action gets the index found by the scan, so the work on the IO
                        // thread targets that list position.
                        TurnSliceIntoSegmentAction(this@CommunicationPresenter, newChatHistoryItem, index).perform()
                    }
                    break
                }
            }
        }
    }

    /**
     * The position is passed through unchanged to the IO-side delete.
     */
    override fun deleteItem(position: Int) {
        RtCoroutine.runWithinGlobalIO {
            deleteItemUpdate(position)
        }
    }

    /**
     * The position and the new text are passed unchanged to the IO-side correction.
     */
    override fun correctItem(position: Int, newContent: String) {
        RtCoroutine.runWithinGlobalIO {
            correctItemUpdate(position, newContent)
        }
    }

    /**
     * Must run before aaiClient or credentialProvider is read. The appId is parsed with toInt,
     * which throws NumberFormatException if the text is not a number, and the client constructor
     * can throw ClientException.
     */
    @Throws(ClientException::class)
    fun initRealTimeVoiceInput() {
        // Step 1: creates a credentialProvider for authorization;
        credentialProvider = LocalCredentialProvider(Secret.voice.secretKey)

        // Step 2: creates an instance of AAIClient;
        aaiClient = AAIClient(
            activity,
            Secret.voice.appId.toInt(),
            Secret.voice.projectId,
            Secret.voice.secretId,
            Secret.voice.secretKey,
            credentialProvider
        )
    }


    /**
     * Saves 45 text rows whose contents are "1" to "45", each through its own ChatHistorySave
     * command, without using addItemData or mData.
     */
    fun addTestData() {
        RtCoroutine.runWithinGlobalIO {
            for (index in 1..45) {
                val itemToSave = ChatHistorySave(Rt.env)
                itemToSave.input.chatHistory = LocalChatHistoryItem(
                    userId,
                    ItemType.Text.value,
                    index.toString(),
                    Date(System.currentTimeMillis())
                )
                Rt.env.context.execute(itemToSave)
            }
        }
    }

    /**
     * Fire-and-forget: returns before the save finishes, and the coroutine action does the rest
     * with this presenter.
     */
    fun addItemData(item: LocalChatHistoryItem) {
        RtCoroutine.runWithinGlobalIO {
            AddItemDataSaveCoroutine(this@CommunicationPresenter, item).run()
        }
    }

    /**
     * Passes the success flag and the result list unchanged to handleRecognitionFinishResult,
     * wrapped in Log.cover.
     */
    fun handleRecognitionFinish(successful: Boolean, result: List<String>) {
        com.garnevo.glove.app.product.manager.Log.cover({
            handleRecognitionFinishResult(successful, result)
        })
    }

    private fun handleUserEmergencyWhenInBackground() {
        RtCoroutine.runWithinGlobalUI {
            handleUserEmergencyInBackground()
        }
    }

    /**
     * The listener is registered again on every oneSentenceStart, just before recognition begins.
     */
    val oneSentenceCallback = object :
        QCloudOneSentenceRecognizerListenerVerCompile {
        override fun recognizeResult(recognizer: QCloudOneSentenceRecognizerVerCompile?, result: String?, e: Exception?) {
            // An error, a null result or a blank result adds no row; only an error is reported.
            if (e != null) {
                Rt.report("单句语音识别失败：${e.message}")
            } else if (!result.isNullOrBlank()) {
                // The service answers {"Response":{"Result":...}}, or an error without a Result.
                val sentence = runCatching { Moshi.Builder().build().adapter(OneSentenceResult::class.java).fromJson(result)?.Response?.Result }.getOrNull()
                // A result that fails to parse, or that has no Result field, is reported with its
                // raw text.
                if (sentence == null) {
                    Rt.report("单句语音识别失败：$result")
                    return
                }
                // Silence comes back as an empty Result: nothing was said, so no row.
                if (sentence.isBlank()) return
                // Each recognized sentence counts once against the daily one-sentence quota.
                RtAudioLimit.setData(oneSentence = 1)
                addItemData(LocalChatHistoryItem(userId, ItemType.Voice.value, sentence, Date(System.currentTimeMillis())))
            }
        }

        // The flag is set before checkTipsOnUI so the tips it refreshes see the new state.
        override fun didStartRecord() {
            oneSentenceRecognizing = true
            checkTipsOnUI()
            RtCoroutine.runWithinGlobalUI { communicationView.oneSenterStart() }
        }

        override fun didStopRecord() {
            oneSentenceRecognizing = false
            checkTipsOnUI()
            RtCoroutine.runWithinGlobalUI { communicationView.oneSenterStop() }
        }
    }

    /**
     * Only the first call after gloveInputting becomes true refreshes the tips; later calls just
     * log. It calls the view directly, not through the UI dispatcher.
     */
    private fun forBegun() {
        Log.d("gloveState", "forBegun")
        if (!gloveInputting) {
            gloveInputting = true
            communicationView.checkStateTips()
        }
    }

    private fun forEnded() {
        Log.d("gloveState", "forEnded")
    }

    /**
     * Built when the presenter is constructed, with forBegun and forEnded as begin and end
     * callbacks, and live sensor frames sent to RtUI.
     */
    val mGestureGroupRecognizingTestManager =
        GestureGroupRecognizingTestManager(::forBegun, ::forEnded, actionRefreshGloveData = RtUI.realtimeSensorData::onRealtimeSensorDataArrived)

    /**
     * The handler gets this presenter so incoming glove payloads can act on it.
     */
    val mPayloadDataArrivedHandler: (PayloadData) -> Unit =
        PayloadDataArrivedHandler(this)

    /**
     * isRecognizing also counts a paused session, so this call turns a paused session off rather
     * than restarting it.
     */
    override fun triggerVoiceRecognizing() {
        RtCoroutine.runWithinGlobalIO {
            if (isRecognizing()) turnOffRealTime() else turnOnRealTime()
        }
    }

    /**
     * Most arguments use -1 to mean unchanged, but voiceSpeed uses Int.MIN_VALUE, so a voiceSpeed
     * of -1 is applied as a real value. A code the converter does not map fails with a
     * NullPointerException at !!, and a null gloveDisconnectTips leaves that setting as it is.
     */
    override fun updateSetting(
        bilingual: Int,
        voiceRecognition: Int,
        cartoon: Int,
        voice: Int,
        voiceSpeed: Int,
        textSize: Int,
        gloveDisconnectTips: Boolean?
    ) {
        if (bilingual != -1) {
            userSetting.bilingual = Converters().int2BilingualType(bilingual)!!
        }
        if (voiceRecognition != -1) {
            userSetting.voiceRecognition =
                Converters().int2VoiceRecognitionType(voiceRecognition)!!
        }
        if (cartoon != -1) {
            userSetting.cartoon = Converters().int2CartoonType(cartoon)!!
        }
        if (voice != -1) {
            userSetting.voice = Converters().int2VoiceType(voice)!!
        }
        if (voiceSpeed != Int.MIN_VALUE) {
            userSetting.voiceSpeed = Converters().int2VoiceSpeed(voiceSpeed)!!
        }
        if (textSize != -1) {
            userSetting.chatTextSize = Converters().int2ChatTextSize(textSize)!!
        }

        gloveDisconnectTips?.let {
            userSetting.gloveDisconnectTips = it
        }

        // local persist the update
        RtCoroutine.runWithinGlobalIO {
            UpdateSettingAction(this@CommunicationPresenter).perform()
        }
    }

    /**
     * Copies the stored voice type and speed into TTS; userSetting must already be assigned.
     */
    fun updateTTSSetting() {
        RtVoice.TTS.setVoiceType(userSetting.voice)
        RtVoice.TTS.setVoiceSpeed(userSetting.voiceSpeed)
    }

    override fun oneSentenceStart() {
        // If one-sentence recognition has not been set up, this is reported and the call returns
        // without recognizing. The user has to trigger it again.
        if (!RtVoice.OneSentence.isInited) {
            RtCoroutine.runWithinGlobalDefault {
                CrashReport.postCatchedException(Throwable("one sentence not initialized"))
            }
            Rt.report("单句语音识别未初始化")
            return
        }
        // The callback is set before each start, so results always reach oneSentenceCallback.
        RtCoroutine.runWithinGlobalIO {
            RtVoice.OneSentence.setCallback(oneSentenceCallback)
            RtVoice.OneSentence.startRecognize()
        }
    }

    /**
     * Unlike start, this does not check isInited and calls stopRecognize directly.
     */
    override fun oneSentenceStop() {
        RtVoice.OneSentence.stopRecognize()
    }

    fun isOneSentenceRecognizing(): Boolean {
        return oneSentenceRecognizing
    }

    /**
     * Creates the recognizer at most once. If Secret is not ready, the failure is reported and the
     * flag is reset, so a later call tries again. The callbacks are passed in this order: slice,
     * segment, start, stop and error.
     */
    fun checkInitRealTimeRecognizer() {
        if (!this::realTimeAudioRecognizer.isInitialized && !realTimeRecognizerInitializing) {
            realTimeRecognizerInitializing = true
            if (!Secret.isInited) {
                RtCoroutine.runWithinGlobalDefault {
                    RealTimeSecretMissingReport().run()
                }
                Rt.report("语音识别未初始化")
                realTimeRecognizerInitializing = false
                return
            }

            realTimeAudioRecognizer = RealTimeAudioRecognizer(activity)
            realTimeAudioRecognizer.setCallback({
                Log.d("realTimeTag", "Slice result->{${it}}")
                insertOrUpdateVoiceSliceItem(it)
            }, {
                Log.d("realTimeTag", "Segment result->{${it}}")
                turnSliceIntoSegment(it)
            }, {
                RealTimeStartAction(this).invoke()
            }, {
                RealTimeStopAction(this).invoke()
            }, { _, clientException, serverException ->
                RtCoroutine.runWithinGlobalDefault {
                    RecognizerClientServerErrorReport(clientException, serverException).run()
                }
                // The text is ignored by updateTipsOnUI; only the tips check runs.
                updateTipsOnUI("识别失败")
                RtCoroutine.runWithinGlobalUI {
                    RecognizerErrorRtReport(clientException, serverException).run()
                }
            })
            realTimeRecognizerInitializing = false
        }
    }

    /**
     * Counts active recognition only, while isRecognizing also counts a paused session.
     */
    fun isRealRecognizing(): Boolean {
        var isRecognizing = false
        if (this::realTimeAudioRecognizer.isInitialized) {
            if (realTimeAudioRecognizer.recognizing) {
                isRecognizing = true
            }
        }
        return isRecognizing
    }

    fun isRecognizing(): Boolean {
        var isRecognizing = false
        if (this::realTimeAudioRecognizer.isInitialized) {
            isRecognizing = realTimeAudioRecognizer.recognizing || realTimeAudioRecognizer.tempStoped
        }
        return isRecognizing
    }

    /**
     * If setup failed because Secret was not ready, the recognizer stays unassigned and start is
     * skipped.
     */
    override fun turnOnRealTime() {
        checkInitRealTimeRecognizer()
        if (this::realTimeAudioRecognizer.isInitialized) {
            realTimeAudioRecognizer.startRecognize()
        }
    }

    override fun turnOffRealTime() {
        if (this::realTimeAudioRecognizer.isInitialized) {
            // When the session is paused, the tips and the view's realTimeStop are triggered here
            // before the recognizer is stopped.
            if (realTimeAudioRecognizer.tempStoped) {
                updateTipsOnUI("说话结束。")
                RtCoroutine.runWithinGlobalUI {
                    communicationView.realTimeStop()
                }
            }
            realTimeAudioRecognizer.stopRecognize()
        }
    }

    /**
     * Passing true to stopRecognize pauses the session; checkRealTimeAudioTempStop resumes it by
     * passing true to startRecognize.
     */
    override fun tempTurnOffRealTime() {
        if (this::realTimeAudioRecognizer.isInitialized) {
            realTimeAudioRecognizer.stopRecognize(true)
        }
    }

    override fun checkRealTimeAudioTempStop() {
        if (this::realTimeAudioRecognizer.isInitialized) {
            realTimeAudioRecognizer.startRecognize(true)
        }
    }

    override fun loadHistory() {
        RtCoroutine.runWithinGlobalDefault {
            loadHistoryDefault()
        }
    }

    /**
     * Runs on the caller's thread and calls the view directly, with no dispatcher.
     */
    override fun clearMessage() {
        mData.clear()
        communicationView.updateChatList(mData)
    }

    /**
     * Both parameters are ignored; the call only re-checks the tips.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateTipsOnUI(text: String, bgResource: Int = R.color.state_tips_bg_default) {
        checkTipsOnUI()
    }

    fun checkTipsOnUI() {
        RtCoroutine.runWithinGlobalUI {
            communicationView.checkStateTips()
        }
    }

    /**
     * Applies the level, stores it in the field, then saves it on a default coroutine.
     */
    fun updateAnimationSpeed(speedLevel: Int) {
        RtAnimation.setAnimationSpeed(speedLevel)
        currentAnimationSpeedLevel = speedLevel
        RtCoroutine.runWithinGlobalDefault {
            UpdateAnimationSpeedAction(speedLevel).perform()
        }
    }

    /**
     * Reads the stored level inside a coroutine, so currentAnimationSpeedLevel stays 3 until that
     * read finishes.
     */
    fun initAnimationSpeed() {
        RtCoroutine.runWithinGlobalDefault {
            val level = Rt.localDataManager.communicationAnimationSpeed
            RtAnimation.setAnimationSpeed(level)
            currentAnimationSpeedLevel = level
        }
    }

    /**
     * onTerminated only clears the playing flag, leaving the queue head in place and starting
     * nothing. onStopped removes the finished head and starts the next row.
     */
    val animationPlayCallback = object : RtAnimation.IPlayAnimation {
        override fun onTerminated(playingContent: String) {
            gloveAnimPlaying = false
        }

        override fun onStopped(playingContent: String) {
            synchronized(mGloveAnimList) {
                if (mGloveAnimList.size > 0) {
                    mGloveAnimList.removeAt(0)
                }
            }

            gloveAnimPlaying = false
            startGloveAnim()
        }

        override fun onStarted(playingContent: String) {
        }
    }

    /**
     * Queues the row and starts playback at once if nothing is playing.
     */
    fun playGloveAnim(item: LocalChatHistoryItem) {
        synchronized(mGloveAnimList) {
            mGloveAnimList.add(item)
        }

        startGloveAnim()
    }

    /**
     * The head row stays in the queue while it plays and is removed only in onStopped. The size
     * check and the read of index 0 happen outside the lock.
     */
    fun startGloveAnim() {
        if (gloveAnimPlaying != false) {
            return
        }

        if (mGloveAnimList.size > 0) {
            gloveAnimPlaying = true
            val playingContent = mGloveAnimList[0].content
            RtAnimation.playSentence(playingContent, playCallback = animationPlayCallback)
        }
    }

    /**
     * Empties the queue and clears the flag, so the next playGloveAnim starts playing straight
     * away.
     */
    fun clearGloveAnim() {
        synchronized(mGloveAnimList) {
            if (mGloveAnimList.size > 0) {
                mGloveAnimList.clear()
            }
        }

        gloveAnimPlaying = false
    }
}
