/*
 * Holds alarm records as plain get/set fields; only the nested record type is Serializable, so a
 * single alarm can go through Java serialization while the outer class cannot.
 */
package com.norverio.connection.ble.bean;

import java.io.Serializable;

/**
 * Alarm data of the device.
 */
public class GridDataBean {

    /**
     * One alarm: its code, its localised name and its time ("yyyy-MM-dd HH:mm:ss").
     */
    public static class BleErrorDataList implements Serializable {
        /**
         * Fixed, so serialized alarms stay readable while the fields keep their names and types.
         */
        private static final long serialVersionUID = 1L;

        private String ErrCode;
        private String ErrName;
        private String ErrorTime;

        public String getErrCode() {
            return ErrCode;
        }

        public void setErrCode(String ErrCode) {
            this.ErrCode = ErrCode;
        }

        public String getErrName() {
            return ErrName;
        }

        public void setErrName(String ErrName) {
            this.ErrName = ErrName;
        }

        public String getErrorTime() {
            return ErrorTime;
        }

        public void setErrorTime(String ErrorTime) {
            this.ErrorTime = ErrorTime;
        }
    }
}
