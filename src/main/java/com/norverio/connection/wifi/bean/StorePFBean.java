/*
 * Holds a power limit, a reactive mode and a reactive value decoded from one hex response frame,
 * plus default bounds kept as strings. setPFData reads three four-character slices and passes each
 * through LocalUtils.unit16TO10_int, with a further LocalUtils formatting call for two of them.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class StorePFBean {

    /**
     *  0.0-100.0%
     */
    private String PowerLimited;

    private String ReactiveMode;

    private String ReactiveValue;

    /**
     * The bounds are plain strings; setPFData neither reads them nor checks decoded values against
     * them.
     */
    private String PowerLimitedMin = "0";
    private String PowerLimitedMax = "100";
    private String ReactiveValueMin = "-0.99";
    /**
     * Holds two ranges as text rather than a single number, so it cannot be parsed as one value.
     */
    private String ReactiveValueMax = "-0.8, 0.8~1.0";


    public void setPFData(String rcvMsgData) {
        // The frame needs at least eighteen characters or substring throws; characters 6-10, 10-14
        // and 14-18 hold the power limit, reactive mode and reactive value.
        PowerLimited = LocalUtils.unit16TO10_int(rcvMsgData.substring(6, 10));
        // The converted string is then passed to set2PointData, the reactive value goes to
        // set3PointData, and the mode is stored without further formatting.
        PowerLimited = LocalUtils.set2PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);

        ReactiveMode = LocalUtils.unit16TO10_int(rcvMsgData.substring(10, 14));
        AppLog.d("ReactiveMode: " + ReactiveMode);

        ReactiveValue = LocalUtils.unit16TO10_int(rcvMsgData.substring(14, 18));
        ReactiveValue = LocalUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);

    }


    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }

    public String getPowerLimitedMin() {
        return PowerLimitedMin;
    }

    public void setPowerLimitedMin(String powerLimitedMin) {
        PowerLimitedMin = powerLimitedMin;
    }

    public String getPowerLimitedMax() {
        return PowerLimitedMax;
    }

    public void setPowerLimitedMax(String powerLimitedMax) {
        PowerLimitedMax = powerLimitedMax;
    }

    public String getReactiveValueMin() {
        return ReactiveValueMin;
    }

    public void setReactiveValueMin(String reactiveValueMin) {
        ReactiveValueMin = reactiveValueMin;
    }

    public String getReactiveValueMax() {
        return ReactiveValueMax;
    }

    public void setReactiveValueMax(String reactiveValueMax) {
        ReactiveValueMax = reactiveValueMax;
    }
}
