// Stand-in for the glove's Bluetooth SDK (com.ble): the bound service that talks to gloves.
// Every valid address is a glove in reach unless setReachable(address, false); connect and
// disconnect report on a service thread. The glove sends what a run or test feeds it (feed; frame
// builds one sensor frame in the glove's byte format); what the app writes to it is kept in written.
package com.ble.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleService extends Service {
    private static final UUID DATA_CHARACTERISTIC = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    private static final Set<String> UNREACHABLE = ConcurrentHashMap.newKeySet();
    private static volatile BleService bound;

    /** Everything the app wrote to a glove, in order. */
    public static final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final ExecutorService events = Executors.newSingleThreadExecutor();
    private volatile BleCallBack callback;

    public class LocalBinder extends Binder {
        public BleService getService(BleCallBack callBack) {
            callback = callBack;
            bound = BleService.this;
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        if (bound == this) bound = null;
        events.shutdownNow();
        super.onDestroy();
    }

    public static void setReachable(String address, boolean reachable) {
        if (reachable) UNREACHABLE.remove(address);
        else UNREACHABLE.add(address);
    }

    public boolean connect(final String address, boolean autoReconnect) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return false;
        events.execute(() -> {
            if (UNREACHABLE.contains(address)) {
                callback.onConnectTimeout(address);
            } else if (connected.add(address)) {
                callback.onConnected(address);
                callback.onServicesDiscovered(address);
            }
        });
        return true;
    }

    public void disconnect(final String address) {
        events.execute(() -> {
            if (connected.remove(address)) callback.onDisconnected(address);
        });
    }

    public boolean send(String address, byte[] data) {
        if (!connected.contains(address)) return false;
        written.add(data.clone());
        return true;
    }

    public boolean requestMtu(final String address, final int mtu) {
        if (!connected.contains(address)) return false;
        events.execute(() -> callback.onMtuChanged(address, mtu, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    /** The connected glove at address notifies these bytes; delivered on the calling thread. */
    public static boolean feed(String address, byte[] bytes) {
        BleService service = bound;
        if (service == null || !service.connected.contains(address)) return false;
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(DATA_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(bytes);
        service.callback.onCharacteristicChanged(address, characteristic);
        return true;
    }

    /**
     * One sensor frame: 3 begin bytes ('[' left hand, '<' right hand), valid-sensor flags (2 bytes),
     * timestamp (3), five bend values (2 each, units of 0.00068359374), their minimums and maximums
     * (1 each, units of 0.010980392), quaternion w,x,y,z (2 each: sign bit, hundreds, units of
     * 0.0001), the battery byte and 3 end bytes (']' or '>'); all big-endian.
     */
    public static byte[] frame(boolean rightHand, int validFlags, int timestamp, float[] bends, float[] minimums,
                               float[] maximums, float[] quaternion, int battery) {
        byte begin = (byte) (rightHand ? '<' : '[');
        byte end = (byte) (rightHand ? '>' : ']');
        byte[] f = new byte[40];
        f[0] = f[1] = f[2] = begin;
        f[3] = (byte) (validFlags >> 8);
        f[4] = (byte) validFlags;
        f[5] = (byte) (timestamp >> 16);
        f[6] = (byte) (timestamp >> 8);
        f[7] = (byte) timestamp;
        for (int i = 0; i < 5; i++) {
            int bend = Math.round(bends[i] / 0.00068359374f);
            f[8 + 2 * i] = (byte) (bend >> 8);
            f[9 + 2 * i] = (byte) bend;
            f[18 + i] = (byte) Math.round(minimums[i] / 0.010980392f);
            f[23 + i] = (byte) Math.round(maximums[i] / 0.010980392f);
        }
        for (int i = 0; i < 4; i++) {
            int part = Math.round(Math.abs(quaternion[i]) * 10000);
            f[28 + 2 * i] = (byte) ((quaternion[i] < 0 ? 0x80 : 0) | (part / 100));
            f[29 + 2 * i] = (byte) (part % 100);
        }
        f[36] = (byte) battery;
        f[37] = f[38] = f[39] = end;
        return f;
    }
}
