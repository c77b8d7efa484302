package com.norverio.connection.ble.bean;

/**
 * The connected device as the connect flow loads it: its SN and how it is connected.
 */
public class DeviceBean {

    private String SN;
    private String connectType;

    public DeviceBean(String SN, String connectType) {
        this.SN = SN;
        this.connectType = connectType;
    }

    public String getSN() {
        return SN;
    }

    public String getConnectType() {
        return connectType;
    }
}
