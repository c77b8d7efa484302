package com.norverio.connection.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.bean.BleDevice;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.exception.BleException;

import java.util.HashMap;
import java.util.Map;

/**
 * The Bluetooth stack of the SDK over android.bluetooth: the GATT connection of each device and the
 * requests waiting for their answer. Bluetooth type 0 is a local session on this phone. Answers reach
 * their callbacks on the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleRssiCallback> rssiCallbacks = new HashMap<>();
    private int bleType;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            String mac = gatt.getDevice().getAddress();
            mainHandler.post(() -> {
                BleRssiCallback callback = rssiCallbacks.remove(mac);
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onRssiSuccess(rssi);
                } else {
                    callback.onRssiFailure(new BleException(status, "read rssi failed"));
                }
            });
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public int getBleType() {
        return bleType;
    }

    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    /** Opens the GATT connection of a device; the connect flow calls it. */
    public void connect(Context context, BleDevice bleDevice) {
        gatts.put(bleDevice.getMac(), bleDevice.getDevice().connectGatt(context, false, gattCallback));
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        BluetoothGatt gatt = gatts.get(bleDevice.getMac());
        if (gatt != null && gatt.readRemoteRssi()) {
            rssiCallbacks.put(bleDevice.getMac(), callback);
        } else {
            mainHandler.post(() -> callback.onRssiFailure(new BleException(-1, "gatt readRemoteRssi fail")));
        }
    }

    /** Stops the running Bluetooth task: requests still waiting for an answer are dropped. */
    public void stopTask() {
        rssiCallbacks.clear();
    }

    /** Drops the callbacks waiting on one device. */
    public void clearCharacterCallback(BleDevice bleDevice) {
        rssiCallbacks.remove(bleDevice.getMac());
    }

    public void disconnectAllDevice() {
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
            gatt.close();
        }
        gatts.clear();
    }
}
