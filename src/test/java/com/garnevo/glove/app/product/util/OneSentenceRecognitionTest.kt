/*
 * Runs one-sentence recognition end to end against a local OneSentenceServer. The recognizer's
 * host property and the JVM-wide default HTTPS socket factory are pointed at that server, then
 * RtVoice.OneSentence is initialised with a Robolectric activity. The test starts recording,
 * speaks a sentence through QCloudMp3Recorder.speak and stops. It expects start, stop and result
 * callbacks in that order, with the result JSON's Response.Result holding the spoken text.
 */
package com.garnevo.glove.app.product.util

import androidx.appcompat.app.AppCompatActivity
import com.garnevo.glove.app.product.AppTestSupport
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.TestCrashReport
import com.garnevo.glove.app.product.entity.OneSentenceResult
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerListenerVerCompile
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerVerCompile
import com.squareup.moshi.Moshi
import com.tencent.cloud.qcloudasrsdk.recorder.QCloudMp3Recorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.speech.OneSentenceServer
import java.nio.file.Files
import java.util.Collections
import javax.net.ssl.HttpsURLConnection

/** One-sentence recognition through the app's wrapper and RtVoice.OneSentence, against the speech stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class])
class OneSentenceRecognitionTest {
    private val speech = OneSentenceServer.start(Files.createTempDirectory("speech").toFile())

    @After
    fun stop() = speech.stop()

    @Test
    fun whatIsSaidComesBackAsTheRecognizedSentence() {
        AppTestSupport.prepare()
        System.setProperty("qcloud.asr.host", speech.host())
        // The default factory applies to every later HttpsURLConnection in this JVM, so the
        // recognizer's requests go through the socket factory the server supplies.
        HttpsURLConnection.setDefaultSSLSocketFactory(speech.clientSocketFactory())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val events = Collections.synchronizedList(ArrayList<String>())
        // Written from the recognizer's callback and polled by settle below.
        var result: String? = null

        RtVoice.OneSentence.init(activity, "1250000001", "secret-id", "secret-key")
        RtVoice.OneSentence.setCallback(object : QCloudOneSentenceRecognizerListenerVerCompile {
            override fun recognizeResult(recognizer: QCloudOneSentenceRecognizerVerCompile?, text: String?, e: Exception?) {
                events += "result"
                result = text
            }
            override fun didStartRecord() { events += "start" }
            override fun didStopRecord() { events += "stop" }
        })
        AppTestSupport.settle(500) // the recording service connects
        RtVoice.OneSentence.startRecognize()
        // The outcome of this wait is not asserted. A missing "start" surfaces later in the events
        // comparison.
        AppTestSupport.settle(3_000) { "start" in events }
        QCloudMp3Recorder.speak("你好，我想喝水")
        // Recording stops right after speaking, and the result is expected only after the stop
        // callback.
        RtVoice.OneSentence.stopRecognize()

        // The message includes the events seen, so a timeout shows which callbacks did arrive.
        assertTrue("no result: $events", AppTestSupport.settle(15_000) { result != null })
        assertEquals(listOf("start", "stop", "result"), events.toList())
        // The callback text is raw JSON. Moshi parses it into OneSentenceResult, and !! fails the
        // test if it parses to null.
        val sentence = Moshi.Builder().build().adapter(OneSentenceResult::class.java).fromJson(result!!)!!.Response.Result
        assertEquals("你好，我想喝水", sentence)
    }
}
