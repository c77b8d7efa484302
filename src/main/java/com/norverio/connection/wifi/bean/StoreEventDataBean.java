/*
 * Turns one page of five stored alarm records into BleErrorDataList entries. setEventData resets
 * the page state, builds each 40-character record's timestamp from fixed offsets, and hands the
 * record's flag slices to setErrorData. For every '1' in the display, host and slave groups,
 * setErrorData adds an entry with a code, a localized name and the record time. Entries collect in
 * the reused dataLists. errorDataLists, which getDataLists returns, is pointed at that same list
 * on the first hit and set to null when no record on the page has a valid time. Exceptions are
 * caught and printed, leaving any entries added before the failure.
 */
package com.norverio.connection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreEventDataBean implements Serializable {
    private static final String TAG = "ErrorDataBean";
    private static final long serialVersionUID = 7247714666043213254L;
    /**
     * *Length:总长度
     */
    private String length;

    /**
     * 解析中使用的告警数据列表
     */
    private List<BleErrorDataList> dataLists;

    /**
     * 对外提供的告警数据列表，仅在解析出告警时赋值
     */
    private List<BleErrorDataList> errorDataLists;

    /**
     * Counts records on the current page whose timestamp was rejected; setEventData zeroes it
     * first, so after a page that parses without exception it is between 0 and 5.
     */
    int emptyNum;


    /**
     * Handles one record: thirteen offsets bound twelve consecutive slices of hexData, four each
     * for the display, host and slave flag groups. A record with an empty time is only counted,
     * and none of its slices are read. Otherwise each slice goes through
     * LocalUtils.two16ToBinary4String, each group's four results are joined and reversed, and
     * every '1' character adds an entry to dataList. Exceptions from substring or from the code
     * and name arrays propagate to setEventData's catch.
     */
    private void setErrorData(String hexData, List<BleErrorDataList> dataList, String time, int offset0, int offset1,
                              int offset2, int offset3, int offset4, int offset5, int offset6, int offset7, int offset8,
                              int offset9, int offset10, int offset11, int offset12) {
        AppLog.d("setErrorData: " + offset0 + "," + offset1 + "," + offset2 + "," + offset3 + "," + offset4 + "," + offset5
                + "," + offset6 + "," + offset7 + "," + offset8 + "," + offset9 + "," + offset10 + "," + offset11 + "," + offset12);
        // Records without a valid time are skipped. When all five on a page are empty, the public
        // list is set to null and getDataLists returns null. A page with valid times but no set
        // bits returns the shared list, now empty, or null while no alarm has been found yet.
        if (TextUtils.isEmpty(time)) {
            ++emptyNum;
            if (emptyNum == 5) {
                errorDataLists = null;
            }
            return;
        }
        // Offsets are 2 characters apart, so record 1's display group covers 22-30, host 30-38 and
        // slave 38-46.
        String display1 = LocalUtils.two16ToBinary4String(hexData.substring(offset0, offset1));
        String display2 = LocalUtils.two16ToBinary4String(hexData.substring(offset1, offset2));
        String display3 = LocalUtils.two16ToBinary4String(hexData.substring(offset2, offset3));
        String display4 = LocalUtils.two16ToBinary4String(hexData.substring(offset3, offset4));

        String host1 = LocalUtils.two16ToBinary4String(hexData.substring(offset4, offset5));
        String host2 = LocalUtils.two16ToBinary4String(hexData.substring(offset5, offset6));
        String host3 = LocalUtils.two16ToBinary4String(hexData.substring(offset6, offset7));
        String host4 = LocalUtils.two16ToBinary4String(hexData.substring(offset7, offset8));

        String slave1 = LocalUtils.two16ToBinary4String(hexData.substring(offset8, offset9));
        String slave2 = LocalUtils.two16ToBinary4String(hexData.substring(offset9, offset10));
        String slave3 = LocalUtils.two16ToBinary4String(hexData.substring(offset10, offset11));
        String slave4 = LocalUtils.two16ToBinary4String(hexData.substring(offset11, offset12));

        String displayData = display1 + display2 + display3 + display4;
        String hostData = host1 + host2 + host3 + host4;
        String slaveData = slave1 + slave2 + slave3 + slave4;

        // Reversing makes array index i count from the end of the joined string, so the last
        // character maps to index 0 of the tables. Example: a display string ending in "0100"
        // reverses to start with "0010", which puts a '1' at index 2 and looks up
        // error_Store_display_code[2].
        String displayReverse = new StringBuffer(displayData).reverse().toString();
        String hostReverse = new StringBuffer(hostData).reverse().toString();
        String slaveReverse = new StringBuffer(slaveData).reverse().toString();

        AppLog.d("==>>displayData:" + displayReverse + ";hostData:" + hostReverse + ";slaveData:" + slaveReverse);
        //PV显示板告警
        char[] displayArr = displayReverse.toCharArray();
        // Scanning from the highest index down adds entries in descending table order within each
        // group, and the groups are added display first, then host, then slave.
        for (int i = displayArr.length - 1; i >= 0; i--) {
            String displayCode = String.valueOf(displayArr[i]);
            if ("1".equals(displayCode)) {
                BleErrorDataList errorData = new BleErrorDataList();
                // Code and name come from parallel tables at the same index i, so both need at
                // least as many entries as the group string has characters, or the lookup throws
                // and the rest of the page is skipped.
                errorData.setErrCode(LocalUtils.error_Store_display_code[i]);
                errorData.setErrName(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_display_event)[i]);
                errorData.setErrorTime(time);
                dataList.add(errorData);
                // This makes errorDataLists the same object as dataLists, so later additions and
                // the clear() in the next setEventData show through a list the caller already
                // holds.
                setDataLists(dataList);
            }
        }
        //主机告警
        char[] hostArr = hostReverse.toCharArray();
        // Host flags use the same index mapping with error_Store_host_code and the host name
        // array.
        for (int i = hostArr.length - 1; i >= 0; i--) {
            String hostCode = String.valueOf(hostArr[i]);
            if ("1".equals(hostCode)) {
                BleErrorDataList errorData = new BleErrorDataList();
                errorData.setErrCode(LocalUtils.error_Store_host_code[i]);
                errorData.setErrName(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_host_event)[i]);
                errorData.setErrorTime(time);
                dataList.add(errorData);
                setDataLists(dataList);
            }
        }
        //从机告警
        char[] slaveArr = slaveReverse.toCharArray();
        // Slave flags likewise use error_Store_slave_code and the slave name array.
        for (int i = slaveArr.length - 1; i >= 0; i--) {
            String slaveCode = String.valueOf(slaveArr[i]);
            if ("1".equals(slaveCode)) {
                BleErrorDataList errorData = new BleErrorDataList();
                errorData.setErrCode(LocalUtils.error_Store_slave_code[i]);
                errorData.setErrName(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_slave_event)[i]);
                errorData.setErrorTime(time);
                dataList.add(errorData);
                setDataLists(dataList);
            }
        }
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 页码
     **/
    int pageNo;

    /**
     * After setEventData this is the number of records on the page with a rejected timestamp; 5
     * means getDataLists now returns null.
     */
    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }


    /**
     * Expects a 4-6 length field followed by five 40-character records from index 6. Each record
     * is a 14-character date and time, 2 unread characters and a 24-character flag block, so a
     * full page needs at least 206 characters. setErrorData runs for each record right after its
     * time is built.
     */
    public void setEventData(String hexData) {
        try {
            emptyNum = 0;
            // length is only stored and logged; parsing uses the fixed offsets whatever value it
            // holds.
            length = LocalUtils.unit16TO10_int(hexData.substring(4, 6));
            Log.d(TAG, "data=" + hexData);
            Log.d(TAG, "length=" + length);
            // dataLists is created once and cleared on every page, so entries never carry over
            // between pages, and a list returned earlier by getDataLists, being the same object,
            // is emptied too.
            if (null == dataLists) {
                dataLists = new ArrayList<>();
            }
            dataLists.clear();
            // 第1条告警记录
            String year1 = LocalUtils.unit16TO10_int(hexData.substring(6, 10));
            String month1 = LocalUtils.unit16TO10Add0(hexData.substring(10, 12));
            String day1 = LocalUtils.unit16TO10Add0(hexData.substring(12, 14));
            String time1 = year1 + "-" + month1 + "-" + day1 + " " +
                    LocalUtils.unit16TO10Add0(hexData.substring(14, 16)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(16, 18)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(18, 20));
            // A year of "65535", or a month or day of "255" or "00", blanks the time, which makes
            // setErrorData count the record as empty and skip its flags.
            if (year1.equals("65535") || month1.equals("255") || day1.equals("255") || month1.equals("00") || day1.equals("00")) {
                time1 = "";
            }
            Log.d(TAG, "time1=" + time1);
            String error1 = hexData.substring(22, 46);
            setErrorData(hexData, dataLists, time1, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46);

            // 第2条告警记录
            String year2 = LocalUtils.unit16TO10_int(hexData.substring(46, 50));
            // Records 2 to 5 repeat record 1's layout shifted by 40 characters each: their dates
            // start at 46, 86, 126 and 166 and their flag blocks at 62, 102, 142 and 182.
            String month2 = LocalUtils.unit16TO10Add0(hexData.substring(50, 52));
            String day2 = LocalUtils.unit16TO10Add0(hexData.substring(52, 54));
            String time2 = year2 + "-" + month2 + "-" + day2 + " " +
                    LocalUtils.unit16TO10Add0(hexData.substring(54, 56)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(56, 58)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(58, 60));
            if (year2.equals("65535") || month2.equals("255") || day2.equals("255") || month2.equals("00") || day2.equals("00")) {
                time2 = "";
            }
            String error2 = hexData.substring(62, 86);
            setErrorData(hexData, dataLists, time2, 62, 64, 66, 68, 70, 72, 74, 76, 78, 80, 82, 84, 86);

            // 第3条告警记录
            String year3 = LocalUtils.unit16TO10_int(hexData.substring(86, 90));
            String month3 = LocalUtils.unit16TO10Add0(hexData.substring(90, 92));
            String day3 = LocalUtils.unit16TO10Add0(hexData.substring(92, 94));
            String time3 = year3 + "-" + month3 + "-" + day3 + " " +
                    LocalUtils.unit16TO10Add0(hexData.substring(94, 96)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(96, 98)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(98, 100));
            if (year3.equals("65535") || month3.equals("255") || day3.equals("255") || month3.equals("00") || day3.equals("00")) {
                time3 = "";
            }

            String error3 = hexData.substring(102, 126);
            setErrorData(hexData, dataLists, time3, 102, 104, 106, 108, 110, 112, 114, 116, 118, 120, 122, 124, 126);

            // 第4条告警记录
            String year4 = LocalUtils.unit16TO10_int(hexData.substring(126, 130));
            String month4 = LocalUtils.unit16TO10Add0(hexData.substring(130, 132));
            String day4 = LocalUtils.unit16TO10Add0(hexData.substring(132, 134));
            String time4 = year4 + "-" + month4 + "-" + day4 + " " +
                    LocalUtils.unit16TO10Add0(hexData.substring(134, 136)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(136, 138)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(138, 140));
            if (year4.equals("65535") || month4.equals("255") || day4.equals("255") || month4.equals("00") || day4.equals("00")) {
                time4 = "";
            }
            String error4 = hexData.substring(142, 166);
            setErrorData(hexData, dataLists, time4, 142, 144, 146, 148, 150, 152, 154, 156, 158, 160, 162, 164, 166);

            // 第5条告警记录
            String year5 = LocalUtils.unit16TO10_int(hexData.substring(166, 170));
            String month5 = LocalUtils.unit16TO10Add0(hexData.substring(170, 172));
            String day5 = LocalUtils.unit16TO10Add0(hexData.substring(172, 174));
            String time5 = year5 + "-" + month5 + "-" + day5 + " " +
                    LocalUtils.unit16TO10Add0(hexData.substring(174, 176)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(176, 178)) + ":" +
                    LocalUtils.unit16TO10Add0(hexData.substring(178, 180));
            if (year5.equals("65535") || month5.equals("255") || day5.equals("255") || month5.equals("00") || day5.equals("00")) {
                time5 = "";
            }
            String error5 = hexData.substring(182, 206);
            setErrorData(hexData, dataLists, time5, 182, 184, 186, 188, 190, 192, 194, 196, 198, 200, 202, 204, 206);
        } catch (Exception e) {
            // Nothing is rethrown, so a caller can tell a partial page from a complete one only
            // through the entries and emptyNum left behind.
            e.printStackTrace();
        }
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returns the internal list itself, not a copy, so a held reference shows the next page's
     * contents once setEventData clears and refills it; it is null before any alarm unless
     * setDataLists was called.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    /**
     * Replacing the list here leaves dataLists, which setErrorData keeps appending to, unchanged;
     * the next alarm found points errorDataLists back at the internal list.
     */
    public void setDataLists(List<BleErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }


}
