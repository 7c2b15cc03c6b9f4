/*
 * Runs a legacy LE scan on the default Bluetooth adapter: create() refuses a disabled adapter,
 * setNewDeviceCallback registers the listener, and startScan/stopScan hand one shared inner
 * callback to the adapter, which forwards each result that has a non-null name and address. The
 * listener field is lateinit, so it must be set before the first result arrives.
 */
package com.garnevo.glove.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

class BluetoothScanner private constructor() {


    private lateinit var _bluetoothAdapter: BluetoothAdapter


    /**
     * Passing this same instance to both calls lets stopLeScan cancel the scan that startLeScan
     * began.
     */
    private val _scanCallback = ScanCallback()
    private lateinit var _newDeviceCallback: NewDeviceCallback

    companion object {

        fun create(): BluetoothScanner {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            if (!bluetoothAdapter.isEnabled) {
                throw Exception("未开启蓝牙");
            }

            val scanner = BluetoothScanner()
            scanner._bluetoothAdapter = bluetoothAdapter

            return scanner
        }

    }

    fun setNewDeviceCallback(newDeviceCallback: NewDeviceCallback) {
        _newDeviceCallback = newDeviceCallback
    }

    fun startScan() {
        _bluetoothAdapter.startLeScan(_scanCallback)
    }

    fun stopScan() {
        _bluetoothAdapter.stopLeScan(_scanCallback)
    }

    inner class ScanCallback : BluetoothAdapter.LeScanCallback {
        override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
            if (device == null || device.name == null || device.address == null) {
                return
            }

            _newDeviceCallback.callback(device.name, device.address)
        }

    }

    open class NewDeviceCallback {

        open fun callback(name: String, address: String) {

        }
    }

}
