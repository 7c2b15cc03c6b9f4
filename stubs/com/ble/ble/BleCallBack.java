// Stand-in for the glove's Bluetooth SDK (com.ble): events of BleService, keyed by device address.
package com.ble.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public interface BleCallBack {
    void onConnected(String address);

    void onConnectTimeout(String address);

    void onDisconnected(String address);

    void onServicesDiscovered(String address);

    void onCharacteristicChanged(String address, BluetoothGattCharacteristic characteristic);

    void onMtuChanged(String address, int mtu, int status);
}
