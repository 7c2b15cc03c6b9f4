/*
 * Base class of empty hooks for per-device connection events, each identified by address; a
 * subclass overrides only the events it needs and the rest do nothing.
 */
package com.garnevo.glove.lib.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

open class CallbackBluetoothService {

    open fun onConnected(address: String) {

    }

    open fun onDisconnected(address: String){

    }

    open fun onConnectTimeout(address: String) {

    }

    open fun onConnectionError(address: String) {

    }
    open fun onConnectionErrorEnableNotification(address: String) {

    }

    open fun onCharacteristicChanged(address: String, characteristic: BluetoothGattCharacteristic) {

    }

    open fun onServicesDiscovered(address: String) {

    }

    open fun onMtuChanged(address: String, mtu: Int, status: Int) {

    }
}
