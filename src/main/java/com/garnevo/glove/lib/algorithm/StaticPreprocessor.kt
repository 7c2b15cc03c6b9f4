/*
 * Scores each stored template against one sample of five finger values and three angles, keeping
 * templates whose share of matched keyframes reaches 0.15. Matches are remembered per template in
 * includedNodes and keyframeConfidence, so scores build up across calls to filter until
 * resetSection clears them. filteredMeta is rebuilt on each call.
 */
package com.garnevo.glove.lib.algorithm

import com.garnevo.glove.lib.algorithm.entity.TemplateAttribute
import com.garnevo.glove.lib.algorithm.entity.Tolerance

class StaticPreprocessor {

    val metaSection = mutableMapOf<String, TemplateAttribute>()

    val filteredMeta = LinkedHashMap<String, Float>()


    /**
     * This must run before a new sequence of samples, or earlier matches keep raising the scores.
     */
    fun resetSection() {
        for ((k, v) in metaSection) {
            v.keyframeConfidence = 0
            v.includedNodes.clear()
        }
    }

    /**
     * 注意過濾後的sense爲0~1之間
     * @param f1 Int
     * @param f2 Int
     * @param f3 Int
     * @param f4 Int
     * @param f5 Int
     * @param pitch Int
     * @param roll Int
     * @param yaw Int
     */
    fun filter(
        f1: Int,
        f2: Int,
        f3: Int,
        f4: Int,
        f5: Int,
        pitch: Int,
        roll: Int,
        yaw: Int,
    ) {
        filteredMeta.clear()

        for ((k, v) in metaSection) {
            for ((kk, vv) in v.keyFrame) {
                // A keyframe matched in an earlier call is skipped, so each one counts at most
                // once.
                if (v.includedNodes.contains(kk)) {
                    continue
                }

                // Windows are inclusive: calibrationF1 100 with rightF1 10 accepts f1 from 90 to
                // 110.
                val f1Result = (f1 <= vv.calibrationF1 + Tolerance.rightF1) && (f1 >= vv.calibrationF1 - Tolerance.rightF1)
                val f2Result = (f2 <= vv.calibrationF2 + Tolerance.rightF2) && (f2 >= vv.calibrationF2 - Tolerance.rightF2)
                val f3Result = (f3 <= vv.calibrationF3 + Tolerance.rightF3) && (f3 >= vv.calibrationF3 - Tolerance.rightF3)
                val f4Result = (f4 <= vv.calibrationF4 + Tolerance.rightF4) && (f4 >= vv.calibrationF4 - Tolerance.rightF4)
                val f5Result = (f5 <= vv.calibrationF5 + Tolerance.rightF5) && (f5 >= vv.calibrationF5 - Tolerance.rightF5)
                val pitchResult = (pitch <= vv.pitch + Tolerance.rightPitch) && (pitch >= vv.pitch - Tolerance.rightPitch)
                var rollResult = true
                var yawResult = true

                //若大臂的pitch>75度或小于-75度，则不对小臂的roll和yaw数值做筛选
                if (-75 > pitch || 75 < pitch) {

                } else {
                    rollResult = (roll <= vv.roll + Tolerance.rightRoll) && (roll >= vv.roll - Tolerance.rightRoll)
                    yawResult = (yaw <= vv.yaw + Tolerance.rightYaw) && (yaw >= vv.yaw - Tolerance.rightYaw)
                }

                if (f1Result && f2Result && f3Result && f4Result && f5Result && pitchResult && rollResult && yawResult) {
                    v.keyframeConfidence++
                    v.includedNodes.add(kk)
                }
            }

            // For example, 3 matched of 20 keyframes gives 0.15 and is kept, while 2 of 20 gives
            // 0.1 and is dropped. Float division means zero keyframes yields NaN or infinity
            // rather than throwing.
            var sense = (v.keyframeConfidence.toFloat() / v.keyFrameNumber.toFloat())
            if (sense >= 0.15){
                filteredMeta[k] = sense
            }
        }
    }
}
