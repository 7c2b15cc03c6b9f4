/*
 * Holds the enums of the connection state machine and the process-wide BleService. init takes the
 * binder from a service connection and registers one BleCallBack that passes each event with its
 * address on to CallbackBluetoothService. Until init has run, service is unset, so send and every
 * user of service throw.
 */
package com.garnevo.glove.lib.bluetooth

import android.app.Service
import android.bluetooth.BluetoothGattCharacteristic
import android.os.IBinder
import com.ble.ble.BleCallBack
import com.ble.ble.BleService

/**
 * Holds the bound BleService and passes its events, keyed by device address, to the app's
 * CallbackBluetoothService. The connection state of each address is kept by ConnectionManager.
 */
class BluetoothConnectionManagement {

    companion object {
        /**
         * Commands named Request come from the app, and those named Info report what the BLE
         * service saw.
         */
        enum class Command {
            RequestConnect,
            RequestDisconnect,
            InfoConnected,
            InfoDisconnected,
            InfoConnectTimeout,
            InfoConnectError
        }

        /**
         * The states a connection moves through; the transitions themselves live in
         * ConnectionManager.
         */
        enum class State {
            Init,
            Connecting,
            Connected,
            Disconnecting
        }

        /**
         * What a transition asks to be done.
         */
        enum class Action {
            None,
            Connect,
            Disconnect
        }

        /**
         * The class the app binds to in order to get the binder passed to init.
         */
        val serviceClass: Class<out Service> = BleService::class.java

        /**
         * lateinit: reading it before init throws UninitializedPropertyAccessException. Only init
         * can assign it.
         */
        lateinit var service: BleService
            private set

        fun init(service: IBinder?, callback: CallbackBluetoothService) {
            // The binder must be a BleService.LocalBinder or the cast throws; each callback
            // forwards only the address and its data, unchanged.
            this.service = (service as BleService.LocalBinder).getService(object : BleCallBack {
                override fun onConnected(address: String) = callback.onConnected(address)

                override fun onConnectTimeout(address: String) = callback.onConnectTimeout(address)

                override fun onDisconnected(address: String) = callback.onDisconnected(address)

                override fun onServicesDiscovered(address: String) = callback.onServicesDiscovered(address)

                override fun onCharacteristicChanged(address: String, characteristic: BluetoothGattCharacteristic) =
                    callback.onCharacteristicChanged(address, characteristic)

                override fun onMtuChanged(address: String, mtu: Int, status: Int) = callback.onMtuChanged(address, mtu, status)
            })
        }

        fun send(address: String, data: ByteArray) {
            // The data goes to the device with this address through BleService, outside any state
            // check made here.
            service.send(address, data)
        }
    }
}
