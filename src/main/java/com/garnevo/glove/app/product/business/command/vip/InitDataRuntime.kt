/*
 * Sets up the speech recognition, speech synthesis and one-sentence recognition clients, then
 * loads per-user data into shared runtime objects. Everything runs inside Log.coverSuspend: the
 * first block does the work and the second reports any thrown error through Rt.report. The latest
 * UserLogin command supplies the user id for the score, gesture and synonym steps. Secret.voice is
 * filled first, and all three speech clients read it. When the whole block finishes without
 * throwing, output.successful is set to true.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.tencent.aai.AAIClient
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController
import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.tencent.qcloudtts.callback.TtsExceptionHandler
import com.tencent.qcloudtts.exception.TtsException
import com.garnevo.glove.app.product.BuildConfig
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.database.LocalTemplateScore
import com.garnevo.glove.app.product.entity.ScoreProgressState
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtStaticGesture
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.app.product.util.DownloadUtil
import com.garnevo.glove.app.product.util.Secret
import com.garnevo.glove.app.product.util.isLegalJson
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread

/**
 * 初始化一些语音组件，预加载一些数据
 */
open class InitDataRuntime(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, InitDataRuntime.Input, InitDataRuntime.Output>() {
    class Output : OutputCloud()
    class Input

    /**
     * Each instance gets its environment and fresh Input and Output objects here, before execute
     * can run.
     */
    init {
        _env = env
        input = Input()
        output = Output()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute() {
        Log.coverSuspend({
            // The !! throws if no UserLogin has been recorded, which sends control to the error
            // block, so successful is never set.
            val latestUserLogin = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!

            // ==================== 语音组件 相关 ====================
            if (true) {
                // This must come before the client construction below, because every client reads
                // its credentials from Secret.voice.
                Secret.voice = Rt.localDataManager.voiceSecret

                // 腾讯语音识别
                RtVoice.AAI.init(
                    AAIClient(
                        RtVoice.AAI.preInitContext,
                        Secret.voice.appId.toInt(),
                        Secret.voice.projectId,
                        Secret.voice.secretId,
                        Secret.voice.secretKey,
                        LocalCredentialProvider(Secret.voice.secretKey)
                    )
                )

                // 腾讯语音合成
                val tts = LongTextTtsController().apply {
                    init(
                        RtVoice.TTS.preInitContext,
                        Secret.voice.appId,
                        Secret.voice.secretId,
                        Secret.voice.secretKey
                    )
                    // Receives the controller after its init call and before it is registered with
                    // RtVoice.TTS.
                    RtVoice.TTS.preInitOtherAction(this)
                }
                RtVoice.TTS.init(tts, object : TtsExceptionHandler {
                    override fun onRequestException(e: TtsException?) {// 请求失败
                        // A failed synthesis request only stops TTS; the error is neither rethrown
                        // nor reported.
                        RtVoice.TTS.stop()// 忽略此功能
                    }
                }, object : QCloudPlayerCallback {
                    // The playback callbacks have empty bodies, so playback events trigger nothing
                    // here.
                    override fun onTTSPlayStart() {

                    }

                    override fun onTTSPlayResume() {

                    }

                    override fun onTTSPlayStop() {

                    }

                    override fun onTTSPlayWait() {

                    }

                    override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {

                    }

                    override fun onTTSPlayEnd() {

                    }

                    override fun onTTSPlayNext() {

                    }
                })

                // 腾讯语音转写
                RtVoice.OneSentence.init(
                    RtVoice.OneSentence.preInitActivity,
                    Secret.voice.appId.toString(),
                    Secret.voice.secretId,
                    Secret.voice.secretKey
                )
            }

            // ==================== 数据初始化 相关 ====================
            val userId = latestUserLogin.output.userProfile.id
            // 练习评分 数据
            val roomManager = Rt.env.roomManager
            val userTemplateScoreCache = roomManager.getLocalTemplateScoreByUserId(userId)
            // If the cache is null, isNullOrBlank is already true, so the right side never runs
            // and its !! calls cannot throw. A missing, blank or unparsable state is replaced by
            // default ScoreProgressState JSON stamped with the current time.
            val userTemplateScore =
                if (userTemplateScoreCache?.scoreProgressState.isNullOrBlank() ||
                    !isLegalJson(userTemplateScoreCache!!.scoreProgressState!!, ScoreProgressState::class.java)
                ) {// 本地数据不合法
                    LocalTemplateScore(
                        userId,
                        Gson().toJson(ScoreProgressState()),
                        Date()
                    )
                } else {// 本地数据合法
                    userTemplateScoreCache
                }
            // The score record is handed over before the pools are built, in this order.
            with(TemplateScoreManager) {
                initTemplateScore(userTemplateScore)
                initTemplatePool()
                updateCommunicationTemplatePool()
            }

            // 自定义手势 数据
            RtStaticGesture.beginRecognizingGesture = _env.roomManager.findUserBeginStaticGesture(latestUserLogin.output.userProfile.id)
            RtStaticGesture.endRecognizingGesture = _env.roomManager.findUserEndStaticGesture(latestUserLogin.output.userProfile.id)

            // 同义词 数据
            _env.roomManager.getAllWords().forEach {
                // Words with an empty synonyms string add nothing to the dictionary.
                if (it.synonyms.isNotEmpty()) {
                    val name = it.name
                    // The string splits on single spaces, so "a  b" gives "a", "" and "b", and the
                    // empty token also becomes a key.
                    val synonyms = it.synonyms.split(' ')
                    val first = synonyms[0]
                    // The first token always overwrites an earlier mapping. Later tokens keep
                    // whichever word claimed them first: if X has "foo bar" and Y then has "bar
                    // baz", bar stays mapped to X and baz maps to Y.
                    RtAnimation.synonymDict[first] = name
                    synonyms.forEach { s ->
                        if (!RtAnimation.synonymDict.containsKey(s))
                            RtAnimation.synonymDict[s] = name
                    }
                }
            }

            // 检查版本更新
            if (BuildConfig.FLAVOR == "garnevo") {
                // The check runs on a plain background thread, 3 seconds later, and does not hold
                // up the coroutine.
                kotlin.concurrent.thread {
                    Thread.sleep(3000)
                    SimpleDateFormat("yyyyMMdd")
                    // 应用宝
                    DownloadUtil.checkVersionAndUpdateOnYingYongBao(Rt.appContext)
                }
            }

            output.successful = true
        }, {
            // The error block gets the thrown exception, and only its message (which may be null)
            // is reported.
            Rt.report(it.message)
        })
    }
}
