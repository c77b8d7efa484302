package com.norverio.connection.ble.activity;

import com.norverio.connection.ble.bean.BleDeviceInfo;
import com.norverio.connection.ble.bean.DeviceBean;

/**
 * State of the current Bluetooth session, filled by the connect flow: the loaded device bean (grid for
 * device types 2, 3 and 6, AC for 4, store for 5), the device info and the go-to type (1 cloud menu,
 * 2 local menu, 3 local menu without the feature data item).
 */
public class BleDataManager {

    private static final BleDataManager INSTANCE = new BleDataManager();

    private DeviceBean gridDeviceBean;
    private DeviceBean acDeviceBean;
    private DeviceBean storeDeviceBean;
    private BleDeviceInfo bleDeviceInfo;
    private int gotoType;

    public static BleDataManager getInstance() {
        return INSTANCE;
    }

    public DeviceBean getGridDeviceBean() {
        return gridDeviceBean;
    }

    public void setGridDeviceBean(DeviceBean gridDeviceBean) {
        this.gridDeviceBean = gridDeviceBean;
    }

    public DeviceBean getAcDeviceBean() {
        return acDeviceBean;
    }

    public void setAcDeviceBean(DeviceBean acDeviceBean) {
        this.acDeviceBean = acDeviceBean;
    }

    public DeviceBean getStoreDeviceBean() {
        return storeDeviceBean;
    }

    public void setStoreDeviceBean(DeviceBean storeDeviceBean) {
        this.storeDeviceBean = storeDeviceBean;
    }

    public BleDeviceInfo getBleDeviceInfo() {
        return bleDeviceInfo;
    }

    public void setBleDeviceInfo(BleDeviceInfo bleDeviceInfo) {
        this.bleDeviceInfo = bleDeviceInfo;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Ends the session's data: the device beans are unloaded and the go-to type reset. The device info
     * stays readable, as the caller still clears that device's callbacks after logout; the next
     * connection replaces it.
     */
    public void logout() {
        gridDeviceBean = null;
        acDeviceBean = null;
        storeDeviceBean = null;
        gotoType = 0;
    }
}
