package com.norverio.connection.ble.exception;

/**
 * A Bluetooth error: a GATT status code (or -1 when the request could not be sent) and its description.
 */
public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
