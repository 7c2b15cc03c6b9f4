/*
 * Sends three-byte command frames to the device address held in RtBluetooth.latestDeivceAddress:
 * two bytes of 60 followed by a sub-code. For example, vibrate(OneTimeLong) sends [60, 60, 11] and
 * calibrate sends [60, 60, 1].
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

object DeviceHelper {

    const val VIBRATE_SHORT_TIME_SUB_CODE: Byte = 10
    const val VIBRATE_LONG_TIME_SUB_CODE: Byte = 11
    const val VIBRATE_TWO_TIMES_SUB_CODE: Byte = 12
    const val VIBRATE_TURNOFF_SUB_CODE: Byte = 15
    const val CALIBRATE_REQUEST_SUB_CODE: Byte = 1

    /**
     * 震动
     *
     * @param vibrateType  震动类型
     */
    fun vibrate(vibrateType: VibrateType) {
        // The when covers every VibrateType, so adding an enum entry stops compilation until that
        // entry is given a sub-code.
        BluetoothConnectionManagement.send(
            RtBluetooth.latestDeivceAddress, byteArrayOf(60, 60,
            when(vibrateType) { VibrateType.OneTimeShort -> VIBRATE_SHORT_TIME_SUB_CODE
                VibrateType.OneTimeLong -> VIBRATE_LONG_TIME_SUB_CODE
                VibrateType.TwoTimesShort -> VIBRATE_TWO_TIMES_SUB_CODE
                VibrateType.TurnOff -> VIBRATE_TURNOFF_SUB_CODE })
        )
    }

    /**
     * main board发出校准指令
     */
    fun calibrate() = BluetoothConnectionManagement.send(RtBluetooth.latestDeivceAddress, byteArrayOf(60, 60, CALIBRATE_REQUEST_SUB_CODE))

    enum class VibrateType {
        OneTimeShort,
        OneTimeLong,
        TwoTimesShort,
        TurnOff
    }

}
