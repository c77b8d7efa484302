package com.norverio.connection.utils;

/**
 * Type of the connected device, set by the connect flow: 2, 3 and 6 grid inverters, 4 AC, 5 store;
 * Store H2 is a variant of the store device.
 */
public class DeviceTypeUtil {

    private static int deviceType;
    private static boolean storeH2;

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int deviceType) {
        DeviceTypeUtil.deviceType = deviceType;
    }

    public static boolean isStoreH2() {
        return storeH2;
    }

    public static void setStoreH2(boolean storeH2) {
        DeviceTypeUtil.storeH2 = storeH2;
    }
}
