/*
 * Holds one shared set of inverter protection settings decoded from a hex reply, with a preset
 * minimum and maximum for each. setStoreFeaturePower slices four 4-character fields after the
 * 6-character header. It stores their unit16TO10_int results without set2PointData formatting. The
 * bound fields start from constant defaults and change only through their setters. getInstance
 * creates the shared instance on first use.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class WifiStoreFeaturePowerBean {
    //功能设置
    String FunMask;

    //DCI
    String DCIMax;
    /**
     * These bounds are preset strings and nothing in this class compares parsed values with them;
     * callers read them through the getters.
     */
    String DCIMaxMin = "0";//最小值
    String DCIMaxMax = "1000";//最大值

    //GFCI
    String GFCIMax;
    String GFCIMaxMin = "0";//最小值
    String GFCIMaxMax = "300";//最大值

    //ReConnTime
    String ReConnTime;
    String ReConnTimeMin = "5";
    String ReConnTimeMax = "600";

    //ErrClrTime
    String ErrClrTime;
    String ErrClrTimeMin = "0";
    String ErrClrTimeMax = "65535";

    /**
     * Created on the first getInstance call; being public and static, it can also be replaced
     * directly, and later getInstance callers share the replacement.
     */
    public static WifiStoreFeaturePowerBean wifiStoreFeaturePowerBean;

    public static WifiStoreFeaturePowerBean getInstance(){
        if (wifiStoreFeaturePowerBean==null)
            wifiStoreFeaturePowerBean = new WifiStoreFeaturePowerBean();
        return wifiStoreFeaturePowerBean;
    }

    /**
     * Slices DCIMax at [6,10), GFCIMax at [10,14), ReConnTime at [42,46) and ErrClrTime at
     * [46,50), skipping characters 14 to 42 and leaving FunMask untouched. With no try/catch, a
     * reply under 50 characters throws StringIndexOutOfBoundsException to the caller after the
     * earlier fields are already overwritten.
     */
    public void setStoreFeaturePower(String data){
        DCIMax=LocalUtils.unit16TO10_int(data.substring(
                4 + 2, 4 + 2 + 4));
        AppLog.d("DCIMax: "+DCIMax);
        GFCIMax = LocalUtils.unit16TO10_int(data.substring(
                4 + 2 + 4, 4 + 2 + 4 + 4));
        AppLog.d("GFCIMax: "+GFCIMax);
        ReConnTime=LocalUtils.unit16TO10_int(data.substring(
                4 + 2 + 36, 4 + 2 + 36 + 4));
        AppLog.d("ReConnTime: "+ReConnTime);
        ErrClrTime=LocalUtils.unit16TO10_int(data.substring(
                4+2+40,4+2+40+4));
        AppLog.d("ErrClrTime: "+ErrClrTime);
    }

    /**
     * Set only through setFunMask, since the parser never assigns it, so it stays null until that
     * setter runs.
     */
    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public void setDCIMax(String dCIMax) {
        DCIMax = dCIMax;
    }

    public String getDCIMaxMin() {
        return DCIMaxMin;
    }

    public void setDCIMaxMin(String dCIMaxMin) {
        DCIMaxMin = dCIMaxMin;
    }

    public String getDCIMaxMax() {
        return DCIMaxMax;
    }

    public void setDCIMaxMax(String dCIMaxMax) {
        DCIMaxMax = dCIMaxMax;
    }

    public String getGFCIMax() {
        return GFCIMax;
    }

    public void setGFCIMax(String gFCIMax) {
        GFCIMax = gFCIMax;
    }

    public String getGFCIMaxMin() {
        return GFCIMaxMin;
    }

    public void setGFCIMaxMin(String gFCIMaxMin) {
        GFCIMaxMin = gFCIMaxMin;
    }

    public String getGFCIMaxMax() {
        return GFCIMaxMax;
    }

    public void setGFCIMaxMax(String gFCIMaxMax) {
        GFCIMaxMax = gFCIMaxMax;
    }

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        ReConnTime = reConnTime;
    }

    public String getReConnTimeMin() {
        return ReConnTimeMin;
    }

    public void setReConnTimeMin(String reConnTimeMin) {
        ReConnTimeMin = reConnTimeMin;
    }

    public String getReConnTimeMax() {
        return ReConnTimeMax;
    }

    public void setReConnTimeMax(String reConnTimeMax) {
        ReConnTimeMax = reConnTimeMax;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
    }

    public String getErrClrTimeMin() {
        return ErrClrTimeMin;
    }

    public void setErrClrTimeMin(String errClrTimeMin) {
        ErrClrTimeMin = errClrTimeMin;
    }

    public String getErrClrTimeMax() {
        return ErrClrTimeMax;
    }

    public void setErrClrTimeMax(String errClrTimeMax) {
        ErrClrTimeMax = errClrTimeMax;
    }
}
