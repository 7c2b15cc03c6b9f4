/*
 * Buffers glove packets into windows of about one second and checks each window for out-of-range
 * battery, quaternion, sensor, online-status and calibration values, plus packet rate. The result
 * is published as a GloveDataError through mGloveDataError. monitorGloveData takes each packet and
 * passes a finished window to calculateGloveData, which also reports any non-zero code to
 * CrashReport. The show and hide calls need realtimeSensorData assigned first.
 */
package com.garnevo.glove.app.product.manager

import androidx.lifecycle.MutableLiveData
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.control.RealtimeSensorData
import com.garnevo.glove.lib.bluetooth.DataForGlove
import kotlinx.coroutines.delay

object RtUI {
    class GloveDataError(var errorCode: Int = 0, var errorMsg: String = "正常")

    /**
     * Updated with postValue, so the monitor and reset calls may run off the main thread.
     */
    var mGloveDataError: MutableLiveData<GloveDataError> = MutableLiveData()

    lateinit var realtimeSensorData: RealtimeSensorData

    //监控数据异常
    var lastTime = 1L
    /**
     * Also serves as the lock in monitorGloveData, while lastTime holds the current window's start
     * in milliseconds.
     */
    var gloveDatas: MutableList<DataForGlove> = ArrayList()

    fun monitorGloveData(data: DataForGlove) {
        if (data.timeStamp < 50) return
        synchronized(gloveDatas) {
            val time = System.currentTimeMillis()
            // An empty buffer means a new window starts at this packet's arrival, which also
            // replaces the initial lastTime of 1.
            if (gloveDatas.isEmpty()) lastTime = time
            gloveDatas.add(data)
            // The first packet arriving at least 1000 ms after the start closes the window and is
            // counted in it, e.g. start 5000 and packet at 6020 give a 1020 ms window.
            if (time - lastTime >= 1000) {
                mGloveDataError.postValue(calculateGloveData(lastTime, time, gloveDatas))
                lastTime = time
                gloveDatas.clear()
            }
        }
    }

    /**
     * 统计一段时间内的手套数据，同类异常出现5次及以上时记录对应错误码
     */
    fun calculateGloveData(
        startTime: Long,
        endTime: Long,
        datas: List<DataForGlove>,
    ): GloveDataError {
        // Each category counts its bad packets separately. From the fifth onward, every bad packet
        // overwrites errorCode, so the last matching check in loop order wins, and the rate checks
        // below override all of them.
        val gloveDataError = GloveDataError(0, "正常")
        var cCount = 0
        var qCount = 0
        var fCount = 0
        var cyclicErrorCount = 0
        var limitCount = 0
        if (datas.isNotEmpty()) {
            for (i in datas.indices) {
                val data = datas[i]
                if (data.battery < 0 || data.battery > 100) {
                    cCount++
                    if (cCount >= 5) {
                        gloveDataError.errorCode = 3001
                    }
                }

                if (data.q0 < -1 || data.q0 > 1 ||
                    data.q1 < -1 || data.q1 > 1 ||
                    data.q2 < -1 || data.q2 > 1 ||
                    data.q3 < -1 || data.q3 > 1) {
                    qCount++
                    if (qCount >= 5) {
                        gloveDataError.errorCode = 2001
                    }
                }

                if (data.f1 < 0 || data.f1 > 4096
                    || data.f2 < 0 || data.f2 > 4096
                    || data.f3 < 0 || data.f3 > 4096
                    || data.f4 < 0 || data.f4 > 4096
                ) {
                    fCount++
                    if (fCount >= 5) {
                        gloveDataError.errorCode =
                            if (data.f1 < 0) 1006 else if (data.f1 > 4096) 1006 else if (data.f2 < 0 || data.f2 > 4096) 1007 else if (data.f3 < 0 || data.f3 > 4096) 1008 else if (data.f4 < 0 || data.f4 > 4096) 1009 else 1010
                    }
                }

                // 取在线状态二进制的低5位
                var status = Integer.toBinaryString(data.onlineCount)
                if (status.length >= 5) {
                    // For example, onlineCount 47 gives "101111", trimmed to "01111", which
                    // becomes 1001. Values below 16 become "00000", which gives 1005.
                    status = status.substring(
                        status.length - 1 - 4,
                        status.length
                    )
                } else status = "00000"
                if (status != "11111") {
                    cyclicErrorCount++
                    if (cyclicErrorCount >= 5) {
                        gloveDataError.errorCode = when (status) {
                            "01111" -> 1001
                            "10111" -> 1002
                            "11011" -> 1003
                            "11101" -> 1004
                            else -> 1005
                        }
                    }
                }

                if (data.min_f1 == 0f ||
                    data.max_f1 == 0f ||
                    data.min_f2 == 0f ||
                    data.max_f2 == 0f ||
                    data.min_f3 == 0f ||
                    data.max_f3 == 0f ||
                    data.min_f4 == 0f ||
                    data.max_f4 == 0f ||
                    data.min_f5 == 0f ||
                    data.max_f5 == 0f
                ) {
                    limitCount++
                    if (limitCount >= 5) {
                        gloveDataError.errorCode = if (data.min_f1 == 0f) 1010
                        else if (data.max_f1 == 0f) 1011
                        else if (data.min_f2 == 0f) 1012
                        else if (data.max_f2 == 0f) 1013
                        else if (data.min_f3 == 0f) 1014
                        else if (data.max_f3 == 0f) 1015
                        else if (data.min_f4 == 0f) 1016
                        else if (data.max_f4 == 0f) 1017
                        else if (data.min_f5 == 0f) 1018
                        else if (data.max_f5 == 0f) 1019
                        else 1010
                    }
                }
            }

            //每秒接收包数与按时间戳计算的每秒包数
            val freq = ((datas.size * 1f) / (endTime - startTime) * 1000).toInt()
            // This is packets per second of wall time, e.g. 18 packets over 1000 ms gives 18,
            // which sets code 1 whatever the loop set.
            if (freq < 20) gloveDataError.errorCode = 1
            val upFreq =
                (((datas[datas.size - 1].timeStamp - datas[0].timeStamp) * 1f) / (endTime - startTime) * 1000).toInt()
            // upFreq scales the first-to-last timeStamp spread to one second of wall time. A freq
            // of exactly 20 sets neither code.
            if (freq > 20 && upFreq > 40) gloveDataError.errorCode = 2
        }
        // Codes outside these ranges, such as 0, keep the message given at construction.
        if (gloveDataError.errorCode == 1 || gloveDataError.errorCode == 2) gloveDataError.errorMsg =
            "当前连接信号差"
        else if (gloveDataError.errorCode in 1001..1009) {
            gloveDataError.errorMsg = "手套传感器异常"
        } else if (gloveDataError.errorCode in 1010..1019) {
            gloveDataError.errorMsg = "手套未完成校准"
        } else if (gloveDataError.errorCode == 2001) {
            gloveDataError.errorMsg = "九轴传感器异常"
        } else if (gloveDataError.errorCode == 3001) {
            gloveDataError.errorMsg = "电压异常"
        }

        if (gloveDataError.errorCode != 0) {
            // Every non-zero result is sent as a caught exception from a block passed to
            // RtCoroutine.runWithinGlobalDefault.
            RtCoroutine.runWithinGlobalDefault {
                CrashReport.postCatchedException(Throwable("glove data error code:${gloveDataError.errorCode} msg:${gloveDataError.errorMsg}"));
            }
        }
        return gloveDataError
    }

    /**
     * After this, the next packet starts a fresh window, and observers receive code 0.
     */
    fun resetGloveDataError() {
        lastTime = 1
        gloveDatas.clear()
        mGloveDataError.postValue(GloveDataError())
    }

    /**
     * Both debug flags must be set; the show call runs on the UI coroutine after a one-second
     * delay in an IO coroutine.
     */
    fun showRealtimeSensorData() {
        if (!Rt.debugging) return
        if (Rt.localDataManager.debugMode) {
            RtCoroutine.runWithinGlobalIO {
                delay(1000)
                RtCoroutine.runWithinGlobalUI {
                    realtimeSensorData.show()
                }
            }
        }
    }

    /**
     * Needs only Rt.debugging, and throws if the lateinit realtimeSensorData was never assigned.
     */
    fun hideRealtimeSensorData() {
        if (!Rt.debugging) return
        RtCoroutine.runWithinGlobalUI {
            realtimeSensorData.hide()
        }
    }
}
