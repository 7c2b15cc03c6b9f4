/*
 * Exercises the app's speech wrappers under Robolectric. setUp prepares the test app and stores
 * voice credentials in Secret.voice, which the synthesis test passes to
 * LongTextTtsController.init. The synthesis test checks the session, registers and logs in a user,
 * then initialises RtVoice.TTS with that controller and with callbacks that log events. It then
 * speaks a three-character text and waits for both the end event and the cloud usage count. The
 * recognition test starts RealTimeAudioRecognizer, feeds it one spoken sentence through
 * AudioRecordDataSource.speak and expects it as the last partial slice and as the only finished
 * segment.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.AppTestSupport
import com.garnevo.glove.app.product.TestCrashReport
import com.garnevo.glove.app.product.business.command.CheckSession
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.vip.UserAudioLimitGet
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.entity.VoiceSecret
import com.garnevo.glove.app.product.util.Secret
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController
import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.tencent.qcloudtts.callback.TtsExceptionHandler
import com.tencent.qcloudtts.exception.TtsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * Speech through the app's wrappers over the Tencent speech stand-ins: synthesis (RtVoice.TTS) and
 * real-time recognition (RealTimeAudioRecognizer, as the communication screen uses it). One-sentence
 * recognition is in util.OneSentenceRecognitionTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class])
class RtVoiceTest {
    /**
     * A getter rather than a stored value, so each access reads AppTestSupport.app after prepare
     * has run.
     */
    private val app get() = AppTestSupport.app

    @Before
    fun setUp() {
        AppTestSupport.prepare()
        AppTestSupport.environment()
        // Set before every test because the synthesis test reads appId, secretId and secretKey
        // from Secret.voice.
        Secret.voice = VoiceSecret(1250000001, 0, "test-secret-id", "test-secret-key")
    }

    /** As the app runs it: after login, with the user's usage counted in the cloud. */
    @Test
    fun synthesisReportsStartEachCharacterAndEndAndCountsTheCharacters() {
        val env = Rt.env
        RtNetwork.action(true)
        runBlocking {
            // These steps run in this order inside one runBlocking: session check, then
            // registration, which must succeed, then UserLogin with the same number and password.
            env.context.execute(CheckSession(env).apply { input.localSession = LocalSession(LocalSession.DefaultKey, 0) })
            assertTrue(AppTestSupport.register("13900000302", "pass-302", "说话人"))
            env.context.execute(UserLogin(env).apply { input.userName = "13900000302"; input.password = "pass-302" })
        }
        // The list is synchronized because the callbacks may append from another thread while
        // settle polls it.
        val events = Collections.synchronizedList(mutableListOf<String>())
        RtVoice.TTS.preInit(app) {}
        // As InitDataRuntime sets it up.
        val controller = LongTextTtsController().apply { init(app, Secret.voice.appId, Secret.voice.secretId, Secret.voice.secretKey) }
        RtVoice.TTS.init(controller, object : TtsExceptionHandler {
            override fun onRequestException(e: TtsException?) { events += "error" }
        }, object : QCloudPlayerCallback {
            override fun onTTSPlayStart() { events += "start" }
            override fun onTTSPlayWait() {}
            override fun onTTSPlayResume() {}
            override fun onTTSPlayNext() {}
            override fun onTTSPlayStop() { events += "stop" }
            override fun onTTSPlayEnd() { events += "end" }
            // Each progress entry joins the word and its index, so "早" at index 0 gives "早0".
            override fun onTTSPlayProgress(word: String?, index: Int) { events += "$word$index" }
        })

        RtVoice.TTS.start("早上好")

        // The test waits only for "end", then compares the whole sequence, so any error or stop
        // entry in between fails it.
        assertTrue(AppTestSupport.settle { events.lastOrNull() == "end" })
        assertEquals(listOf("start", "早0", "上1", "好2", "end"), events)
        assertEquals("早上好", RtVoice.TTS.currentContent)
        // The cloud's count of today's usage, read as RtAudioLimit reads it.
        fun usage() = UserAudioLimitGet(env).apply { runBlocking { execute() } }.output
        // Three characters were spoken, so the synthesis count should reach 3, while the
        // one-sentence count stays 0.
        assertTrue(AppTestSupport.settle { usage().tts == 3 })
        assertEquals(0, usage().oneSentence)
    }

    @Test
    fun realTimeRecognitionHearsWhatIsSaid() {
        val segments = Collections.synchronizedList(mutableListOf<String>())
        val slices = Collections.synchronizedList(mutableListOf<String>())
        val recognizer = RealTimeAudioRecognizer(app)
        // The first callback fills slices and the second fills segments. The failure callback also
        // writes "failure" into segments, so a failure shows up in the segment assertion.
        recognizer.setCallback({ slices += it }, { segments += it }, {}, {}, { _, _, _ -> segments += "failure" })

        recognizer.startRecognize()
        // The sentence is spoken only after the recognizer reports it is running.
        assertTrue(AppTestSupport.settle { recognizer.recognizing })
        AudioRecordDataSource.speak("请问地铁站在哪里")

        assertTrue(AppTestSupport.settle { segments.isNotEmpty() })
        assertEquals(listOf("请问地铁站在哪里"), segments)
        assertEquals("请问地铁站在哪里", slices.last())
        recognizer.stopRecognize()
        // Stopping is confirmed by waiting for recognizing to turn false again.
        assertTrue(AppTestSupport.settle { !recognizer.recognizing })
    }
}
