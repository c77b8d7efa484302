package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

/**
 * Result of reading a device's signal strength, delivered on the main thread.
 */
public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
