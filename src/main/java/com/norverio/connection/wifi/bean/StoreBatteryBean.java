/*
 * Holds one set of battery parameters decoded from a hex-character frame. The values live in a
 * lazily created shared instance, so what setBatteryParam writes can be read anywhere through
 * getInstance. setBatteryParam cuts twelve four-character fields from fixed offsets between 6 and
 * 53 and converts each with LocalUtils.unit16TO10_int. It passes the voltages and current limits
 * through set1PointData as well, then stores and logs each result. The getters and setters read
 * and overwrite the same fields directly.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class StoreBatteryBean {

    private static StoreBatteryBean storeBatteryBean = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one set of fields.
     */
    public static StoreBatteryBean getInstance() {
        if (storeBatteryBean == null) {
            storeBatteryBean = new StoreBatteryBean();
        }
        return storeBatteryBean;
    }

    /**
    * 电池类型
     */
    private String BatType;

    /**
    电池容量
     */
    private String BatCapcity;

    /**
    电池保护低压
     */
    private String BatProtLow;
    /**
    电池低压
     */
    private String BatLowVolt;

    /**
    电池放电深度
     */
    private String BatDisDepth;


    /**
     *电池浮充电压
     */
    private String BatFloatVolt;

    /**
     * 电池浮充时间
     */
    private String BatFloatTime;

    /**
     * 电池最大充电电流
     */
    private String BatChgCurrLimit;

    /**
     * 电池最大放电电流
     */
    private String BatDisCurrLimit;

    /**
     * 电池自动唤醒使能
     */
    private String BatAutoWakeEn;

    /**
    电池保护高压
     */
    private String BatProtHigh;

    /**
    电池开路电压
     */
    private String BatOpenVolt;

    /**
     * The frame must hold at least 54 characters. Nothing catches a
     * StringIndexOutOfBoundsException, so a short frame throws partway, after the fields before
     * the failing offset have already been overwritten.
     */
    public void setBatteryParam(String batteryParam){
        // Characters 4-5 are only logged; they are not stored or used to check the frame size.
        AppLog.d("StoreBatteryBean,BatParam1 length: "
        +LocalUtils.unit16TO10_int(batteryParam.substring(4,6)));

        //电池类型
        BatType = LocalUtils.unit16TO10_int(batteryParam.substring(6,10));
        AppLog.d("StoreBatteryBean,BatType: "
                + BatType);
        //电池容量
        BatCapcity = LocalUtils.unit16TO10_int(batteryParam.substring(10,14));
        // Fields follow frame order, not declaration order: protection high at 14-17 comes before
        // protection low at 18-21 and open-circuit voltage at 22-25.
        AppLog.d("StoreBatteryBean,BatCapcity: "
                + BatCapcity);

        //电池保护高压
        BatProtHigh = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(14,18)));
        AppLog.d("StoreBatteryBean,BatProtHigh: "
                + BatProtHigh);


        //电池保护低压
        BatProtLow = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(18,22)));
        AppLog.d("StoreBatteryBean,BatProtLow: "
                + BatProtLow);

        //电池开路电压
        BatOpenVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(22,26)));
        AppLog.d("StoreBatteryBean,BatOpenVolt: "
                + BatOpenVolt);

        //电池低压
        // The voltages and both current limits go through set1PointData after conversion. Type,
        // capacity, depth, float time and auto-wake stay as plain converted values.
        BatLowVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(26,30)));
        AppLog.d("StoreBatteryBean,BatLowVolt: "
                + BatLowVolt);


        //电池放电深度
        BatDisDepth = LocalUtils.unit16TO10_int(batteryParam.substring(30,34));
        // Each field is four characters and the fields are back to back, so changing one width or
        // adding a field shifts every later offset.
        AppLog.d("StoreBatteryBean,BatDisDepth: "
                + BatDisDepth);

        //电池浮充电压
        BatFloatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(34,38)));
        AppLog.d("StoreBatteryBean,BatFloatVolt: "
                + BatFloatVolt);

        //电池浮充时间
        BatFloatTime = LocalUtils.unit16TO10_int(batteryParam.substring(38,42));
        AppLog.d("StoreBatteryBean,BatFloatTime: "
                + BatFloatTime);

        //电池最大充电电流
        BatChgCurrLimit = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(42,46)));
        AppLog.d("StoreBatteryBean,BatChgCurrLimit: "
                + BatChgCurrLimit);

        //电池最大放电电流
        BatDisCurrLimit = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(batteryParam.substring(46,50)));
        AppLog.d("StoreBatteryBean,BatDisCurrLimit: "
                + BatDisCurrLimit);

        //电池自动唤醒使能
        BatAutoWakeEn = LocalUtils.unit16TO10_int(batteryParam.substring(50,54));
        // Auto-wake is the last field read and ends at character 53; anything after it in the
        // frame is ignored.
        AppLog.d("StoreBatteryBean,BatAutoWakeEn: "
                + BatAutoWakeEn);
    }

    /**
     * Each getter returns null until setBatteryParam or the matching setter has run, since the
     * fields start unset.
     */
    public String getBatType() {
        return BatType;
    }

    /**
     * The setters store the text exactly as passed, with none of the conversion or scaling that
     * setBatteryParam applies.
     */
    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public void setBatLowVolt(String batLowVolt) {
        BatLowVolt = batLowVolt;
    }

    public String getBatDisDepth() {
        return BatDisDepth;
    }

    public void setBatDisDepth(String batDisDepth) {
        BatDisDepth = batDisDepth;
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public void setBatFloatVolt(String batFloatVolt) {
        BatFloatVolt = batFloatVolt;
    }

    public String getBatFloatTime() {
        return BatFloatTime;
    }

    public void setBatFloatTime(String batFloatTime) {
        BatFloatTime = batFloatTime;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public void setBatChgCurrLimit(String batChgCurrLimit) {
        BatChgCurrLimit = batChgCurrLimit;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public void setBatDisCurrLimit(String batDisCurrLimit) {
        BatDisCurrLimit = batDisCurrLimit;
    }

    public String getBatAutoWakeEn() {
        return BatAutoWakeEn;
    }

    public void setBatAutoWakeEn(String batAutoWakeEn) {
        BatAutoWakeEn = batAutoWakeEn;
    }

    public String getBatProtHigh() {
        return BatProtHigh;
    }

    public void setBatProtHigh(String batProtHigh) {
        BatProtHigh = batProtHigh;
    }

    public String getBatOpenVolt() {
        return BatOpenVolt;
    }

    public void setBatOpenVolt(String batOpenVolt) {
        BatOpenVolt = batOpenVolt;
    }
}
