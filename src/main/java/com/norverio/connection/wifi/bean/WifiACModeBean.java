/*
 * Parses fixed-position text frames into string settings for a storage unit: a user-mode and EPS
 * pair, three charge windows, three discharge windows, and some trailing flags. Callers share one
 * instance from getInstance. setACUserMode fills the first two fields and setACModeParam fills the
 * rest, each overwriting only what it reads. getACModeParam then copies those strings into one
 * reused ExpertModeParamResponse.ModeParam, so a frame must be parsed first or the copied values
 * are null. clear drops both the shared instance and that ModeParam, so callers need getInstance
 * again afterwards.
 */
package com.norverio.connection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the most recently parsed values. The two frame types fill separate fields, so they can
 * arrive in either order without erasing each other's results.
 */
public class WifiACModeBean {
    /**
     * Public and mutable. getInstance sets it and clear nulls it.
     */
    public static WifiACModeBean wifiACModeBean;
    /**
     * Filled only by setACUserMode or its setter, not by setACModeParam.
     */
    String ACC_UserMode;
    String ACC_EPSEn;
    /**
     * Both counts come from the header of the setACModeParam frame and are kept as converted
     * strings.
     */
    String Charg_Setting_Num;
    String DisCharg_Setting_Num;
    /**
     * Time fields hold "HH:mm" text built by str2TimeFormat, or "" when the slice was empty.
     */
    String Charg_Start_Time_Record1;
    String Charg_EndTime_Record1;
    /**
     * Buy and sell power values are stored as converted strings with no further formatting.
     */
    String Charg_BuyPower_Record1;
    /**
     * Work-day fields hold the 7-character binary text from getWeekDaystr, or "" when it rejects
     * the value.
     */
    String Charg_WorkDay_Record1;
    String Charg_Start_Time_Record2;
    String Charg_EndTime_Record2;
    String Charg_BuyPower_Record2;
    String Charg_WorkDay_Record2;
    String Charg_Start_Time_Record3;
    String Charg_EndTime_Record3;
    String Charg_BuyPower_Record3;
    String Charg_WorkDay_Record3;
    String DisCharg_Start_Time_Record1;
    String DisCharg_EndTime_Record1;
    String DisCharg_WorkDay_Record1;
    String DisCharg_Start_Time_Record2;
    String DisCharg_EndTime_Record2;
    String DisCharg_WorkDay_Record2;
    String DisCharg_Start_Time_Record3;
    String DisCharg_EndTime_Record3;
    String DisCharg_WorkDay_Record3;
    String Prevent_Reverse_Flow;
    String Meter_Addr;
    String DisCharg_SellPower_Record1;
    String DisCharg_SellPower_Record2;
    String DisCharg_SellPower_Record3;
    String Buzzer_on_off;

    /**
     * A single object is reused by every getACModeParam call. clear sets it to null.
     */
    ExpertModeParamResponse.ModeParam modeParam = new ExpertModeParamResponse.ModeParam();


    /**
     * Lazy creation. After clear this returns a fresh instance whose parsed fields are all null.
     */
    public static WifiACModeBean getInstance() {
        if (wifiACModeBean == null) {
            wifiACModeBean = new WifiACModeBean();
        }

        return wifiACModeBean;
    }

    /**
     * Frame layout: characters 4-6 are only logged, 6-10 hold the user mode and 10-14 the EPS
     * value. A frame shorter than 14 characters throws StringIndexOutOfBoundsException, and a null
     * frame fails at the first substring call.
     */
    public void setACUserMode(String dataInfo) {
        Log.d("setACUserMode","dataInfo : "+dataInfo);
        // The two-character count is logged but never compared with the frame's real length.
        Log.d("setACUserMode","ACModeParam length: "+LocalUtils.unit16TO10_int(dataInfo.substring(4, 6)));

        // Each value is a 4-character slice converted with LocalUtils.unit16TO10_int.
        ACC_UserMode = LocalUtils.unit16TO10_int(dataInfo.substring(6, 10));
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        ACC_EPSEn = LocalUtils.unit16TO10_int(dataInfo.substring(10, 14));
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);

    }

    /**
     * Needs at least 122 characters, or substring throws StringIndexOutOfBoundsException partway
     * through, leaving earlier fields updated and later ones stale. The layout is: header 6-14,
     * charge records 14-62, discharge records 62-98, reverse-flow and meter 98-106, three sell
     * powers 106-118, buzzer 118-122.
     */
    public void setACModeParam(String dataInfo) {
        Log.d("WifiACModeBean","dataInfo : "+dataInfo);
        Log.d("WifiACModeBean","ACModeParam length: "+LocalUtils.unit16TO10_int(dataInfo.substring(4, 6)));

        // Both counts are stored, but all three records of each kind are parsed whatever the
        // counts say.
        Charg_Setting_Num = LocalUtils.unit16TO10_int(dataInfo.substring(6, 10));
        Log.d("WifiACModeBean", "Charg_Setting_Num : " + Charg_Setting_Num);
        DisCharg_Setting_Num = LocalUtils.unit16TO10_int(dataInfo.substring(10, 14));
        Log.d("WifiACModeBean", "DisCharg_Setting_Num : " + DisCharg_Setting_Num);

        // Each charge record is 16 characters: start, end, buy power and work day. Record n starts
        // at 14 + 16*(n-1), giving 14, 30 and 46.
        Charg_Start_Time_Record1 = dataInfo.substring(14, 18);
        Charg_Start_Time_Record1 = str2TimeFormat(Charg_Start_Time_Record1);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);
        Charg_EndTime_Record1 = dataInfo.substring(18, 22);
        Charg_EndTime_Record1 = str2TimeFormat(Charg_EndTime_Record1);
        Log.d("WifiACModeBean", "Charg_EndTime_Record1 : " + Charg_EndTime_Record1);
        Charg_BuyPower_Record1 = LocalUtils.unit16TO10_int(dataInfo.substring(22, 26));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);
        // The work day takes two steps: conversion with unit16TO10_int, then getWeekDaystr, which
        // parses that result with Integer.valueOf.
        Charg_WorkDay_Record1 = dataInfo.substring(26, 30);
        Charg_WorkDay_Record1 = LocalUtils.unit16TO10_int(Charg_WorkDay_Record1);
        Charg_WorkDay_Record1 = getWeekDaystr(Charg_WorkDay_Record1);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);

        Charg_Start_Time_Record2 = dataInfo.substring(30, 34);
        Charg_Start_Time_Record2 = str2TimeFormat(Charg_Start_Time_Record2);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);
        Charg_EndTime_Record2 = dataInfo.substring(34, 38);
        Charg_EndTime_Record2 = str2TimeFormat(Charg_EndTime_Record2);
        Log.d("WifiACModeBean", "Charg_EndTime_Record2 : " + Charg_EndTime_Record2);
        Charg_BuyPower_Record2 = LocalUtils.unit16TO10_int(dataInfo.substring(38, 42));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);
        Charg_WorkDay_Record2 = dataInfo.substring(42, 46);
        Charg_WorkDay_Record2 = LocalUtils.unit16TO10_int(Charg_WorkDay_Record2);
        Charg_WorkDay_Record2 = getWeekDaystr(Charg_WorkDay_Record2);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);

        Charg_Start_Time_Record3 = dataInfo.substring(46, 50);
        Charg_Start_Time_Record3 = str2TimeFormat(Charg_Start_Time_Record3);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);
        Charg_EndTime_Record3 = dataInfo.substring(50, 54);
        Charg_EndTime_Record3 = str2TimeFormat(Charg_EndTime_Record3);
        Log.d("WifiACModeBean", "Charg_EndTime_Record3 : " + Charg_EndTime_Record3);
        Charg_BuyPower_Record3 = LocalUtils.unit16TO10_int(dataInfo.substring(54, 58));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);
        Charg_WorkDay_Record3 = dataInfo.substring(58, 62);
        Charg_WorkDay_Record3 = LocalUtils.unit16TO10_int(Charg_WorkDay_Record3);
        Charg_WorkDay_Record3 = getWeekDaystr(Charg_WorkDay_Record3);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);


        // Discharge records are 12 characters with no power field, starting at 62, 74 and 86.
        // Their sell-power values sit separately at 106-118.
        DisCharg_Start_Time_Record1 = dataInfo.substring(62, 66);
        DisCharg_Start_Time_Record1 = str2TimeFormat(DisCharg_Start_Time_Record1);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);
        DisCharg_EndTime_Record1 = dataInfo.substring(66, 70);
        DisCharg_EndTime_Record1 = str2TimeFormat(DisCharg_EndTime_Record1);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);
        DisCharg_WorkDay_Record1 = dataInfo.substring(70, 74);
        DisCharg_WorkDay_Record1 = LocalUtils.unit16TO10_int(DisCharg_WorkDay_Record1);
        DisCharg_WorkDay_Record1 = getWeekDaystr(DisCharg_WorkDay_Record1);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);

        DisCharg_Start_Time_Record2 = dataInfo.substring(74, 78);
        DisCharg_Start_Time_Record2 = str2TimeFormat(DisCharg_Start_Time_Record2);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);
        DisCharg_EndTime_Record2 = dataInfo.substring(78, 82);
        DisCharg_EndTime_Record2 = str2TimeFormat(DisCharg_EndTime_Record2);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);
        DisCharg_WorkDay_Record2 = dataInfo.substring(82, 86);
        DisCharg_WorkDay_Record2 = LocalUtils.unit16TO10_int(DisCharg_WorkDay_Record2);
        DisCharg_WorkDay_Record2 = getWeekDaystr(DisCharg_WorkDay_Record2);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);

        DisCharg_Start_Time_Record3 = dataInfo.substring(86, 90);
        DisCharg_Start_Time_Record3 = str2TimeFormat(DisCharg_Start_Time_Record3);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);
        DisCharg_EndTime_Record3 = dataInfo.substring(90, 94);
        DisCharg_EndTime_Record3 = str2TimeFormat(DisCharg_EndTime_Record3);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);
        DisCharg_WorkDay_Record3 = dataInfo.substring(94, 98);
        DisCharg_WorkDay_Record3 = LocalUtils.unit16TO10_int(DisCharg_WorkDay_Record3);
        DisCharg_WorkDay_Record3 = getWeekDaystr(DisCharg_WorkDay_Record3);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);

        // The fields after the schedule block are plain converted values with no time or weekday
        // formatting.
        Prevent_Reverse_Flow = LocalUtils.unit16TO10_int(dataInfo.substring(98, 102));
        Log.d("WifiACModeBean", "Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);

        Meter_Addr = LocalUtils.unit16TO10_int(dataInfo.substring(102, 106));
        Log.d("WifiACModeBean", "Meter_Addr : " + Meter_Addr);

        // Sell powers follow discharge record order: 106-110 for record 1, 110-114 for record 2,
        // 114-118 for record 3.
        DisCharg_SellPower_Record1 = LocalUtils.unit16TO10_int(dataInfo.substring(106, 110));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record1 : " + DisCharg_SellPower_Record1);
        DisCharg_SellPower_Record2 = LocalUtils.unit16TO10_int(dataInfo.substring(110, 114));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record2 : " + DisCharg_SellPower_Record2);
        DisCharg_SellPower_Record3 = LocalUtils.unit16TO10_int(dataInfo.substring(114, 118));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record3 : " + DisCharg_SellPower_Record3);

        // The last field ends at character 122, which sets the minimum frame length.
        Buzzer_on_off = LocalUtils.unit16TO10_int(dataInfo.substring(118, 122));
        Log.d("WifiACModeBean", "Buzzer_on_off : " + Buzzer_on_off);

    }
    /**
     * Returns a new list holding the one shared modeParam, so every returned list points at the
     * same object. The counts, Prevent_Reverse_Flow and Meter_Addr are not copied into it. Calling
     * this on an instance after clear throws NullPointerException, because modeParam is null.
     */
    public List<ExpertModeParamResponse.ModeParam> getACModeParam(){
        List<ExpertModeParamResponse.ModeParam> list=new ArrayList<>();

        // Values are copied exactly as stored. Fields whose frame was never parsed arrive as null.
        modeParam.setACC_UserMode(getACC_UserMode());
        modeParam.setACC_EPSEn(getACC_EPSEn());

        modeParam.setChargStartTimeRecord1Acturalvalue(getCharg_Start_Time_Record1());
        modeParam.setChargEndTimeRecord1Acturalvalue(getCharg_EndTime_Record1());
        modeParam.setChargBuyPowerRecord1Acturalvalue(getCharg_BuyPower_Record1());
        modeParam.setChargWorkDayRecord1Acturalvalue(getCharg_WorkDay_Record1());
        modeParam.setChargStartTimeRecord2Acturalvalue(getCharg_Start_Time_Record2());
        modeParam.setChargEndTimeRecord2Acturalvalue(getCharg_EndTime_Record2());
        modeParam.setChargBuyPowerRecord2Acturalvalue(getCharg_BuyPower_Record2());
        modeParam.setChargWorkDayRecord2Acturalvalue(getCharg_WorkDay_Record2());
        modeParam.setChargStartTimeRecord3Acturalvalue(getCharg_Start_Time_Record3());
        modeParam.setChargEndTimeRecord3Acturalvalue(getCharg_EndTime_Record3());
        modeParam.setChargBuyPowerRecord3Acturalvalue(getCharg_BuyPower_Record3());
        modeParam.setChargWorkDayRecord3Acturalvalue(getCharg_WorkDay_Record3());


        modeParam.setDisChargStartTimeRecord1Acturalvalue(getDisCharg_Start_Time_Record1());
        modeParam.setDisChargEndTimeRecord1Acturalvalue(getDisCharg_EndTime_Record1());
        modeParam.setDisChargWorkDayRecord1Acturalvalue(getDisCharg_WorkDay_Record1());
        modeParam.setDisChargStartTimeRecord2Acturalvalue(getDisCharg_Start_Time_Record2());
        modeParam.setDisChargEndTimeRecord2Acturalvalue(getDisCharg_EndTime_Record2());
        modeParam.setDisChargWorkDayRecord2Acturalvalue(getDisCharg_WorkDay_Record2());
        modeParam.setDisChargStartTimeRecord3Acturalvalue(getDisCharg_Start_Time_Record3());
        modeParam.setDisChargEndTimeRecord3Acturalvalue(getDisCharg_EndTime_Record3());
        modeParam.setDisChargWorkDayRecord3Acturalvalue(getDisCharg_WorkDay_Record3());

        modeParam.setDisCharg_SellPower_Record1(getDisCharg_SellPower_Record1());
        modeParam.setDisCharg_SellPower_Record2(getDisCharg_SellPower_Record2());
        modeParam.setDisCharg_SellPower_Record3(getDisCharg_SellPower_Record3());
        modeParam.setBuzzer_on_off(getBuzzer_on_off());
        // Because the element is shared, a change made through one returned list shows in every
        // earlier list too.
        list.add(modeParam);
        return list;
    }
    /**
     * Takes a 4-character slice. For example, if the two halves convert to "9" and "5", the result
     * is "09:05". Empty or null input gives "".
     */
    private String str2TimeFormat(String dataStr) {
        if (!TextUtils.isEmpty(dataStr)) {
            // The hour comes from the first two characters and the minutes from substring(2),
            // which is the last two for the 4-character slices passed in.
            String hour = LocalUtils.unit16TO10_int(dataStr.substring(0, 2));
            // Padding only adds a leading zero to one-character results. Longer results are kept
            // as they are.
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
            String minutes = LocalUtils.unit16TO10_int(dataStr.substring(2));
            if (minutes.length() < 2) {
                minutes = "0" + minutes;
            }
            dataStr = hour + ":" + minutes;

        } else {
            dataStr = "";
        }
        return dataStr;
    }

    // Converts the work-day bit mask to a 7-digit binary string; empty if invalid
    private String getWeekDaystr(String mWorkDay) {
        // Examples: "5" becomes "101", padded to "0000101"; "127" becomes "1111111"; "128" gives
        // eight digits and returns "".
        try {
            // Integer.valueOf reads decimal text. Null or non-numeric input throws, and the catch
            // below turns that into "". Negative values give 32 binary digits and are rejected by
            // the length check.
            String workDayStr = Integer.toBinaryString((Integer.valueOf(mWorkDay)));
            if (workDayStr.length() > 7) {
                return "";
            } else if (workDayStr.length() < 7) {
                // Prepends zeros so bit positions stay fixed: the rightmost character is always
                // bit 0.
                int j = 7 - workDayStr.length();
                for (int i = 0; i < j; i++) {
                    workDayStr = "0" + workDayStr;
                }
            }
            return workDayStr;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Only the shared reference and modeParam are cleared. Parsed strings stay on this object, and
     * a caller still holding it will hit a NullPointerException in getACModeParam.
     */
    public void clear(){
        wifiACModeBean=null;
        modeParam =null;
    }
    /**
     * Setters store values as given, without the conversion or formatting that setACModeParam
     * applies, and getACModeParam passes them on unchanged.
     */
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

    public String getCharg_Setting_Num() {
        return Charg_Setting_Num;
    }

    public void setCharg_Setting_Num(String charg_Setting_Num) {
        Charg_Setting_Num = charg_Setting_Num;
    }

    public String getDisCharg_Setting_Num() {
        return DisCharg_Setting_Num;
    }

    public void setDisCharg_Setting_Num(String disCharg_Setting_Num) {
        DisCharg_Setting_Num = disCharg_Setting_Num;
    }

    public String getCharg_Start_Time_Record1() {
        return Charg_Start_Time_Record1;
    }

    public void setCharg_Start_Time_Record1(String charg_Start_Time_Record1) {
        Charg_Start_Time_Record1 = charg_Start_Time_Record1;
    }

    public String getCharg_EndTime_Record1() {
        return Charg_EndTime_Record1;
    }

    public void setCharg_EndTime_Record1(String charg_EndTime_Record1) {
        Charg_EndTime_Record1 = charg_EndTime_Record1;
    }

    public String getCharg_BuyPower_Record1() {
        return Charg_BuyPower_Record1;
    }

    public void setCharg_BuyPower_Record1(String charg_BuyPower_Record1) {
        Charg_BuyPower_Record1 = charg_BuyPower_Record1;
    }

    public String getCharg_WorkDay_Record1() {
        return Charg_WorkDay_Record1;
    }

    public void setCharg_WorkDay_Record1(String charg_WorkDay_Record1) {
        Charg_WorkDay_Record1 = charg_WorkDay_Record1;
    }

    public String getCharg_Start_Time_Record2() {
        return Charg_Start_Time_Record2;
    }

    public void setCharg_Start_Time_Record2(String charg_Start_Time_Record2) {
        Charg_Start_Time_Record2 = charg_Start_Time_Record2;
    }

    public String getCharg_EndTime_Record2() {
        return Charg_EndTime_Record2;
    }

    public void setCharg_EndTime_Record2(String charg_EndTime_Record2) {
        Charg_EndTime_Record2 = charg_EndTime_Record2;
    }

    public String getCharg_BuyPower_Record2() {
        return Charg_BuyPower_Record2;
    }

    public void setCharg_BuyPower_Record2(String charg_BuyPower_Record2) {
        Charg_BuyPower_Record2 = charg_BuyPower_Record2;
    }

    public String getCharg_WorkDay_Record2() {
        return Charg_WorkDay_Record2;
    }

    public void setCharg_WorkDay_Record2(String charg_WorkDay_Record2) {
        Charg_WorkDay_Record2 = charg_WorkDay_Record2;
    }

    public String getCharg_Start_Time_Record3() {
        return Charg_Start_Time_Record3;
    }

    public void setCharg_Start_Time_Record3(String charg_Start_Time_Record3) {
        Charg_Start_Time_Record3 = charg_Start_Time_Record3;
    }

    public String getCharg_EndTime_Record3() {
        return Charg_EndTime_Record3;
    }

    public void setCharg_EndTime_Record3(String charg_EndTime_Record3) {
        Charg_EndTime_Record3 = charg_EndTime_Record3;
    }

    public String getCharg_BuyPower_Record3() {
        return Charg_BuyPower_Record3;
    }

    public void setCharg_BuyPower_Record3(String charg_BuyPower_Record3) {
        Charg_BuyPower_Record3 = charg_BuyPower_Record3;
    }

    public String getCharg_WorkDay_Record3() {
        return Charg_WorkDay_Record3;
    }

    public void setCharg_WorkDay_Record3(String charg_WorkDay_Record3) {
        Charg_WorkDay_Record3 = charg_WorkDay_Record3;
    }

    public String getDisCharg_Start_Time_Record1() {
        return DisCharg_Start_Time_Record1;
    }

    public void setDisCharg_Start_Time_Record1(String disCharg_Start_Time_Record1) {
        DisCharg_Start_Time_Record1 = disCharg_Start_Time_Record1;
    }

    public String getDisCharg_EndTime_Record1() {
        return DisCharg_EndTime_Record1;
    }

    public void setDisCharg_EndTime_Record1(String disCharg_EndTime_Record1) {
        DisCharg_EndTime_Record1 = disCharg_EndTime_Record1;
    }

    public String getDisCharg_WorkDay_Record1() {
        return DisCharg_WorkDay_Record1;
    }

    public void setDisCharg_WorkDay_Record1(String disCharg_WorkDay_Record1) {
        DisCharg_WorkDay_Record1 = disCharg_WorkDay_Record1;
    }

    public String getDisCharg_Start_Time_Record2() {
        return DisCharg_Start_Time_Record2;
    }

    public void setDisCharg_Start_Time_Record2(String disCharg_Start_Time_Record2) {
        DisCharg_Start_Time_Record2 = disCharg_Start_Time_Record2;
    }

    public String getDisCharg_EndTime_Record2() {
        return DisCharg_EndTime_Record2;
    }

    public void setDisCharg_EndTime_Record2(String disCharg_EndTime_Record2) {
        DisCharg_EndTime_Record2 = disCharg_EndTime_Record2;
    }

    public String getDisCharg_WorkDay_Record2() {
        return DisCharg_WorkDay_Record2;
    }

    public void setDisCharg_WorkDay_Record2(String disCharg_WorkDay_Record2) {
        DisCharg_WorkDay_Record2 = disCharg_WorkDay_Record2;
    }

    public String getDisCharg_Start_Time_Record3() {
        return DisCharg_Start_Time_Record3;
    }

    public void setDisCharg_Start_Time_Record3(String disCharg_Start_Time_Record3) {
        DisCharg_Start_Time_Record3 = disCharg_Start_Time_Record3;
    }

    public String getDisCharg_EndTime_Record3() {
        return DisCharg_EndTime_Record3;
    }

    public void setDisCharg_EndTime_Record3(String disCharg_EndTime_Record3) {
        DisCharg_EndTime_Record3 = disCharg_EndTime_Record3;
    }

    public String getDisCharg_WorkDay_Record3() {
        return DisCharg_WorkDay_Record3;
    }

    public void setDisCharg_WorkDay_Record3(String disCharg_WorkDay_Record3) {
        DisCharg_WorkDay_Record3 = disCharg_WorkDay_Record3;
    }

    /**
     * Prevent_Reverse_Flow and Meter_Addr reach callers only through these getters, since
     * getACModeParam does not copy them.
     */
    public String getPrevent_Reverse_Flow() {
        return Prevent_Reverse_Flow;
    }

    public void setPrevent_Reverse_Flow(String prevent_Reverse_Flow) {
        Prevent_Reverse_Flow = prevent_Reverse_Flow;
    }

    public String getMeter_Addr() {
        return Meter_Addr;
    }

    public void setMeter_Addr(String meter_Addr) {
        Meter_Addr = meter_Addr;
    }

    public String getDisCharg_SellPower_Record1() {
        return DisCharg_SellPower_Record1;
    }

    public void setDisCharg_SellPower_Record1(String disCharg_SellPower_Record1) {
        DisCharg_SellPower_Record1 = disCharg_SellPower_Record1;
    }

    public String getDisCharg_SellPower_Record2() {
        return DisCharg_SellPower_Record2;
    }

    public void setDisCharg_SellPower_Record2(String disCharg_SellPower_Record2) {
        DisCharg_SellPower_Record2 = disCharg_SellPower_Record2;
    }

    public String getDisCharg_SellPower_Record3() {
        return DisCharg_SellPower_Record3;
    }

    public void setDisCharg_SellPower_Record3(String disCharg_SellPower_Record3) {
        DisCharg_SellPower_Record3 = disCharg_SellPower_Record3;
    }

    /**
     * The buzzer value is parsed from the last field of the setACModeParam frame and is also
     * copied by getACModeParam.
     */
    public String getBuzzer_on_off() {
        return Buzzer_on_off;
    }

    public void setBuzzer_on_off(String buzzer_on_off) {
        Buzzer_on_off = buzzer_on_off;
    }
}
