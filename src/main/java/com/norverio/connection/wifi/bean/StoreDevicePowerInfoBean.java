/*
 * Holds PV power and energy figures that arrive either through Gson from JSON, under the keys
 * given in the SerializedName annotations, or from a hex-character frame decoded by
 * setRealtimeData. setRealtimeData sums three four-character power fields with the class's own hex
 * parser. It reads four eight-character energy counters through LocalUtils and set2PointData.
 */
package com.norverio.connection.wifi.bean;

import com.google.gson.annotations.SerializedName;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

public class StoreDevicePowerInfoBean implements Serializable {
    private static final long serialVersionUID = 7284564666043213254L;

    /**
     * wifi数据
     */
    @SerializedName("totalPVEnergy")
    String TotalEnergy;

    @SerializedName("nowPower")
    String currentPower;

    @SerializedName("todayPVEnergy")
    String TodayEnergy;

    /**
     * Without SerializedName, Gson maps MonthEnergy and YearEnergy under their field names.
     */
    private String MonthEnergy;

    private String YearEnergy;

    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        TotalEnergy = totalEnergy;
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        TodayEnergy = todayEnergy;
    }

    public String getMonthEnergy() {
        return MonthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        MonthEnergy = monthEnergy;
    }

/**
 * Parses str as base 16 and returns 0 after printing the stack trace when str is null or not valid
 * hex. For example, "00C8" gives 200 and "zz" gives 0.
 */
public int unit16TO10_int(String str) {
    try {
        return Integer.parseInt(str, 16);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return 0;

}

    /**
     * 解析实时数据
     */
    public void setRealtimeData(String realtimeData) {
        //三组功率值相加
        currentPower = "" + (unit16TO10_int(realtimeData.substring(14, 18)) + unit16TO10_int(realtimeData.substring(26, 30))
        + unit16TO10_int(realtimeData.substring(38, 42))
        );
        // currentPower is already set at this point, and a bad power field counts as 0 in the sum:
        // "0064", "00C8" and "012C" give "600". The energy counters are eight characters each,
        // back to back from 178 to 209. A frame shorter than 210 characters throws an uncaught
        // exception here, after the earlier fields have been updated.
        String todayStr = realtimeData.substring(178,186);
        AppLog.d("todayEnergy="+todayStr);
        TodayEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(todayStr));
        AppLog.d("TodayEnergy="+TodayEnergy);

        String monthStr = realtimeData.substring(186,194);
        AppLog.d("monthEnergy="+monthStr);
        MonthEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(monthStr));
        AppLog.d("MonthEnergy="+MonthEnergy);

        String yearStr = realtimeData.substring(194,202);
        AppLog.d("yearEnergy="+yearStr);
        YearEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(yearStr));
        AppLog.d("YearEnergy="+YearEnergy);

        String totalStr = realtimeData.substring(202,210);
        AppLog.d("totalEnergy="+totalStr);
        TotalEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(totalStr));
        AppLog.d("TotalEnergy="+TotalEnergy);
    }

    public String getYearEnergy() {
        return YearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        YearEnergy = yearEnergy;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
