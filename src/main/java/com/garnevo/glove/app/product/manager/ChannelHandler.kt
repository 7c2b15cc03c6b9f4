/*
 * Turns each glove packet from the Bluetooth data processor into a PayloadData for one configured
 * handler. The callback computes Euler angles from the packet quaternion, maps the five sensor
 * readings to finger bend values using the packet's own calibration minimum and maximum, and
 * measures each finger's change since the previous packet. All per-packet work runs under one lock
 * because the work arrays are fields that persist across packets. Packets arriving while no
 * handler is set are only monitored. configPayloadDataArrivedHandler falls back to the
 * recognizer's default handler when given null.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.lib.bluetooth.BluetoothConnection
import com.garnevo.glove.lib.bluetooth.BluetoothDataProcessor
import com.garnevo.glove.lib.bluetooth.CallbackDataProcessor
import com.garnevo.glove.lib.bluetooth.DataForGlove
import kotlin.math.abs
import kotlin.math.max

class ChannelHandler {
    /**
     * While null, packets are passed to monitoring but are not converted or forwarded.
     */
    private var _payloadDataArrivedHandler: ((pack: PayloadData) -> Unit)? = null

    /**
     * lateinit, so reading it before configProcessor throws UninitializedPropertyAccessException.
     */
    lateinit var processor : BluetoothDataProcessor
    var connection : BluetoothConnection? = null

    // 下面是为每一个包拿到的处理结果
    private val _lock = Any()
    private val _sensorData = Array<Float?>(BluetoothDataProcessor.Companion.SENSOR_NUMBER){0f}
    private val _fingerData = Array<Float?>(BluetoothDataProcessor.Companion.SENSOR_NUMBER){0f}
    /**
     * Holds the previous packet's finger values; it starts at 0, so the first packet's differences
     * equal its own finger values.
     */
    private var _latestFdata = Array<Float?>(BluetoothDataProcessor.Companion.SENSOR_NUMBER){0f}
    private val _diffFdata = Array<Float?>(BluetoothDataProcessor.Companion.SENSOR_NUMBER){0f}

    // 校准数据，每个包到达时更新
    private val _currentCalibrateData_min = Array<Float?>(5){0f}
    private val _currentCalibrateData_max = Array<Float?>(5){0f}


    /**
     * Clamps (value - min) to the range [0, max - min] and scales it to [0, MAXANGLE]; with min 1,
     * max 3 and value 2 the result is MAXANGLE / 2, and a value below min gives 0. Sensors whose
     * bit is clear keep their previous finger value.
     */
    private fun calcFingersValue(
        onlineFlag: Int,
        data : Array<Float?>,
        fingers: Array<Float?>,
        minVal: Array<Float?>,
        maxVal: Array<Float?>
    )
    {
        // 遍历每个在线的传感器，计算对应的手指宏观弯曲程度
        for(sIdx in 0 until BluetoothDataProcessor.Companion.SENSOR_NUMBER){
            // Bit sIdx of the flag marks sensor sIdx as online; a flag of 0b00101 processes only
            // sensors 0 and 2.
            if((onlineFlag and (1 shl sIdx)) == 0){continue}

            val curValue = data[sIdx]
            val start = minVal!![sIdx]
            val end = maxVal!![sIdx]
            fingers[sIdx] = (minOf(max(curValue!! - start!!, 0.0f), end!!-start)).toFloat() * BluetoothDataProcessor.Companion.MAXANGLE / (end!!-start)
        }
    }

    // 蓝牙数据回调：计算手指角度并分发负载数据
    val processorCallback: CallbackDataProcessor = object:CallbackDataProcessor{
        override fun onPayloadDataArrived(data: DataForGlove) {
            // 监控源数据
            RtUI.monitorGloveData(data)

            // 没有数据处理句柄时不做数据处理
            if(_payloadDataArrivedHandler == null) {
                return
            }
            Log.cover({
                // The shared arrays are overwritten on every packet; the lock keeps one packet's
                // read-compute-update sequence from interleaving with another's.
                synchronized(_lock){
                    var roll = 0f
                    var pitch = 0f
                    var yaw = 0f
                    // The triple is destructured as pitch, yaw, roll, so the mapping follows the
                    // component order of computeEulerValues.
                    val (p, y, r) = Tools.computeEulerValues(data.q0, data.q1, data.q2, data.q3)
                    roll = r
                    pitch = p
                    yaw = y

                    _sensorData!![0] = data.f1
                    _sensorData!![1] = data.f2
                    _sensorData!![2] = data.f3
                    _sensorData!![3] = data.f4
                    _sensorData!![4] = data.f5

                    _currentCalibrateData_min[0] = data.min_f1
                    _currentCalibrateData_min[1] = data.min_f2
                    _currentCalibrateData_min[2] = data.min_f3
                    _currentCalibrateData_min[3] = data.min_f4
                    _currentCalibrateData_min[4] = data.min_f5

                    _currentCalibrateData_max[0] = data.max_f1
                    _currentCalibrateData_max[1] = data.max_f2
                    _currentCalibrateData_max[2] = data.max_f3
                    _currentCalibrateData_max[3] = data.max_f4
                    _currentCalibrateData_max[4] = data.max_f5

                    // The packet's onlineCount field is passed as the bit mask of online sensors.
                    calcFingersValue(data.onlineCount, _sensorData!!, _fingerData!!, _currentCalibrateData_min!!, _currentCalibrateData_max!!)

                    // The difference is taken before the latest value is overwritten; a previous
                    // value of 30 and a current value of 45 give 15.
                    for(idx in _fingerData!!.indices){
                        _diffFdata!![idx] = abs(_fingerData!![idx]!!.minus(_latestFdata!![idx]!!))
                        // set latest data
                        _latestFdata!![idx] = _fingerData!![idx]
                    }

                    // caliFlag carries onlineCount and the so* angles are fixed at 0. soMaxF is
                    // the largest per-finger change; differences of 2, 15, 0, 4 and 1 give 15.
                    _payloadDataArrivedHandler?.invoke(PayloadData(
                        timeStamp = data.timeStamp,
                        caliFlag = data.onlineCount,
                        voltageF1 = data.f1,
                        voltageF2 = data.f2,
                        voltageF3 = data.f3,
                        voltageF4 = data.f4,
                        voltageF5 = data.f5,
                        calibrationF1 = _fingerData!![0]!!,
                        calibrationF2 = _fingerData!![1]!!,
                        calibrationF3 = _fingerData!![2]!!,
                        calibrationF4 = _fingerData!![3]!!,
                        calibrationF5 = _fingerData!![4]!!,
                        orgQ0 = data.q0,
                        orgQ1 = data.q1,
                        orgQ2 = data.q2,
                        orgQ3 = data.q3,
                        roll = roll,
                        pitch = pitch,
                        yaw = yaw,
                        soYaw = 0f,
                        soPitch = 0f,
                        soRoll = 0f,
                        soMaxF = _diffFdata!!.filterNotNull().maxOrNull()!!,
                        battery = data.battery
                    ))
                }
            })
        }


    }

    fun configConnection(conn: BluetoothConnection) {
        connection = conn
    }

    fun configProcessor(p: BluetoothDataProcessor) {
        processor = p
    }

    /**
     * Assigning a new handler replaces any earlier one; only one handler receives payloads at a
     * time.
     */
    fun configPayloadDataArrivedHandler(handler: ((PayloadData) -> Unit)?) {
        _payloadDataArrivedHandler = handler

        // 如果配置的处理器是空，则使用默认的识别器处理句柄
        if (handler == null) {
            _payloadDataArrivedHandler = Rt.recognizerHelper.defaultArrivedPayloadDataHandler
        }
    }
}
