package com.norverio.connection.ble.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found by the connect flow.
 */
public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device.getAddress();
    }
}
