/*
 * Decodes hex-string replies about inverter energy into display strings kept on one shared
 * instance. setCurrPower converts the whole reply. The other parsers skip a 4-character prefix,
 * read and only log a 2-character length at [4,6), then slice fixed-width fields from position 6.
 * Each field goes through LocalUtils.unit16TO10_int and then LocalUtils.set2PointData. The day and
 * month lists are sized from the current date via CommonUtils.getDayTime rather than from the
 * reply, while the total list reads six fixed fields. Getters hand out the live list objects,
 * which each later parse clears and refills in place.
 */
package com.norverio.connection.wifi.bean;

import android.util.Log;

import com.norverio.connection.utils.CommonUtils;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取逆变器发电量信息的javabean
 */
public class WifiInverterPowerBean {
    String currPower;//当前功率

    String todayPVEnergy;//今日发电量
    String monthPVEnergy;//本月发电量
    String yearPVEnergy;//年发电量
    String totalPVEnergy;//总发电量

    //月发电量数据列表（一个月28-31天的数据）
    List<String> monthPVlist  = new ArrayList<>();
    //年发电量信息(一年12个月的数据，从一月开始)
    List<String> yearPVlist  = new ArrayList<>();
    //总发电量信息（连续6年的发电量，第一年为当前年份）
    List<String> totalPVlist  = new ArrayList<>();

    /**
     * Created by getInstance on its first call; being public and static, any code can also read or
     * replace it, and later getInstance callers then share the replacement.
     */
    public static WifiInverterPowerBean gridPowerBean;

    public static WifiInverterPowerBean getInstance(){
        if (gridPowerBean==null)
            gridPowerBean = new WifiInverterPowerBean();
        return gridPowerBean;
    }

    //当前功率
    public void setCurrPower(String data){
        String powerStr = LocalUtils.unit16TO10_int(data);
        Log.d("WifiInverterPowerBean", "powerStr: "+powerStr);
        this.currPower = LocalUtils.set2PointData(powerStr);
        Log.d("WifiInverterPowerBean", "setCurrPower currPower: "+currPower);

    }

    //发电量基础信息
    public void setBasicGenerationInfo(String data){
        // The length is only logged and never checked. Today's field is 4 characters at [6,10),
        // and month, year and total are 8 characters each at [10,18), [18,26) and [26,34). With no
        // try/catch, a reply under 34 characters throws StringIndexOutOfBoundsException to the
        // caller, leaving earlier fields already overwritten.
        String length = LocalUtils.unit16TO10_int(data.substring(4, 6));
        Log.d("WifiInverterPowerBean", "length: "+length);

        //今日发电量
        String powerStr = LocalUtils.unit16TO10_int(data.substring(
                4 + 2, 4 + 2 + 4));
        Log.d("WifiInverterPowerBean", "todayPV: "+powerStr);
        this.todayPVEnergy = LocalUtils.set2PointData(powerStr);
        Log.d("WifiInverterPowerBean", "todayPVEnergy: "+todayPVEnergy);

        //月发电量
        String monthstr = LocalUtils.unit16TO10_int(data.substring( 4+2+4,4+2+12));
        Log.d("WifiInverterPowerBean", "monthPV: "+monthstr);
        this.monthPVEnergy = LocalUtils.set2PointData(monthstr);
        Log.d("WifiInverterPowerBean", "monthPVEnergy: "+monthPVEnergy);

        //年发电量
        String yearstr = LocalUtils.unit16TO10_int(data.substring( 4+2+12,4+2+20));
        Log.d("WifiInverterPowerBean", "yearPV: "+yearstr);
        this.yearPVEnergy = LocalUtils.set2PointData(yearstr);
        Log.d("WifiInverterPowerBean", "yearPVEnergy: "+yearPVEnergy);

        //总发电量
        String totalstr = LocalUtils.unit16TO10_int(data.substring( 4+2+20,4+2+28));
        Log.d("WifiInverterPowerBean", "totalPV: "+totalstr);
        this.totalPVEnergy = LocalUtils.set2PointData(totalstr);
        Log.d("WifiInverterPowerBean", "totalPVEnergy: "+totalPVEnergy);

    }

    //月发电量数据
    public void setMonthPVlist(String data){
        // Any exception, such as a reply too short for the day count or an unexpected date format,
        // is caught and only logged, so callers get no failure signal.
        try{
            //数据长度
            String length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            Log.d("monthPVlist", "length: "+length);

            //当前日期
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("monthPVlist", "Time: "+time);
            //天数
            int day = Integer.valueOf(time.split("-")[2]);
            Log.d("monthPVlist", "day: "+day);

            // Clearing comes after the header and date are read, so a failure before it keeps the
            // previous list, while a failure inside the loop leaves only the days appended so far.
            monthPVlist.clear();
            for (int i = 0; i < day; i++) {
                // Day i spans [6+4i, 10+4i); on the 3rd of a month the loop reads [6,10), [10,14)
                // and [14,18), so data needs at least 6+4×day characters.
                int i1 = 4+2+i*4;
                int i2 = 4+2+(i+1)*4;
                String powerStr = LocalUtils.unit16TO10_int(data.substring(i1,i2));
                Log.d("monthPVlist", "daystr "+i+":("+i1+","+i2+")"+powerStr);
                String dayPV = LocalUtils.set2PointData(powerStr);
                Log.d("monthPVlist", "daypv "+i+":"+dayPV);
                monthPVlist.add(dayPV);
            }
        }catch (Exception e){
            Log.d("monthPVlist", "==>" + e.toString());
        }
    }

    //年发电量数据
    public void setYearPVlist(String data){
        // Reads one 8-character field per month from January up to and including the current
        // month, which is taken from the second date part; exceptions are caught and logged as in
        // the monthly parser.
        try{
            //数据长度
            String length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            Log.d("setYearPVlist", "length: "+length);

            //当前日期
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setYearPVlist", "time: "+time);
            //月份
            int month = Integer.valueOf(time.split("-")[1]);
            Log.d("setYearPVlist", "month: "+month);

            yearPVlist.clear();
            for (int i = 0; i < month; i++) {
                // Month i spans [6+8i, 14+8i); in March the loop reads [6,14), [14,22) and
                // [22,30).
                int i1 = 4+2+i*8;
                int i2 = 4+2+(i+1)*8;
                String yearstr = data.substring(i1,i2);
                String powerStr = LocalUtils.unit16TO10_int(data.substring(i1,i2));
                Log.d("setYearPVlist", "yearstr "+i+":("+(4+2+i*4)+","+(4+2+(i+1)*4)+")"+powerStr);
                String yearPVstr;
                // A field containing ffff in either case is stored as set2PointData("ffff")
                // instead of its converted value, so list readers receive that formatted marker
                // for months without data.
                if (yearstr.contains("ffff") || yearstr.contains("FFFF")){
                    yearPVstr = LocalUtils.set2PointData("ffff");
                    Log.d("setYearPVlist", "yearpv "+i+":"+yearPVstr);
                }else {
                    yearPVstr = LocalUtils.set2PointData(powerStr);
                    Log.d("setYearPVlist", "yearpv "+i+":"+yearPVstr);
                }
                yearPVlist.add(yearPVstr);
            }
        }catch (Exception e){
            Log.d("setYearPVlist", "==>" + e.toString());
        }

    }

    //总发电量数据
    public void  setTotalPVlist(String data){
        // Reads six 8-character year fields at offsets 6, 14, 22, 30, 38 and 46, so a full parse
        // needs at least 54 characters; yearInt from the date is only logged.
        try{
            //数据长度
            String length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            Log.d("setTotalPVlist", "length: "+length);

            //当前日期
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setTotalPVlist", "time: "+time);
            //年份
            int yearInt = Integer.valueOf(time.split("-")[0]);
            Log.d("setTotalPVlist", "yearInt: "+yearInt);

            totalPVlist.clear();
        // Entries are appended in order, so index 0 is the current year and index 5 is five years
        // back; a short reply throws partway and the catch keeps the entries already added.
        String currYear = data.substring(4 + 2 , 4 + 2 + 8);
        // As in the yearly list, ffff or FFFF in the 8-character field marks a year without data;
        // here the literal "ffff" is stored without going through set2PointData.
        if (currYear.contains("ffff") || currYear.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 , 4 + 2 + 8));
            Log.d("setYearPVlist", "currYear :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "currYearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }

        String lastYear = data.substring(4 + 2 + 8 , 4 + 2 + 8 + 8);
        if (lastYear.contains("ffff") || lastYear.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 + 8 , 4 + 2 + 8 + 8));
            Log.d("setYearPVlist", "lastYear :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "lastYearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }

        String last2Year = data.substring(4 + 2 + 16 , 4 + 2 + 16 + 8);
        if (last2Year.contains("ffff") || last2Year.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 + 16 , 4 + 2 + 16 + 8));
            Log.d("setYearPVlist", "last2Year :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "last2YearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }

        String last3Year = data.substring(4 + 2 + 24 , 4 + 2 + 24 + 8);
        if (last3Year.contains("ffff") || last3Year.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 + 24 , 4 + 2 + 24 + 8));
            Log.d("setYearPVlist", "last3Year :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "last3YearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }

        String last4Year = data.substring(4 + 2 + 32 , 4 + 2 + 32 + 8);
        if (last4Year.contains("ffff") || last4Year.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 + 32 , 4 + 2 + 32 + 8));
            Log.d("setYearPVlist", "last4Year :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "last4YearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }

        String last5Year = data.substring(4 + 2 + 40 , 4 + 2 + 40 + 8);
        if (last5Year.contains("ffff") || last5Year.contains("FFFF")){
            totalPVlist.add("ffff");
        }else {
            String powerStr = LocalUtils.unit16TO10_int(data.substring(4 + 2 + 40 , 4 + 2 + 40 + 8));
            Log.d("setYearPVlist", "last5Year :" + powerStr);
            String totalPV = LocalUtils.set2PointData(powerStr);
            Log.d("setYearPVlist", "last5YearPV :" + totalPV);
            totalPVlist.add(totalPV);
        }
    }catch (Exception e){
        Log.d("setYearPVlist", "==>" + e.toString());
    }

}

    /**
     * Returns the live list rather than a copy, so a holder sees it cleared and refilled by each
     * later setMonthPVlist(String) call.
     */
    public List<String> getMonthPVlist() {
        return monthPVlist;
    }

    /**
     * Replaces the list reference; later string parses then clear and refill the list passed in,
     * so it stays shared with the caller.
     */
    public void setMonthPVlist(List<String> monthPVlist) {
        this.monthPVlist = monthPVlist;
    }

    /**
     * Same live-list behaviour as the monthly getter; refilled by setYearPVlist(String).
     */
    public List<String> getYearPVlist() {
        return yearPVlist;
    }

    public void setYearPVlist(List<String> yearPVlist) {
        this.yearPVlist = yearPVlist;
    }

    /**
     * Same live-list behaviour; refilled by setTotalPVlist(String).
     */
    public List<String> getTotalPVlist() {
        return totalPVlist;
    }

    public void setTotalPVlist(List<String> totalPVlist) {
        this.totalPVlist = totalPVlist;
    }

    /**
     * currPower has no plain setter; only setCurrPower(String) parses and sets it.
     */
    public String getCurrPower() {
        return currPower;
    }

    public String getTodayPVEnergy() {
        return todayPVEnergy;
    }

    public void setTodayPVEnergy(String todayPVEnergy) {
        this.todayPVEnergy = todayPVEnergy;
    }

    public String getMonthPVEnergy() {
        return monthPVEnergy;
    }

    public void setMonthPVEnergy(String monthPVEnergy) {
        this.monthPVEnergy = monthPVEnergy;
    }

    public String getYearPVEnergy() {
        return yearPVEnergy;
    }

    public void setYearPVEnergy(String yearPVEnergy) {
        this.yearPVEnergy = yearPVEnergy;
    }

    public String getTotalPVEnergy() {
        return totalPVEnergy;
    }

    public void setTotalPVEnergy(String totalPVEnergy) {
        this.totalPVEnergy = totalPVEnergy;
    }
}
