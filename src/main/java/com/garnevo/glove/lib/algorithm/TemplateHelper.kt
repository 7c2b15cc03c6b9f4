/*
 * Moves gesture samples between GestureFormat lists and flat float arrays, GZIP-and-Base64 encodes
 * strings, and picks a few key samples from a recorded gesture. createSlices first finds a central
 * key sample: the point near the middle with the smallest change to its next neighbour across the
 * five calibration channels. findSubKeyIndices then walks left and right from it in windows of
 * _Span samples, each time keeping the candidate farthest from the current key. computeEulerValues
 * writes angles into the chosen samples, which are returned in index order. The companion object
 * holds no mutable state.
 */
package com.garnevo.glove.lib.algorithm

import android.util.Base64
import com.garnevo.glove.lib.algorithm.entity.EulerAngle
import com.garnevo.glove.lib.algorithm.entity.FirstDerivative
import com.garnevo.glove.lib.algorithm.entity.GestureFormat
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.pow
import kotlin.math.sqrt

class TemplateHelper {
    companion object {

        /**
         * Record j takes floats j*TEMPLATEDIMENSION through j*TEMPLATEDIMENSION+10 in the order
         * timeStamp, F1..F5, Q0..Q3, zFrame, and floatArrayToArrayList reads them back in that
         * same order. An empty list yields an empty array.
         */
        fun arrayListToFloatArray(arrayList: ArrayList<GestureFormat>): FloatArray {

            //1.数组长度为，手势点数乘以模版
            val result = FloatArray(arrayList.size * TemplatePool.TEMPLATEDIMENSION)
            //2.从列表里面取得数据对象
            for (j in 0 until arrayList.size) {
                val offset = j * TemplatePool.TEMPLATEDIMENSION
                result[offset + 0] = arrayList[j].timeStamp.toFloat()
                result[offset + 1] = arrayList[j].calibrationF1
                result[offset + 2] = arrayList[j].calibrationF2
                result[offset + 3] = arrayList[j].calibrationF3
                result[offset + 4] = arrayList[j].calibrationF4
                result[offset + 5] = arrayList[j].calibrationF5
                result[offset + 6] = arrayList[j].orgQ0
                result[offset + 7] = arrayList[j].orgQ1
                result[offset + 8] = arrayList[j].orgQ2
                result[offset + 9] = arrayList[j].orgQ3
                result[offset + 10] = arrayList[j].zFrame.toFloat()
            }
            return result
        }


        /**
         * The record count comes from integer division, so trailing floats that do not fill a
         * whole record are ignored. With a TEMPLATEDIMENSION of 11, for example, 25 floats give 2
         * samples and 3 floats are dropped. timeStamp and zFrame are read back with toInt, which
         * truncates any fraction.
         */
        fun floatArrayToArrayList(floatArray: FloatArray): ArrayList<GestureFormat> {
            //1.拿到总的数据数组的长度(手势点数量乘以模版长度)
            val allLength = floatArray.size
            //2.求出一共有多少个手势点数
            val gestureCount = allLength / TemplatePool.TEMPLATEDIMENSION
            val arrayList = ArrayList<GestureFormat>()
            for (j in 0 until gestureCount) {
                val offset = j * TemplatePool.TEMPLATEDIMENSION
                val obj = GestureFormat(
                    timeStamp = floatArray[offset + 0].toInt(),
                    calibrationF1 = floatArray[offset + 1],
                    calibrationF2 = floatArray[offset + 2],
                    calibrationF3 = floatArray[offset + 3],
                    calibrationF4 = floatArray[offset + 4],
                    calibrationF5 = floatArray[offset + 5],
                    orgQ0 = floatArray[offset + 6],
                    orgQ1 = floatArray[offset + 7],
                    orgQ2 = floatArray[offset + 8],
                    orgQ3 = floatArray[offset + 9],
                    zFrame = floatArray[offset + 10].toInt()
                )
                arrayList.add(obj)
            }
            return ArrayList<GestureFormat>(arrayList)
        }


        // GZIP 压缩后再以 Base64 (NO_WRAP) 编码
        fun compress(originalString: String): String {
            val obj = ByteArrayOutputStream()
            val gzip = GZIPOutputStream(obj)
            val bytes = originalString.toByteArray(Charsets.UTF_8)
            gzip.write(bytes)
            // close() must run before toByteArray() because it writes the rest of the deflate data
            // and the GZIP trailer. Reading the buffer earlier would give an incomplete stream
            // that uncompress cannot read.
            gzip.close()
            val zipedStr = Base64.encodeToString(obj.toByteArray(), Base64.NO_WRAP)
            return zipedStr
        }

        // 传入字符串
        // 返回解压后的字符串
        fun uncompress(base64edString: String): String {
            // The input must be compress output. Bad Base64 makes decode throw
            // IllegalArgumentException, and bytes that are not GZIP make the stream throw an
            // IOException.
            val bytes = Base64.decode(base64edString, Base64.NO_WRAP)
            val inputStream = ByteArrayInputStream(bytes)
            val gzip = GZIPInputStream(inputStream)
            val buffer = gzip.readBytes()
            return String(buffer, Charsets.UTF_8)
        }


        /**
         * _Span is the number of candidates per search window and also the smallest step from a
         * key index to its first candidate.
         */
        private const val _Span = 5
        private const val _FocusRange = 5

        /**
         * Worked example with 40 samples: gesturePointCount = 40-1-5-5+1 = 30, and keyIndex =
         * min(15+5, 39) = 20. offset = (30*0.12).toInt() = 3, so neighbour distances are checked
         * for i = 17..20. The returned samples are the same objects as in sourceGestures and are
         * changed in place.
         */
        fun createSlices(sourceGestures: ArrayList<GestureFormat>): MutableList<GestureFormat> {
            //1.手势点数量....
            val gesturePointCount = sourceGestures.size - 1 - _Span - _FocusRange + 1
            //计算导数极值点
            var keyIndex = minOf(gesturePointCount / 2 + _FocusRange, sourceGestures.size - 1)
            val offset = (gesturePointCount * 0.12).toInt()
            val startIdx = keyIndex - offset
            val endIdx = keyIndex + offset
            val derivatives = ArrayList<FirstDerivative>()
            // The upper bound is capped at size-2 so that i+1 always stays inside the list.
            for (i in startIdx..minOf(endIdx, sourceGestures.size - 2)) {
                // 相邻两点的距离
                val diff = (sourceGestures[i].calibrationF1 - sourceGestures[i + 1].calibrationF1).pow(2f) +
                        (sourceGestures[i].calibrationF2 - sourceGestures[i + 1].calibrationF2).pow(2f) +
                        (sourceGestures[i].calibrationF3 - sourceGestures[i + 1].calibrationF3).pow(2f) +
                        (sourceGestures[i].calibrationF4 - sourceGestures[i + 1].calibrationF4).pow(2f) +
                        (sourceGestures[i].calibrationF5 - sourceGestures[i + 1].calibrationF5).pow(2f)
                val derivative = FirstDerivative()
                derivative.derivative = sqrt(diff)
                derivative.index = i
                derivatives.add(derivative)
            }
            if (derivatives.isNotEmpty()) {
                // 取变化最小的点作为关键点
                derivatives.sortBy { it.derivative }
                keyIndex = derivatives[0].index
            }
            //待查找的导数极值的关键点数组
            val keyIndices = ArrayList<Int>()
            //1.头部
            if (keyIndex >= _Span) {
                //on left side query search.
                findSubKeyIndices(
                    sourceGestures,
                    keyIndices,
                    keyIndex,
                    { primaryKeyIndex, curLoop ->
                        return@findSubKeyIndices primaryKeyIndex - _Span - curLoop
                    },
                    { primaryKeyIndex, loopCount, curLoop ->
                        return@findSubKeyIndices (primaryKeyIndex - loopCount * _Span - (loopCount - 1) * _Span - curLoop >= 0)
                    }
                )
            }
            //2.尾部
            if (keyIndex <= sourceGestures.size - 1 - _Span) {
                //on right side query search.
                findSubKeyIndices(
                    sourceGestures,
                    keyIndices,
                    keyIndex,
                    { primaryKeyIndex, curLoop ->
                        return@findSubKeyIndices primaryKeyIndex + _Span + curLoop
                    },
                    { primaryKeyIndex, loopCount, curLoop ->
                        return@findSubKeyIndices (primaryKeyIndex + loopCount * _Span + (loopCount - 1) * _Span + curLoop < sourceGestures.size)
                    }
                )
            }
            // Left-side results are all below keyIndex and right-side results are all above it.
            // Adding the centre and sorting therefore gives distinct indices in time order.
            keyIndices.add(keyIndex)
            keyIndices.sort()
            val slices = ArrayList<GestureFormat>()
            for (i in 0 until keyIndices.size) {
                val format = sourceGestures[keyIndices[i]]
                val eulerAngle = computeEulerValues(
                    format.orgQ0,
                    format.orgQ1,
                    format.orgQ2,
                    format.orgQ3
                )
                // This writes into the caller's GestureFormat objects, so sourceGestures also
                // shows the angles afterwards.
                format.pitch = eulerAngle.pitch
                format.roll = eulerAngle.roll
                format.yaw = eulerAngle.yaw
                slices.add(format)
            }
            return slices
        }

        /**
         * 一阶导数对象
         */
        private fun computeDerivative(
            sourceGestures: ArrayList<GestureFormat>,
            refIndex: Int,
            targetIndex: Int
        ): FirstDerivative {
            // Unlike the distance in createSlices, this value is the squared distance with no
            // sqrt. That does not change which candidate is largest. index records the candidate,
            // not the reference.
            val derivative: FirstDerivative = FirstDerivative()
            val deltaF1 =
                sourceGestures[refIndex].calibrationF1 - sourceGestures[targetIndex].calibrationF1
            val deltaF2 =
                sourceGestures[refIndex].calibrationF2 - sourceGestures[targetIndex].calibrationF2
            val deltaF3 =
                sourceGestures[refIndex].calibrationF3 - sourceGestures[targetIndex].calibrationF3
            val deltaF4 =
                sourceGestures[refIndex].calibrationF4 - sourceGestures[targetIndex].calibrationF4
            val deltaF5 =
                sourceGestures[refIndex].calibrationF5 - sourceGestures[targetIndex].calibrationF5
            val diff = (deltaF1.pow(2)) +
                    deltaF2.pow(2) +
                    deltaF3.pow(2) +
                    deltaF4.pow(2) +
                    deltaF5.pow(2)
            derivative.derivative = diff
            derivative.index = targetIndex
            return derivative
        }

        /**
         * Each window tests _Span candidates at distances _Span+1.._Span+5 from the current key,
         * in the direction set by computeNextStep. The farthest candidate by calibration distance
         * becomes the next key and is appended to keyIndices.
         */
        private fun findSubKeyIndices(
            sourceGestures: ArrayList<GestureFormat>,
            keyIndices: MutableList<Int>,
            keyIndex: Int,
            computeNextStep: (primaryKeyIndex: Int, curLoop: Int) -> Int,
            filter: (primaryKeyIndex: Int, loopCount: Int, curLoop: Int) -> Boolean
        ) {
            var primaryKeyIndex = keyIndex
            var loopCount = 1
            val results = ArrayList<FirstDerivative>()
            var curLoop = 1
            // The filter is given the original keyIndex, not the moving primaryKeyIndex. It bounds
            // the worst case, where every earlier round stepped the full 2*_Span, so targets never
            // leave the list. Left side from 20: round 1 allows curLoop 1..5 (targets 14..10),
            // round 2 needs 20-20 >= 0, and round 3 fails at 20-25-1.
            while (filter(keyIndex, loopCount, curLoop)) {
                val targetIndex = computeNextStep(primaryKeyIndex, curLoop)
                results.add(computeDerivative(sourceGestures, primaryKeyIndex, targetIndex))
                // After a full window, the descending sort puts the largest distance first. The
                // search then restarts from that sample with a fresh window.
                if (curLoop == _Span) {
                    if (results.isNotEmpty()) {
                        loopCount++
                        //对导数排序
                        // sort list in descending order.
                        if (results.size > 1) {
                            results.sortByDescending { it.derivative }
                        }
                        primaryKeyIndex = results[0].index
                        keyIndices.add(primaryKeyIndex)
                        results.clear()
                        curLoop = 1
                        continue
                    } else {
                        results.clear()
                        break
                    }
                }
                curLoop++
            }

            // If the filter stops the loop part-way through a window, the candidates already
            // gathered still give one more key index. If it stops at curLoop 1, the list is empty
            // and nothing is added.
            if (results.isNotEmpty()) {
                // sort list in descending order.
                if (results.size > 1) {
                    results.sortByDescending { it.derivative }
                }
                primaryKeyIndex = results[0].index
                keyIndices.add(primaryKeyIndex)
            }
        }

        /**
         * This takes a quaternion (q0..q3) and returns EulerAngle(pitch, yaw, roll) in degrees.
         */
        fun computeEulerValues(q0: Float, q1: Float, q2: Float, q3: Float): EulerAngle {
            val roll: Double
            val yaw: Double
            val pitch: Double
            // Sq1..Sq4 hold the squares of q0..q3 in that order.
            val Sq1 = q0 * q0
            val Sq2 = q1 * q1
            val Sq3 = q2 * q2
            val Sq4 = q3 * q3
            val temp = q0 * q2 - q1 * q3
            // pitch is asin(2*temp), so these two branches handle 2*temp beyond about ±0.998. In
            // that range pitch is pinned to ∓90°, yaw is set to 0, and roll alone is taken from q1
            // and q0.
            if (temp < -0.4990234375) {
                // PI/2 goes through Float, so the pinned pitch carries float rounding before the
                // degree conversion.
                pitch = -(Math.PI / 2).toFloat().toDouble()
                yaw = 0.0
                roll = 2.0 * Math.atan2(q1.toDouble(), q0.toDouble())
            } else if (temp > 0.4990234375) {
                pitch = (Math.PI / 2).toFloat().toDouble()
                yaw = 0.0
                roll = -2.0 * Math.atan2(q1.toDouble(), q0.toDouble())
            } else {
                yaw = Math.atan2(
                    (2f * (q2 * q3 + q0 * q1)).toDouble(),
                    (Sq1 - Sq2 - Sq3 + Sq4).toDouble()
                )
                pitch = Math.asin((temp * 2f).toDouble())
                roll = Math.atan2(
                    (2f * (q1 * q2 + q0 * q3)).toDouble(),
                    (Sq1 + Sq2 - Sq3 - Sq4).toDouble()
                )
            }
            return EulerAngle(
                Math.toDegrees(pitch).toFloat(),
                Math.toDegrees(yaw).toFloat(),
                Math.toDegrees(roll).toFloat()
            )
        }

    }

}
