package com.norverio.connection.ble.bean;

/**
 * The connected Bluetooth device and the safety standard (grid code) it reports, e.g. "AS4777-A".
 */
public class BleDeviceInfo {

    private final BleDevice bleDevice;
    private final String safeType;

    public BleDeviceInfo(BleDevice bleDevice, String safeType) {
        this.bleDevice = bleDevice;
        this.safeType = safeType;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getSafeType() {
        return safeType;
    }
}
