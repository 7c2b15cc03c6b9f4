/*
 * Builds two 40-frame templates from finger curves, loads them into TemplatePool and limits
 * recognition to both names. RecognizingHelper is then fed a begin pose, 40 gesture frames and an
 * end pose. The test waits for its finish handler and returns what that handler received. Frames
 * from the wave curve must rank "wave_0" first. Frames that jump between two opposite poses must
 * give the app's cannot-recognize string.
 */
package com.garnevo.glove.lib.algorithm

import com.google.gson.Gson
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.Constants
import com.garnevo.glove.app.product.manager.RecognizingHelper
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtStaticGesture
import com.garnevo.glove.lib.algorithm.entity.GestureFormat
import com.garnevo.glove.lib.algorithm.entity.LocalTemplateCore
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/** Glove frames go through RecognizingHelper (begin pose, gesture, end pose) and TemplatePool's native ranking. */
@RunWith(RobolectricTestRunner::class)
class TemplatePoolRecognitionTest {

    /**
     * Wave moves fingers 1 and 3 on a sine and a cosine and holds the rest at 40. Fist ramps all
     * five fingers together, from 0 at i=0 to 78 at i=39. Far flips between two opposite poses on
     * every frame.
     */
    private fun wave(i: Int) = floatArrayOf(20f + 60f * sin(i / 6f), 40f, 40f + 30f * cos(i / 5f), 40f, 40f)
    private fun fist(i: Int) = floatArrayOf(i * 2f, i * 2f, i * 2f, i * 2f, i * 2f)
    private fun far(i: Int) = if (i % 2 == 0) floatArrayOf(0f, 90f, 0f, 90f, 0f) else floatArrayOf(90f, 0f, 90f, 0f, 90f)

    /**
     * Each frame carries the five finger values, orgQ0 1, pitch -20 and zFrame 1 to 40. The frames
     * are serialised by Gson as a one-element LocalTemplateCore array and then compressed.
     */
    private fun template(id: Long, name: String, fingers: (Int) -> FloatArray): VMRecognizingInvolved {
        val frames = ArrayList((0 until 40).map { i ->
            val f = fingers(i)
            GestureFormat(calibrationF1 = f[0], calibrationF2 = f[1], calibrationF3 = f[2], calibrationF4 = f[3],
                calibrationF5 = f[4], orgQ0 = 1f, pitch = -20f, zFrame = i + 1)
        })
        val data = TemplateHelper.compress(Gson().toJson(arrayOf(LocalTemplateCore(frames, 0))))
        return VMRecognizingInvolved(true, false, false, -1, id, name, data, null)
    }

    /**
     * Finger values go in arguments 8 to 12 and pitch in argument 18. All other arguments are the
     * same for every frame.
     */
    private fun payload(f: FloatArray, pitch: Float) = PayloadData(0, 1, 0f, 0f, 0f, 0f, 0f,
        f[0], f[1], f[2], f[3], f[4], 1f, 0f, 0f, 0f, 0f, pitch, 0f, 0f, 0f, 0f, 0f, 100)

    /** Begin pose, 40 gesture frames, end pose; returns what the finish handler got (pool keys, name_index). */
    private fun recognize(fingers: (Int) -> FloatArray): Pair<Boolean, List<String>> {
        val helper = RecognizingHelper()
        val done = CountDownLatch(1)
        var outcome: Pair<Boolean, List<String>>? = null
        // The handler records its arguments and releases the latch. The caller waits on that latch
        // for up to 10 seconds, so the handler may also run on another thread.
        val handler = { isResult: Boolean, result: List<String> -> outcome = Pair(isResult, result); done.countDown() }
        // The begin pose (all fingers 60) and end pose (thumb 70, others 10) use pitch -75. The
        // gesture frames use pitch -20, like the templates.
        helper.recognize(true, handler, payload(floatArrayOf(60f, 60f, 60f, 60f, 60f), -75f))
        for (i in 0 until 40) helper.recognize(true, handler, payload(fingers(i), -20f))
        helper.recognize(true, handler, payload(floatArrayOf(70f, 10f, 10f, 10f, 10f), -75f))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return outcome!!
    }

    @Before
    fun pool() {
        // The app context, dynamic recognition mode and default begin and end poses are set on Rt
        // and RtStaticGesture before the pool is built.
        Rt.appContext = RuntimeEnvironment.getApplication()
        Rt.recognitionMode = Rt.RecognitionMode.Dynamic
        RtStaticGesture.beginRecognizingGesture = Constants.StaticGesture.systemDefaultBeginStaticGesture
        RtStaticGesture.endRecognizingGesture = Constants.StaticGesture.systemDefaultEndStaticGesture
        runBlocking { TemplatePool.init(mutableListOf(template(1, "wave", ::wave), template(2, "fist", ::fist))) }
        TemplatePool.setupRecognizePool(setOf("wave", "fist"))
        // Keys are name_index, and each template holds one LocalTemplateCore, so both end in _0.
        assertEquals(setOf("wave_0", "fist_0"), TemplatePool.metaTemplate.keys)
    }

    @Test
    fun framesOfATemplateRankItFirst() {
        assertEquals(Pair(true, listOf("wave_0")), recognize(::wave))
        // A gesture recorded with only 3 frames still gives one key frame instead of crashing
        assertEquals(1, TemplateHelper.createSlices(ArrayList((1..3).map { GestureFormat(calibrationF1 = 10f * it, zFrame = it) })).size)
    }

    @Test
    fun framesFarFromAllTemplatesAreRejected() {
        // A rejection still reports isResult true, with the cannot-recognize string as the only
        // entry instead of a pool key.
        val cannot = RuntimeEnvironment.getApplication().getString(R.string.app_rt_cannot_recognize)
        assertEquals(Pair(true, listOf(cannot)), recognize(::far))
    }
}
