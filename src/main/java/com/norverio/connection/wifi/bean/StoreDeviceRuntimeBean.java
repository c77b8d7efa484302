/*
 * Converts fixed-position slices of device response strings into display text for a storage
 * device's runtime readings: PV input voltages and currents, per-string PV currents, R-phase
 * output and grid values, and battery readings and type. setInfoData, setPVStrCurr and setBatInfo
 * each take their own frame and write only their own fields. One instance can therefore gather the
 * results of separate calls in any order, and any field that no call has reached stays null. Every
 * slice goes through LocalUtils.unit16TO10_int, and most readings then pass through a formatter
 * that inserts a decimal point. The static set2PointData here is the formatter for per-string
 * currents and adds an "A" suffix.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.R;
import com.norverio.connection.common.base.ConnectionSDK;
import com.norverio.connection.utils.LocalUtils;

/**
 * Readings are kept as formatted Strings rather than numbers so they can be shown directly; code
 * that needs arithmetic must parse them back and handle text such as "N/A" from set2PointData.
 */
public class StoreDeviceRuntimeBean {
    /**
     * PV1电压
     */
    private String PV1Volt;
    /**
     * PV1电流
     */
    private String PV1Curr;
    /**
     * PV1组串电流
     */
    private String PV1StrCurr;
    /**
     * PV2电压
     */
    private String PV2Volt;
    /**
     * PV2电流
     */
    private String PV2Curr;
    /**
     * PV2组串电流
     */
    private String PV2StrCurr;
    /**
     * PV3电压
     */
    private String PV3Volt;
    /**
     * PV3电流
     */
    private String PV3Curr;
    /**
     * PV3组串电流
     */
    private String PV3StrCurr;
    /**
     * R相输出电压
     */
    private String ROutVolt;
    /**
     * R相输出电流
     */
    private String ROutCurr;
    /**
     * R相输出功率
     */
    private String ROutPowerWatt;
    /**
     * R相输出VA功率
     */
    private String ROutPowerVA;
    /**
     * R相输出频率
     */
    private String ROutFreq;
    /**
     * R相电网电压
     */
    private String RGridVolt;
    /**
     * R相电网电流
     */
    private String RGridCurr;
    /**
     * R相电网功率
     */
    private String RGridPowerWatt;
    /**
     * R相电网VA功率
     */
    private String RGridPowerVA;
    /**
     * R相电网频率
     */
    private String RGridFreq;
    /**
     * 电池功率
     */
    private String BatPower;

    /**
     * 电池电压
     */
    private String BatVolt;
    /**
     * 电池电流
     */
    private String BatCurr;
    /**
     * 电池容量
     */
    private String BatCapcity;
    /**
     * 电池类型
     */
    private String BatType;


    /**
     * Reads fixed 4-character fields from hexData starting at index 6 and skips the gaps between
     * them (14-18, 26-30, 38-50 and so on). hexData must be at least 174 characters long. A
     * shorter string throws StringIndexOutOfBoundsException partway through; fields assigned
     * before the failing substring keep their new values and the rest are unchanged. Voltages use
     * one decimal place, and currents and frequencies use two. Battery current and battery power
     * are the exceptions and use one. The output and grid watt and VA power values are stored as
     * the plain decimal result with no decimal point inserted.
     */
    public void setInfoData(String hexData) {
        // PV1电压
        PV1Volt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(6, 10)));
        // PV1电流
        PV1Curr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(10, 14)));
        // PV2电压
        PV2Volt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(18, 22)));
        // PV2电流
        PV2Curr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(22, 26)));
        // PV3电压
        PV3Volt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(30, 34)));
        // PV3电流
        PV3Curr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(34, 38)));

        // 电池电压
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(50, 54)));
        // 电池电流
        BatCurr = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(54, 58)));
        //电池功率
        BatPower = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(66, 70)));
        // R相输出电压
        ROutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(126, 130)));
        // R相输出电流
        ROutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(130, 134)));
        // R相输出频率
        ROutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(134, 138)));
        // R相输出功率
        ROutPowerWatt = LocalUtils.unit16TO10_int(hexData.substring(142, 146));
        // R相输出VA功率
        ROutPowerVA = LocalUtils.unit16TO10_int(hexData.substring(146, 150));
        // R相电网电压
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexData.substring(150, 154)));
        // R相电网电流
        RGridCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(154, 158)));
        // R相电网频率
        RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexData.substring(158, 162)));
        // R相电网功率
        RGridPowerWatt = LocalUtils.unit16TO10_int(hexData.substring(166, 170));
        // R相电网VA功率
        RGridPowerVA = LocalUtils.unit16TO10_int(hexData.substring(170, 174));

    }

    /**
     * Fills PV1StrCurr, PV2StrCurr and PV3StrCurr from one frame holding twelve consecutive
     * 4-character slices from index 6 to 54, four per PV input in order. Each slice is converted
     * and formatted by set2PointData, and the four results are joined with "-", so each field
     * holds four parts. hexData needs at least 54 characters; a shorter one throws
     * StringIndexOutOfBoundsException, and a PV field assigned before the failing slice keeps its
     * new text.
     */
    public void setPVStrCurr(String hexData) {
        if (hexData.length() < 0) {
            return;
        }
        // Slices here run back to back with no gaps, unlike setInfoData: PV1 uses 6-22, PV2 22-38
        // and PV3 38-54.
        String pv1Curr1 = hexData.substring(6, 10); // pv1 组串1电流
        String pv1Curr2 = hexData.substring(10, 14);
        String pv1Curr3 = hexData.substring(14, 18);
        String pv1Curr4 = hexData.substring(18, 22);
        // Example: slices converting to "123", "5", "0" and "65535" give "1.23A-0.05A-0A-N/A".
        PV1StrCurr =
                set2PointData(LocalUtils.unit16TO10_int(pv1Curr1)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv1Curr2)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv1Curr3)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv1Curr4));

        String pv2Curr1 = hexData.substring(22, 26); // pv2 组串1电流
        String pv2Curr2 = hexData.substring(26, 30);
        String pv2Curr3 = hexData.substring(30, 34);
        String pv2Curr4 = hexData.substring(34, 38);

        PV2StrCurr =
                set2PointData(LocalUtils.unit16TO10_int(pv2Curr1)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv2Curr2)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv2Curr3)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv2Curr4));

        String pv3Curr1 = hexData.substring(38, 42); // pv3 组串1电流
        String pv3Curr2 = hexData.substring(42, 46);
        String pv3Curr3 = hexData.substring(46, 50);
        String pv3Curr4 = hexData.substring(50, 54);

        // PV3 ends at index 54, the last character this method reads.
        PV3StrCurr =
                set2PointData(LocalUtils.unit16TO10_int(pv3Curr1)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv3Curr2)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv3Curr3)) + "-" +
                        set2PointData(LocalUtils.unit16TO10_int(pv3Curr4));


    }

    /**
     * Places a decimal point two digits from the right and appends "A". Apart from the sentinels,
     * values longer than one character are not checked as numbers and are split as text. A null
     * value throws on toUpperCase and, like any exception here, ends as "N/A".
     */
    public static String set2PointData(String value) {
        String result;
        try {
            // 无效值时拼接为 "N/A"
            if ("65535".equals(value) || "FFFF".equals(value.toUpperCase()) || "N/A".equals(value)) {
                // Only "N/" is stored because the "A" appended on return completes it to "N/A",
                // the same text the catch branch returns.
                result = "N/";
            } else if (value.length() > 2) {
                // Example: "1234" becomes "12" + "." + "34", returned as "12.34A".
                result = value.substring(0, value.length() - 2) + "." + value.substring(value.length() - 2, value.length());
            } else if (value.length() == 2) {
                // Exactly two digits are all hundredths: "45" gives "0.45A".
                result = "0." + value;
            } else {
                // A single character is parsed so that zero drops the decimals: "0" gives "0A" and
                // "5" gives "0.05A"; an empty string or a non-digit fails parsing and ends in the
                // catch.
                int i = Integer.parseInt(value);
                if (i == 0) {
                    result = "0";
                } else {
                    result = "0.0" + value;
                }
            }
        } catch (Exception e) {
            // Returned without the unit suffix because "N/A" is already complete.
            return "N/A";
        }
        return result + "A";
    }


    /**
     * Reads the battery type from slice 6-10 and the capacity from 10-14, so batInfo needs at
     * least 14 characters. A converted type of exactly "1" selects the lithium string resource,
     * and any other string, even "01", selects lead-acid. Both texts come from the ConnectionSDK
     * application context, which must be available when this runs.
     */
    public void setBatInfo(String batInfo) {
        if (LocalUtils.unit16TO10_int(batInfo.substring(6, 10)).equals("1")) {
            BatType = ConnectionSDK.getAppContext().getString(R.string.local_lithium_battery);
        } else {
            BatType = ConnectionSDK.getAppContext().getString(R.string.local_lead_acid);
        }
        // Capacity is stored as the converted value with no decimal point and no unit.
        BatCapcity = LocalUtils.unit16TO10_int(batInfo.substring(10, 14));
    }


    /**
     * The accessors below only read and write fields and do no parsing or formatting, so values
     * passed to setters should already be in the display form the parse methods produce.
     */
    public String getPV1Volt() {
        return PV1Volt;
    }

    public void setPV1Volt(String PV1Volt) {
        this.PV1Volt = PV1Volt;
    }

    public String getPV1Curr() {
        return PV1Curr;
    }

    public void setPV1Curr(String PV1Curr) {
        this.PV1Curr = PV1Curr;
    }

    /**
     * PV1StrCurr holds four "-"-separated parts, each as returned by set2PointData; split on "-"
     * to get the per-string values.
     */
    public String getPV1StrCurr() {
        return PV1StrCurr;
    }

    public void setPV1StrCurr(String PV1StrCurr) {
        this.PV1StrCurr = PV1StrCurr;
    }

    public String getPV2Volt() {
        return PV2Volt;
    }

    public void setPV2Volt(String PV2Volt) {
        this.PV2Volt = PV2Volt;
    }

    public String getPV2Curr() {
        return PV2Curr;
    }

    public void setPV2Curr(String PV2Curr) {
        this.PV2Curr = PV2Curr;
    }

    public String getPV2StrCurr() {
        return PV2StrCurr;
    }

    public void setPV2StrCurr(String PV2StrCurr) {
        this.PV2StrCurr = PV2StrCurr;
    }

    public String getPV3Volt() {
        return PV3Volt;
    }

    public void setPV3Volt(String PV3Volt) {
        this.PV3Volt = PV3Volt;
    }

    public String getPV3Curr() {
        return PV3Curr;
    }

    public void setPV3Curr(String PV3Curr) {
        this.PV3Curr = PV3Curr;
    }

    public String getPV3StrCurr() {
        return PV3StrCurr;
    }

    public void setPV3StrCurr(String PV3StrCurr) {
        this.PV3StrCurr = PV3StrCurr;
    }

    public String getROutVolt() {
        return ROutVolt;
    }

    public void setROutVolt(String ROutVolt) {
        this.ROutVolt = ROutVolt;
    }

    public String getROutCurr() {
        return ROutCurr;
    }

    public void setROutCurr(String ROutCurr) {
        this.ROutCurr = ROutCurr;
    }

    public String getROutPowerWatt() {
        return ROutPowerWatt;
    }

    public void setROutPowerWatt(String ROutPowerWatt) {
        this.ROutPowerWatt = ROutPowerWatt;
    }

    public String getROutPowerVA() {
        return ROutPowerVA;
    }

    public void setROutPowerVA(String ROutPowerVA) {
        this.ROutPowerVA = ROutPowerVA;
    }

    public String getROutFreq() {
        return ROutFreq;
    }

    public void setROutFreq(String ROutFreq) {
        this.ROutFreq = ROutFreq;
    }

    public String getRGridVolt() {
        return RGridVolt;
    }

    public void setRGridVolt(String RGridVolt) {
        this.RGridVolt = RGridVolt;
    }

    public String getRGridCurr() {
        return RGridCurr;
    }

    public void setRGridCurr(String RGridCurr) {
        this.RGridCurr = RGridCurr;
    }

    public String getRGridPowerWatt() {
        return RGridPowerWatt;
    }

    public void setRGridPowerWatt(String RGridPowerWatt) {
        this.RGridPowerWatt = RGridPowerWatt;
    }

    public String getRGridPowerVA() {
        return RGridPowerVA;
    }

    public void setRGridPowerVA(String RGridPowerVA) {
        this.RGridPowerVA = RGridPowerVA;
    }

    public String getRGridFreq() {
        return RGridFreq;
    }

    public void setRGridFreq(String RGridFreq) {
        this.RGridFreq = RGridFreq;
    }

    public String getBatPower() {
        return BatPower;
    }

    public void setBatPower(String batPower) {
        BatPower = batPower;
    }

    public String getBatVolt() {
        return BatVolt;
    }

    public void setBatVolt(String batVolt) {
        BatVolt = batVolt;
    }

    public String getBatCurr() {
        return BatCurr;
    }

    public void setBatCurr(String batCurr) {
        BatCurr = batCurr;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    /**
     * BatType holds the localized text chosen by setBatInfo, not the raw type code, so its content
     * depends on the app's string resources.
     */
    public String getBatType() {
        return BatType;
    }

    public void setBatType(String batType) {
        BatType = batType;
    }
}
