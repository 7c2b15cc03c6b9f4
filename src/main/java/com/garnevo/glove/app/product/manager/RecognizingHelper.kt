/*
 * Turns a stream of glove sensor frames into gesture recognition results, using a begin pose and
 * an end pose to mark the edges of each sample. Each frame passed to recognize is first sent to an
 * optional test manager. Then, under a lock, the frame either arms capture (begin pose), is added
 * to a frame buffer (while armed), or closes capture (end pose) and ranks the buffered frames
 * against TemplatePool templates. Results reach the caller's finish handler on a background
 * coroutine, except in the no-template case, where the handler runs on the caller's thread.
 * Capture state lives in private flags of each instance, but isDisplay and currentRecognizingCount
 * in the companion are shared by all instances.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.DDTWRecord
import com.garnevo.glove.lib.algorithm.entity.GestureFormat

/**
 * The test manager may be null, and every use goes through a safe call, so recognition runs
 * without it. It can be replaced later through configGestureGroupRecognizingTestManager.
 */
class RecognizingHelper(var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager? = null) {
    /**
     * These fields are shared by every instance. recognize sets isDisplay to true and
     * currentRecognizingCount to 0 when the begin pose arms capture, and sets isDisplay to false
     * after a sample of 20 or more frames is finished.
     */
    companion object {
        // 激活时是否显示手势
        var isDisplay = true

        // 激活时显示完手势的次数
        var currentRecognizingCount = 0
    }

    /**
     * Index given to the next buffered frame. It is incremented before each append, so the first
     * frame after arming gets 1, and it is reset to 0 when the end pose closes capture. In
     * StaticThenDynamic mode it also drives the static preprocessor, which runs on every third
     * frame.
     */
    private var _frameNumber = 0
    /**
     * Becomes true only while armed, once a frame outside the begin pose has pitch at or above
     * -40. Until then frames are dropped, so a hand still held low after the begin pose is not
     * recorded.
     */
    private var _isAllowRecognition = false
    /**
     * Set while an end-pose frame is being handled. Calls that see it true skip all capture logic,
     * and the finally block clears it even if ranking throws.
     */
    private var _isRecognizing = false
    /**
     * True from the begin pose until the end pose. The end pose is only acted on while this is
     * set.
     */
    private var _isWorking = false
    private val _lock = Object()
    /**
     * Ranking output with the best match at index 0. A placeholder record is inserted at index 0
     * when the best match exceeds its template's threshold.
     */
    private var _distanceResultList: MutableList<DDTWRecord> = arrayListOf()
    /**
     * Holds the last closed sample after trailing low-pitch frames are trimmed.
     * latestRecognizingData returns this same list object, so callers see its contents change at
     * the next finish.
     */
    private val _latestRecognizingData = arrayListOf<GestureFormat>()
    /**
     * Frames collected between arming and the end pose. The buffer is cleared when the begin pose
     * is seen again, not when capture closes.
     */
    private var _buffer = arrayListOf<GestureFormat>()

    fun configGestureGroupRecognizingTestManager(gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager?) {
        this.gestureGroupRecognizingTestManager = gestureGroupRecognizingTestManager
    }

    val latestRecognizingData: ArrayList<GestureFormat> get() {
        return _latestRecognizingData
    }

    // 默认的arrivedPayloadDataHandler
    val defaultArrivedPayloadDataHandler: (payloadData: PayloadData) -> Unit get() {
        // Each read builds a new handler that recognizes with a no-op finish callback, so the
        // outcome is dropped apart from side effects such as test manager transfers and the
        // emergency handler.
        return {
            recognize(true, { result, _ -> }, it)
        }
    }

    /**
     * With shouldRecognize false, the full capture cycle still runs and fills
     * latestRecognizingData, but ranking is skipped and recognitionFinishHandler is not called for
     * a sample of 20 or more frames. triggerUserEmergencyHandler runs in place of a result when
     * the top template is an emergency template.
     */
    fun recognize(
        shouldRecognize: Boolean,
        recognitionFinishHandler: ((isResult: Boolean, result: List<String>) -> Unit),
        payloadData: PayloadData,
        triggerUserEmergencyHandler: () -> Unit = {
            UserEmergencyManager.triggerUserEmergencyByGlove()
        },
    ) {
        // 实时查看手套数据
        gestureGroupRecognizingTestManager?.let {
            // Raw and calibrated values reach the test manager on every call, before the busy
            // check, so the live view updates even for frames that recognition ignores.
            it.refreshGloveData(
                payloadData.caliFlag,
                payloadData.voltageF1,
                payloadData.voltageF2,
                payloadData.voltageF3,
                payloadData.voltageF4,
                payloadData.voltageF5,
                payloadData.calibrationF1,
                payloadData.calibrationF2,
                payloadData.calibrationF3,
                payloadData.calibrationF4,
                payloadData.calibrationF5,
                payloadData.yaw,
                payloadData.pitch,
                payloadData.roll,
                payloadData.soYaw,
                payloadData.soPitch,
                payloadData.soRoll,
                payloadData.soMaxF,
                payloadData.battery
            )
        }

        // This flag is read outside the lock, so a frame that arrives while another call is
        // finishing a sample is dropped without being buffered.
        if (_isRecognizing) return
        synchronized(_lock) {
            // True when any finger value or the pitch, truncated to Int, lies outside the
            // begin-pose range. For example, a calibrationF1 of 12.9 is compared as 12. Only
            // frames inside every range reach the else branch that arms capture.
            if (
                RtStaticGesture.beginRecognizingGesture.F1Left > payloadData.calibrationF1.toInt() ||
                payloadData.calibrationF1.toInt() > RtStaticGesture.beginRecognizingGesture.F1Right ||
                RtStaticGesture.beginRecognizingGesture.F2Left > payloadData.calibrationF2.toInt() ||
                payloadData.calibrationF2.toInt() > RtStaticGesture.beginRecognizingGesture.F2Right ||
                RtStaticGesture.beginRecognizingGesture.F3Left > payloadData.calibrationF3.toInt() ||
                payloadData.calibrationF3.toInt() > RtStaticGesture.beginRecognizingGesture.F3Right ||
                RtStaticGesture.beginRecognizingGesture.F4Left > payloadData.calibrationF4.toInt() ||
                payloadData.calibrationF4.toInt() > RtStaticGesture.beginRecognizingGesture.F4Right ||
                RtStaticGesture.beginRecognizingGesture.F5Left > payloadData.calibrationF5.toInt() ||
                payloadData.calibrationF5.toInt() > RtStaticGesture.beginRecognizingGesture.F5Right ||
                RtStaticGesture.beginRecognizingGesture.PitchLeft > payloadData.pitch.toInt() ||
                payloadData.pitch.toInt() > RtStaticGesture.beginRecognizingGesture.PitchRight
            ) {
                // Example: after arming, frames with pitch -55 leave _isAllowRecognition false and
                // are discarded. The first frame with pitch -40 or higher enables buffering for
                // the rest of the cycle.
                if (_isWorking && payloadData.pitch >= -40f) {
                    _isAllowRecognition = true
                }
                if (!_isAllowRecognition) return@recognize

                // The end pose must match every range at once and is ignored unless capture is
                // armed. Any other frame that gets this far is buffered in the else branch.
                if (
                    _isWorking &&
                    RtStaticGesture.endRecognizingGesture.F1Left <= payloadData.calibrationF1.toInt() &&
                    payloadData.calibrationF1.toInt() <= RtStaticGesture.endRecognizingGesture.F1Right &&
                    RtStaticGesture.endRecognizingGesture.F2Left <= payloadData.calibrationF2.toInt() &&
                    payloadData.calibrationF2.toInt() <= RtStaticGesture.endRecognizingGesture.F2Right &&
                    RtStaticGesture.endRecognizingGesture.F3Left <= payloadData.calibrationF3.toInt() &&
                    payloadData.calibrationF3.toInt() <= RtStaticGesture.endRecognizingGesture.F3Right &&
                    RtStaticGesture.endRecognizingGesture.F4Left <= payloadData.calibrationF4.toInt() &&
                    payloadData.calibrationF4.toInt() <= RtStaticGesture.endRecognizingGesture.F4Right &&
                    RtStaticGesture.endRecognizingGesture.F5Left <= payloadData.calibrationF5.toInt() &&
                    payloadData.calibrationF5.toInt() <= RtStaticGesture.endRecognizingGesture.F5Right &&
                    RtStaticGesture.endRecognizingGesture.PitchLeft <= payloadData.pitch.toInt() &&
                    payloadData.pitch.toInt() <= RtStaticGesture.endRecognizingGesture.PitchRight
                ) {
                    try {
                        // Flags are reset before the sample is processed, so even a short or
                        // failing sample leaves the helper waiting for a new begin pose.
                        _isRecognizing = true
                        _isWorking = false
                        _isAllowRecognition = false
                        _frameNumber = 0

                        // 两次激活手势时间过短，则不识别，不组合
                        if (_buffer.size >= 20) {
                            // The copy has the same indices as _buffer, which the trimming loop
                            // below relies on.
                            _latestRecognizingData.clear()
                            _latestRecognizingData.addAll(_buffer)

                            // 裁剪尾部长度
                            for (index in _buffer.size - 1 downTo 0) {
                                // Walks back from the last frame and removes frames with pitch
                                // below -40 until it meets one that is not. Removing from the end
                                // keeps the _buffer indices valid for _latestRecognizingData.
                                // Example: 25 frames whose last three have pitch -50 leave 22.
                                if (_buffer[index].pitch < -40) {
                                    _latestRecognizingData.removeAt(index)
                                } else {
                                    break
                                }
                            }

                            // 手势识别识别阶段
                            if (shouldRecognize) {
                                // 根据识别模式生成待识别样本
                                val waitingToRecognizedSet =
                                    if (Rt.recognitionMode == Rt.RecognitionMode.StaticThenDynamic)
                                        // In StaticThenDynamic mode, only templates whose keys
                                        // were kept by the static preprocessor are batched;
                                        // otherwise every template is. Both calls pass 10 as the
                                        // first argument.
                                        TemplatePool.generateBatches(
                                            10,
                                            TemplatePool.metaTemplate
                                                .filter { TemplatePool.staticPreprocessor.filteredMeta.keys.contains(it.key) }
                                                .toMutableMap()
                                        )
                                    else TemplatePool.generateBatches(
                                        10,
                                        TemplatePool.metaTemplate
                                    )

                                _distanceResultList.clear()
                                _distanceResultList.addAll(
                                    TemplatePool.rankTarget(
                                        waitingToRecognizedSet,
                                        _latestRecognizingData
                                    )
                                )

                                // 进行阈值规则判，如果大于阈值则认为是不认识的数据
                                if (_distanceResultList.isNotEmpty() && _distanceResultList[0].CFQdistance > TemplatePool.metaTemplate[_distanceResultList[0].template]!!.threshold) {
                                    // Example: a best distance of 1200 against a threshold of 1000
                                    // puts this placeholder, with distance 500000, at index 0 and
                                    // moves the real match to index 1. The !! above requires the
                                    // best record's template to be a key of metaTemplate.
                                    val unRecognition = DDTWRecord()
                                    unRecognition.template =
                                        Rt.getResourceString(R.string.app_rt_cannot_recognize)
                                    unRecognition.CFQdistance = 500000 // 500000表示无穷大
                                    _distanceResultList.add(0, unRecognition)
                                }

                                var isResult = false
                                val result = arrayListOf<String>()
                                // The finish handler runs on a background coroutine, so the
                                // caller's thread returns before the result arrives.
                                RtCoroutine.runWithinGlobalDefault {
                                    // If the top record's template is an emergency template, the
                                    // emergency handler runs and the finish handler gets false
                                    // with an empty list. Otherwise the top record's template
                                    // name, which may be the placeholder text, is the single
                                    // result.
                                    if (_distanceResultList.size > 0) {
                                        // 不认识的数据没有对应的模板
                                        val topTemplate = TemplatePool.metaTemplate[_distanceResultList[0].template]
                                        // 如果是用户紧急状态手势激活的则执行通知
                                        if (topTemplate != null && UserEmergencyManager.isUserEmergencyTemplate(
                                                topTemplate.templateId
                                            )
                                        ) {
                                            triggerUserEmergencyHandler()
                                        } else {
                                            isResult = true
                                            result.add(_distanceResultList[0].template)
                                        }
                                    }
                                    recognitionFinishHandler(isResult, result)
                                }
                            }

                            // 结束手势传输
                            gestureGroupRecognizingTestManager?.transfer(
                                GestureGroupRecognizingTestManager.TransferAction.End, null
                            )

                            // 关闭手势显示
                            isDisplay = false
                        } else {
                            // 如果激活手势时间太短，直接中断激活过程，并清空缓存数据
                            _latestRecognizingData.clear()

                            // Samples shorter than 20 frames also end the test manager transfer,
                            // are reported, and finish with false and an empty list, whatever
                            // shouldRecognize is.
                            gestureGroupRecognizingTestManager?.transfer(
                                GestureGroupRecognizingTestManager.TransferAction.End, null
                            )

                            Rt.report(Rt.getResourceString(R.string.rt_activation_sequence_too_short))

                            RtCoroutine.runWithinGlobalDefault {
                                recognitionFinishHandler(false, arrayListOf())
                            }
                        }
                    } finally {
                        _isRecognizing = false
                    }
                } else {
                    // Only the calibrated finger values, quaternion and Euler angles are copied;
                    // voltages and battery are not.
                    _buffer.add(GestureFormat().also {
                        ++_frameNumber

                        it.zFrame = _frameNumber
                        it.calibrationF1 = payloadData.calibrationF1
                        it.calibrationF2 = payloadData.calibrationF2
                        it.calibrationF3 = payloadData.calibrationF3
                        it.calibrationF4 = payloadData.calibrationF4
                        it.calibrationF5 = payloadData.calibrationF5
                        it.orgQ0 = payloadData.orgQ0
                        it.orgQ1 = payloadData.orgQ1
                        it.orgQ2 = payloadData.orgQ2
                        it.orgQ3 = payloadData.orgQ3
                        it.pitch = payloadData.pitch
                        it.roll = payloadData.roll
                        it.yaw = payloadData.yaw
                    })

                    // 几帧做一次筛选
                    if (Rt.recognitionMode == Rt.RecognitionMode.StaticThenDynamic)
                        // Every third buffered frame (3, 6, 9, ...) feeds the static preprocessor.
                        // The templates it keeps later limit the batches built at the end pose.
                        if ((_frameNumber % 3) == 0)
                            TemplatePool.staticPreprocessor.filter(
                                payloadData.calibrationF1.toInt(),
                                payloadData.calibrationF2.toInt(),
                                payloadData.calibrationF3.toInt(),
                                payloadData.calibrationF4.toInt(),
                                payloadData.calibrationF5.toInt(),
                                payloadData.pitch.toInt(),
                                payloadData.roll.toInt(),
                                payloadData.yaw.toInt()
                            )
                }
            } else {
                // Inside the begin pose with templates loaded, every such frame arms capture
                // again. Holding the pose therefore keeps clearing the buffer, and capture starts
                // with the first frame after the pose.
                if (TemplatePool.metaTemplate.isEmpty().not()) {
                    // 初始化显示手势的变量
                    isDisplay = true
                    currentRecognizingCount = 0

                    // Buffering still waits for _isAllowRecognition, which is set by the first
                    // later frame outside the begin pose with pitch of at least -40.
                    _isWorking = true
                    _isAllowRecognition = false

                    if (Rt.recognitionMode == Rt.RecognitionMode.StaticThenDynamic) {
                        TemplatePool.staticPreprocessor.resetSection()
                    }

                    _buffer.clear()

                    // 开始手势传输
                    gestureGroupRecognizingTestManager?.transfer(
                        GestureGroupRecognizingTestManager.TransferAction.Begin, null
                    )
                } else {
                    // With no templates, capture is not armed, and the finish handler is called on
                    // the caller's thread with false and a single no-activation message.
                    recognitionFinishHandler(
                        false, arrayListOf<String>()
                            .also {
                                it.add(Rt.getResourceString(R.string.app_rt_no_activation))
                            }
                    )
                }
            }
        }
    }
}
