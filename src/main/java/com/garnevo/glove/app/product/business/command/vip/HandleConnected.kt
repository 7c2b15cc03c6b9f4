/*
 * Marks a device as connected by storing its address in memory and local storage. It then notifies
 * the connection layer and every registered listener, requests an MTU of 50, and queues a short
 * vibration.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.DeviceHelper
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

import kotlinx.coroutines.delay

/**
 * 连接已建立：更新蓝牙状态、记录地址、通知观察者与连接管理层，协商 MTU。
 * 若连接标志仍为 true，延迟 2 秒后震动提示。
 */
internal fun handleConnected(address: String) {
    RtBluetooth.bluetoothConnected = true
    RtBluetooth.latestDeivceAddress = address
    Rt.localDataManager.setLatestDeviceAddress(address)
    RtBluetooth.channelHandler.connection?.tell(
        address,
        BluetoothConnectionManagement.Companion.Command.InfoConnected
    )
    RtBluetooth._connectionInformers.map { it.onConnected(address) }
    RtBluetooth.channelHandler.connection?.requestMtu(address, 50)
    // The flag is read only after the listener callbacks have run, so the vibration depends on its
    // state at that point.
    if (RtBluetooth.bluetoothConnected) {
        RtCoroutine.runWithinGlobalUI {
            // The vibration runs 2000 ms later on the UI coroutine without checking the connection
            // flag again.
            delay(2000)
            DeviceHelper.vibrate(DeviceHelper.VibrateType.OneTimeShort)
        }
    }
}
