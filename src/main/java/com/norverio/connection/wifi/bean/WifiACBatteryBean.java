/*
 * Holds one shared set of battery settings decoded from hex-character frames and repackages them
 * for the expert battery response. setACBatParam1 and setACBatParam2 each cut fixed-position
 * slices from their own frame, pass each slice through LocalUtils conversions and store the
 * results as strings. getACPowerBattery then copies those strings, together with fixed literal Min
 * and Max bounds, into a single reused PowerBattery object. Parse both frames before reading
 * getACPowerBattery, since any field not yet parsed is passed on as null. clear() drops the shared
 * instance, so the next getInstance call starts from an empty object.
 */
package com.norverio.connection.wifi.bean;

import android.util.Log;

import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACBatteryBean {
    /**
     * Created lazily by getInstance and set back to null by clear().
     */
    public static WifiACBatteryBean wifiACBatteryBean;
    /**
     * The same object is filled on every getACPowerBattery call, so every returned list holds this
     * one instance. A later call overwrites the values that earlier callers still see.
     */
    ExpertBatteryResponse.PowerBattery powerBattery = new ExpertBatteryResponse.PowerBattery();
    String ACC_UserMode;
    String ACC_EPSEn;
    /**
     * Values are kept as the strings LocalUtils returns. BatProtHigh and BatOpenVolt are filled
     * only through their setters and never by frame parsing.
     */
    String BatType;//电池类型
    String BatCapcity;//bat  AH
    String BatProtHigh;
    String BatProtLow;
    String BatOpenVolt;
    String BatLowVolt;
    String BatDisDepth;//%
    String BatFloatVolt;
    String BatFloatTime;
    String BatChgCurrLimit;
    String BatDisCurrLimit;
    String ACC_BatSetSOC_H;//%
    String ACC_BatSetSOC_L;//%

    /**
     * Creates the instance on first use and returns that same object until clear() nulls the
     * static field.
     */
    public static WifiACBatteryBean getInstance() {
        if (wifiACBatteryBean == null) {
            wifiACBatteryBean = new WifiACBatteryBean();
        }
        return wifiACBatteryBean;
    }

    /**
     * Every field is a fixed 4-character slice, for example BatType from characters 6 to 9. The
     * frame must therefore hold at least 50 characters, or substring throws
     * StringIndexOutOfBoundsException; a null frame throws NullPointerException. Characters 4 to 5
     * are only logged and are not used to check the real length. Characters 14 to 17 and 22 to 25
     * are not read.
     */
    public void setACBatParam1(String ACBatParam1) {

        Log.d("WifiACBatteryBean", "ACBatParam1 length: " + LocalUtils.unit16TO10_int(ACBatParam1.substring(4, 6)));
        BatType = LocalUtils.unit16TO10_int(ACBatParam1.substring(6, 10));
        Log.d("WifiACBatteryBean", "BatType: " + BatType);
        BatCapcity = LocalUtils.unit16TO10_int(ACBatParam1.substring(10, 14));
        Log.d("WifiACBatteryBean", "BatCapcity: " + BatCapcity);
        // The protection, low-voltage, float-voltage and current-limit values get a second pass
        // through set1PointData. BatType, BatCapcity, BatDisDepth and BatFloatTime are stored
        // straight from the conversion.
        BatProtLow = LocalUtils.unit16TO10_int(ACBatParam1.substring(18, 22));
        BatProtLow = LocalUtils.set1PointData(BatProtLow);
        Log.d("WifiACBatteryBean", "BatProtLow: " + BatProtLow);
        BatLowVolt = LocalUtils.unit16TO10_int(ACBatParam1.substring(26, 30));
        BatLowVolt = LocalUtils.set1PointData(BatLowVolt);
        Log.d("WifiACBatteryBean", "BatLowVolt: " + BatLowVolt);
        BatDisDepth = LocalUtils.unit16TO10_int(ACBatParam1.substring(30, 34));
        Log.d("WifiACBatteryBean", "BatDisDepth: " + BatDisDepth);
        BatFloatVolt = LocalUtils.unit16TO10_int(ACBatParam1.substring(34, 38));
        BatFloatVolt = LocalUtils.set1PointData(BatFloatVolt);
        Log.d("WifiACBatteryBean", "BatFloatVolt: " + BatFloatVolt);
        BatFloatTime = LocalUtils.unit16TO10_int(ACBatParam1.substring(38, 42));
        Log.d("WifiACBatteryBean", "BatFloatTime: " + BatFloatTime);
        BatChgCurrLimit = LocalUtils.unit16TO10_int(ACBatParam1.substring(42, 46));
        BatChgCurrLimit = LocalUtils.set1PointData(BatChgCurrLimit);
        Log.d("WifiACBatteryBean", "BatChgCurrLimit: " + BatChgCurrLimit);
        BatDisCurrLimit = LocalUtils.unit16TO10_int(ACBatParam1.substring(46, 50));
        BatDisCurrLimit = LocalUtils.set1PointData(BatDisCurrLimit);
        Log.d("WifiACBatteryBean", "BatDisCurrLimit: " + BatDisCurrLimit);

    }

    /**
     * Reads four 4-character slices ending at character 22, so the frame needs at least 22
     * characters. None of these four values gets the set1PointData step.
     */
    public void setACBatParam2(String ACBatParam2) {

        Log.d("WifiACBatteryBean", "ACBatParam2 length: " + LocalUtils.unit16TO10_int(ACBatParam2.substring(4, 6)));
        ACC_UserMode = LocalUtils.unit16TO10_int(ACBatParam2.substring(6, 10));
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        ACC_EPSEn = LocalUtils.unit16TO10_int(ACBatParam2.substring(10, 14));
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);
        ACC_BatSetSOC_H = LocalUtils.unit16TO10_int(ACBatParam2.substring(14, 18));
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_H: " + ACC_BatSetSOC_H);
        ACC_BatSetSOC_L = LocalUtils.unit16TO10_int(ACBatParam2.substring(18, 22));
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_L: " + ACC_BatSetSOC_L);

    }

    /**
     * Returns a new one-element list on each call, but the element is always the shared
     * powerBattery field. BatDisDepth is read from the field directly while the others go through
     * getters that return the same fields, so the result is the same.
     */
    public List<ExpertBatteryResponse.PowerBattery> getACPowerBattery() {
        List<ExpertBatteryResponse.PowerBattery> powerBatteryList = new ArrayList<>();

        powerBattery.setBatTypeActuralvalue(getBatType());
        powerBattery.setBatCapcityActuralvalue(getBatCapcity());

        powerBattery.setBatFloatVoltActuralvalue(getBatFloatVolt());
        // Each Min and Max is a fixed literal sent beside the parsed value. They do not depend on
        // the frame and nothing here checks the value against them.
        powerBattery.setBatFloatVoltMin("48");
        powerBattery.setBatFloatVoltMax("58.8");

        powerBattery.setBatFloatTimeActuralvalue(getBatFloatTime());
        powerBattery.setBatFloatTimeMin("0");
        powerBattery.setBatFloatTimeMax("65535");

        powerBattery.setBatChgCurrLimitActuralvalue(getBatChgCurrLimit());
        powerBattery.setBatChgCurrLimitMin("5");
        powerBattery.setBatChgCurrLimitMax("60");

        powerBattery.setBatDisCurrLimitActuralvalue(getBatDisCurrLimit());
        powerBattery.setBatDisCurrLimitMin("5");
        powerBattery.setBatDisCurrLimitMax("60");

        powerBattery.setBatLowVoltActuralvalue(getBatLowVolt());
        powerBattery.setBatLowVoltMin("40");
        powerBattery.setBatLowVoltMax("48");

        powerBattery.setBatProtLowActuralvalue(getBatProtLow());
        powerBattery.setBatProtLowMin("40");
        powerBattery.setBatProtLowMax("52");

        powerBattery.setBatDisDepthActuralvalue(BatDisDepth);
        powerBattery.setBatDisDepthMin("20");
        powerBattery.setBatDisDepthMax("95");

        // The SOC pair comes from setACBatParam2, so it stays null unless that frame was parsed
        // first.
        powerBattery.setACC_BatSetSOC_H(getACC_BatSetSOC_H());
        powerBattery.setACC_BatSetSOC_H_Min("50");
        powerBattery.setACC_BatSetSOC_H_Max("100");

        powerBattery.setACC_BatSetSOC_L(getACC_BatSetSOC_L());
        powerBattery.setACC_BatSetSOC_L_Min("20");
        powerBattery.setACC_BatSetSOC_L_Max("70");

        powerBatteryList.add(powerBattery);
        return powerBatteryList;
    }


    /**
     * This nulls the static reference, so the next getInstance builds a fresh object with a new
     * PowerBattery. This old instance keeps its parsed strings, but its powerBattery becomes null,
     * so getACPowerBattery must not be called on it afterwards.
     */
    public void clear() {
        wifiACBatteryBean = null;
        powerBattery = null;
    }

    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    public String getBatType() {
        return BatType;
    }

    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    public String getBatProtHigh() {
        return BatProtHigh;
    }

    public void setBatProtHigh(String batProtHigh) {
        BatProtHigh = batProtHigh;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }

    public String getBatOpenVolt() {
        return BatOpenVolt;
    }

    public void setBatOpenVolt(String batOpenVolt) {
        BatOpenVolt = batOpenVolt;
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

    public String getACC_BatSetSOC_H() {
        return ACC_BatSetSOC_H;
    }

    public void setACC_BatSetSOC_H(String ACC_BatSetSOC_H) {
        this.ACC_BatSetSOC_H = ACC_BatSetSOC_H;
    }

    public String getACC_BatSetSOC_L() {
        return ACC_BatSetSOC_L;
    }

    public void setACC_BatSetSOC_L(String ACC_BatSetSOC_L) {
        this.ACC_BatSetSOC_L = ACC_BatSetSOC_L;
    }
}
