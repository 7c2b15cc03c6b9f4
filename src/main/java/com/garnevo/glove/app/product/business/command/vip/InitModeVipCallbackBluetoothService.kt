/*
 * Routes the VIP init mode's Bluetooth callbacks into the app's shared runtime objects.
 * Connection, timeout, error and disconnect events are moved onto a global IO coroutine before
 * they touch shared state. Characteristic changes go straight to the channel processor on the
 * calling thread. A disconnect clears the connected flag, tells the connection handler and every
 * informer, then resets glove data errors.
 */
package com.garnevo.glove.app.product.business.command.vip

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import com.garnevo.glove.lib.bluetooth.CallbackBluetoothService

class InitModeVipCallbackBluetoothService : CallbackBluetoothService() {

    override fun onConnected(address: String) {
        Log.e("connected", address)
        RtCoroutine.runWithinGlobalIO { handleConnected(address) }
    }

    override fun onConnectTimeout(address: String) {
        RtCoroutine.runWithinGlobalIO { handleConnectTimeout(address) }
    }

    override fun onConnectionError(address: String) {
        RtCoroutine.runWithinGlobalIO { handleConnectionError(address) }
    }

    override fun onDisconnected(address: String) {
        RtCoroutine.runWithinGlobalIO {
            RtBluetooth.bluetoothConnected = false
            RtBluetooth.channelHandler.connection?.tell(address, BluetoothConnectionManagement.Companion.Command.InfoDisconnected)
            // map is used only for its side effect, so each registered informer gets
            // onDisconnected in list order and the built list is thrown away.
            RtBluetooth._connectionInformers.map { it.onDisconnected(address) }
            RtUI.resetGloveDataError()
        }
    }


    override fun onCharacteristicChanged(address: String, characteristic: BluetoothGattCharacteristic) {
        // The raw notification bytes are processed here without a coroutine hop, so they reach the
        // processor in arrival order.
        RtBluetooth.channelHandler.processor.process(characteristic.value as ByteArray)
    }

    override fun onServicesDiscovered(address: String) {}

    override fun onConnectionErrorEnableNotification(address: String) {
        // The message says that configuring data notifications failed for this address.
        Rt.report("地址 $address 配置数据通知失败")
    }

    override fun onMtuChanged(address: String, mtu: Int, status: Int) {}

}
