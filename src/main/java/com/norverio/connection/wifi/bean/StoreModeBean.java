/*
 * Holds the storage working mode and schedule settings decoded from hex response frames, kept in
 * one shared instance that getInstance returns. setUserMode fills only the mode from a short
 * frame. setModeParam walks a longer frame in fixed four-character slices and passes each slice
 * through LocalUtils.unit16TO10_int, str2TimeFormat for "HH:mm" times, or getWeekDaystr for a
 * seven-character weekday bit string. Nothing is cleared between parses, so each field keeps its
 * last decoded or set value until it is overwritten. The two parse methods read different frames
 * and may be called in either order.
 */
package com.norverio.connection.wifi.bean;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class StoreModeBean {

    /**
     * Created lazily by getInstance; setStoreModeBean may replace it or set it to null, after
     * which getInstance builds a fresh empty instance.
     */
    private static StoreModeBean storeModeBean;
    /**
     * Filled only by setUserMode or setAppMode; setModeParam leaves it untouched.
     */
    private String AppMode;


    /**
     * Every field from here to Meter_Addr is overwritten by each setModeParam call, in frame
     * order.
     */
    private String GridChargEnable;
    private String DisChargEnable;
    private String Loader;
    private String Exc_Sell_Energy;
    private String Charg_Setting_Num;
    private String DisCharg_Setting_Num;
    /**
     * As filled by setModeParam, time fields hold "HH:mm" or "" and workday fields hold a
     * seven-character 0/1 string or "", never the raw slice.
     */
    private String Charg_Start_Time_Record1;
    private String Charg_EndTime_Record1;
    private String Charg_BuyPower_Record1;
    private String Charg_WorkDay_Record1;
    private String Charg_Start_Time_Record2;
    private String Charg_EndTime_Record2;
    private String Charg_BuyPower_Record2;
    private String Charg_WorkDay_Record2;
    private String Charg_Start_Time_Record3;
    private String Charg_EndTime_Record3;
    private String Charg_BuyPower_Record3;
    private String Charg_WorkDay_Record3;
    private String DisCharg_Start_Time_Record1;
    private String DisCharg_EndTime_Record1;
    private String DisCharg_WorkDay_Record1;
    private String DisCharg_Start_Time_Record2;
    private String DisCharg_EndTime_Record2;
    private String DisCharg_WorkDay_Record2;
    private String DisCharg_Start_Time_Record3;
    private String DisCharg_EndTime_Record3;
    private String DisCharg_WorkDay_Record3;
    private String Prevent_Reverse_Flow;
    private String Meter_Addr;

    /**
     * Synchronized so that concurrent first calls share one instance; reads and writes of the
     * returned object's fields are not covered by this lock.
     */
    public static synchronized StoreModeBean getInstance() {
        if (null == storeModeBean) {
            storeModeBean = new StoreModeBean();
        }

        return storeModeBean;
    }

    /**
     * Parses the working mode from a hex response frame.
     *
     * @param dataInfo hex response frame
     */
    public void setUserMode(String dataInfo) {
        // The frame must have at least ten characters or the substring calls throw
        // StringIndexOutOfBoundsException; the mode comes from characters 6 to 10, while
        // characters 4 to 6 are only logged and never checked against the data.
        AppLog.d("setUserMode, dataInfo : " + dataInfo);
        AppLog.d("setUserMode,ModeParam length: " +
                LocalUtils.unit16TO10_int(dataInfo.substring(4, 6)));
        //msgStart
        AppMode = LocalUtils.unit16TO10_int(dataInfo.substring(6, 10));
        AppLog.d("WifiBatteryBean,AppMode: " + AppMode);
    }


    /**
     * Parses the storage mode parameters from a hex response frame.
     *
     * @param dataInfo hex response frame
     */
    public void setModeParam(String dataInfo) {
        // Requires a frame of at least 122 characters: six four-character values from offset 6 to
        // 30, three charge records of sixteen characters (start, end, buy power, workday) up to
        // 78, three discharge records of twelve characters (start, end, workday) up to 114, then
        // two more values up to 122. A shorter frame throws StringIndexOutOfBoundsException
        // partway through, leaving earlier fields already updated and later ones holding their
        // previous values.
        AppLog.d("StoreModeBean,dataInfo : " + dataInfo);
        // The length value is logged but does not bound the reads below.
        AppLog.d("StoreModeBean,ModeParam length: " + LocalUtils.unit16TO10_int(dataInfo.substring(4, 6)));
        //msgStart
        GridChargEnable = LocalUtils.unit16TO10_int(dataInfo.substring(6, 10));//电网充电
        AppLog.d("StoreModeBean,GridChargEnable : " + GridChargEnable);

        DisChargEnable = LocalUtils.unit16TO10_int(dataInfo.substring(10, 14));//放电
        AppLog.d("StoreModeBean,DisChargEnable : " + DisChargEnable);

        Loader = LocalUtils.unit16TO10_int(dataInfo.substring(14, 18));//负载优先
        AppLog.d("StoreModeBean,Loader : " + Loader);

        Exc_Sell_Energy = LocalUtils.unit16TO10_int(dataInfo.substring(18, 22));
        AppLog.d("StoreModeBean,Exc_Sell_Energy : " + Exc_Sell_Energy);

        // The setting counts are stored only; all three records of each kind are decoded whatever
        // count the frame gives.
        Charg_Setting_Num = LocalUtils.unit16TO10_int(dataInfo.substring(22, 26));//充电设置个数
        AppLog.d("WifiACModeBean, Charg_Setting_Num : " + Charg_Setting_Num);

        DisCharg_Setting_Num = LocalUtils.unit16TO10_int(dataInfo.substring(26, 30));//放电设置个数
        AppLog.d("WifiACModeBean, DisCharg_Setting_Num : " + DisCharg_Setting_Num);

        // Times receive the raw slice, not a converted value, because str2TimeFormat converts the
        // hour and minute halves separately.
        Charg_Start_Time_Record1 = str2TimeFormat(dataInfo.substring(30, 34));
        AppLog.d("WifiACModeBean, Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);

        Charg_EndTime_Record1 = str2TimeFormat(dataInfo.substring(34, 38));
        AppLog.d("WifiACModeBean, Charg_EndTime_Record1 : " + Charg_EndTime_Record1);

        Charg_BuyPower_Record1 = LocalUtils.unit16TO10_int(dataInfo.substring(38, 42));//购买功率
        AppLog.d("StoreModeBean,Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);

        // The slice is first converted, then replaced by its weekday bit string, so the
        // intermediate value is not kept.
        Charg_WorkDay_Record1 = LocalUtils.unit16TO10_int(dataInfo.substring(42, 46));//workday
        Charg_WorkDay_Record1 = getWeekDaystr(Charg_WorkDay_Record1);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);

        Charg_Start_Time_Record2 = str2TimeFormat(dataInfo.substring(46, 50));
        AppLog.d("StoreModeBean,Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);

        Charg_EndTime_Record2 = str2TimeFormat(dataInfo.substring(50, 54));
        AppLog.d("StoreModeBean,Charg_EndTime_Record2 : " + Charg_EndTime_Record2);

        Charg_BuyPower_Record2 = LocalUtils.unit16TO10_int(dataInfo.substring(54, 58));//购买功率
        AppLog.d("StoreModeBean,Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);

        Charg_WorkDay_Record2 = LocalUtils.unit16TO10_int(dataInfo.substring(58, 62));//workday
        Charg_WorkDay_Record2 = getWeekDaystr(Charg_WorkDay_Record2);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);

        Charg_Start_Time_Record3 = str2TimeFormat(dataInfo.substring(62, 66));
        AppLog.d("StoreModeBean,Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);

        Charg_EndTime_Record3 = str2TimeFormat(dataInfo.substring(66, 70));
        AppLog.d("StoreModeBean,Charg_EndTime_Record3 : " + Charg_EndTime_Record3);

        Charg_BuyPower_Record3 = LocalUtils.unit16TO10_int(dataInfo.substring(70, 74));//购买功率
        AppLog.d("StoreModeBean,Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);

        Charg_WorkDay_Record3 = LocalUtils.unit16TO10_int(dataInfo.substring(74, 78));//workday
        Charg_WorkDay_Record3 = getWeekDaystr(Charg_WorkDay_Record3);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);

        // Discharge records have no buy-power slice, so each one spans twelve characters instead
        // of sixteen and starts four characters earlier than the charge layout would suggest.
        DisCharg_Start_Time_Record1 = str2TimeFormat(dataInfo.substring(78, 82));
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);

        DisCharg_EndTime_Record1 = str2TimeFormat(dataInfo.substring(82, 86));
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);

        DisCharg_WorkDay_Record1 = LocalUtils.unit16TO10_int(dataInfo.substring(86, 90));//workday
        DisCharg_WorkDay_Record1 = getWeekDaystr(DisCharg_WorkDay_Record1);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);

        DisCharg_Start_Time_Record2 = str2TimeFormat(dataInfo.substring(90, 94));
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);

        DisCharg_EndTime_Record2 = str2TimeFormat(dataInfo.substring(94, 98));
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);

        DisCharg_WorkDay_Record2 = LocalUtils.unit16TO10_int(dataInfo.substring(98, 102));//workday
        DisCharg_WorkDay_Record2 = getWeekDaystr(DisCharg_WorkDay_Record2);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);

        DisCharg_Start_Time_Record3 = str2TimeFormat(dataInfo.substring(102, 106));
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);

        DisCharg_EndTime_Record3 = str2TimeFormat(dataInfo.substring(106, 110));
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);

        DisCharg_WorkDay_Record3 = LocalUtils.unit16TO10_int(dataInfo.substring(110, 114));//workday
        DisCharg_WorkDay_Record3 = getWeekDaystr(DisCharg_WorkDay_Record3);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);

        // The last two values follow the third discharge record, at characters 114-118 and
        // 118-122.
        Prevent_Reverse_Flow = LocalUtils.unit16TO10_int(dataInfo.substring(114, 118));//计量表功率防逆流点
        AppLog.d("StoreModeBean,Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);

        Meter_Addr = LocalUtils.unit16TO10_int(dataInfo.substring(118, 122));//计量表地址
        AppLog.d("StoreModeBean,Meter_Addr : " + Meter_Addr);
    }


    // Converts a 4-digit hex string (hour byte, minute byte) into "HH:mm".
    private String str2TimeFormat(String str) {
        // Empty or null input yields "" rather than a time; a non-empty string shorter than two
        // characters still throws at the first substring.
        if (!TextUtils.isEmpty(str)) {
            // The first two characters give the hour and everything after them gives the minute;
            // each half gets one leading zero when its converted form is a single character, so
            // hour "9" and minute "5" become "09:05", while a three-character form is left as is.
            String hh = LocalUtils.unit16TO10_int(str.substring(0, 2));
            if (hh.length() < 2) {
                hh = "0" + hh;
            }
            String mm = LocalUtils.unit16TO10_int(str.substring(2));
            if (mm.length() < 2) {
                mm = "0" + mm;
            }

            return hh + ":" + mm;
        } else return "";
    }


    // Converts a decimal weekday mask into a 7-character binary string, or "" if invalid.
    private String getWeekDaystr(String workDay) {
        try {
            // Integer.valueOf reads workDay as decimal; a null or non-numeric value throws
            // NumberFormatException, which is caught below and turned into "". Example: "5" gives
            // "101", which the padding turns into "0000101".
            String weektype = Integer.toBinaryString(Integer.valueOf(workDay));
            // Values above 127 need eight or more bits, and negative values give a 32-character
            // two's-complement string, so both return "" instead of a cut-down mask.
            if (weektype.length() > 7) {
                return "";
            }
            // Left-padding keeps bit 0 as the last character, so any non-empty result has exactly
            // seven characters; for example "127" gives "1111111" unchanged.
            if (weektype.length() < 7) {
                int num = 7 - weektype.length();
                for (int i = 0; i < num; i++) {
                    weektype = "0" + weektype;
                }
            }
            return weektype;
        } catch (Exception e) {
            return "";
        }
    }

    public String getAppMode() {
        return AppMode;
    }

    public void setAppMode(String appMode) {
        AppMode = appMode;
    }


    /**
     * Unlike getInstance, this returns the field as is, so it is null before the first getInstance
     * call or after setStoreModeBean(null).
     */
    public static StoreModeBean getStoreModeBean() {
        return storeModeBean;
    }

    /**
     * Replaces the shared instance that every later getInstance caller receives.
     */
    public static void setStoreModeBean(StoreModeBean storeModeBean) {
        StoreModeBean.storeModeBean = storeModeBean;
    }

    /**
     * Getters return null until setModeParam or the matching setter has run.
     */
    public String getGridChargEnable() {
        return GridChargEnable;
    }

    /**
     * Setters store the value as given, with no format check, so a caller can store a time or
     * workday value in a form setModeParam would not produce.
     */
    public void setGridChargEnable(String gridChargEnable) {
        GridChargEnable = gridChargEnable;
    }

    public String getDisChargEnable() {
        return DisChargEnable;
    }

    public void setDisChargEnable(String disChargEnable) {
        DisChargEnable = disChargEnable;
    }

    public String getLoader() {
        return Loader;
    }

    public void setLoader(String loader) {
        Loader = loader;
    }

    public String getExc_Sell_Energy() {
        return Exc_Sell_Energy;
    }

    public void setExc_Sell_Energy(String exc_Sell_Energy) {
        Exc_Sell_Energy = exc_Sell_Energy;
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
     * Holds the converted 114-118 slice; null until setModeParam or the setter has run.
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
}
