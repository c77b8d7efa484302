/*
 * Decodes a hex-character error frame into a list of error entries, each holding a code, a display
 * name and a timestamp. setErrorDataBean reads five records of 40 characters starting at offsets
 * 6, 46, 86, 126 and 166. For each record it builds a timestamp from the first 14 characters and
 * passes the whole frame, with absolute offsets, to setErrorData. setErrorData turns the record's
 * 12 error bytes into one joined bit string and appends an entry to the shared list for each '1'
 * character. The emptyNum counter, shared by both methods, sets the list to null once five records
 * in a row have no valid time.
 */
package com.norverio.connection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.ConnectionSDK;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 错误信息
 */
public class GridEventDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";

    /**错误长度*/
    private String length;
    /**错误*/
    private List<BleErrorDataList> errorDataLists;

    /**
     * setErrorData clears the list only when the counter equals exactly 5, so a value above 5 set
     * here never matches until a non-empty time resets the counter to 0.
     */
    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * 传入累计且为空的条数,用来管理是否清掉显示数据
     */
    int emptyNum;

    /**
     * 设置错误信息
     *
     * @param data Error data
     */
    public void setErrorData(String data, List<BleErrorDataList> dataList, String time,
            int start1, int start2,
            int start3, int start4,
            int start5, int start6,
            int start7, int start8,
            int start9, int start10,
            int start11,int start12,int start13) {
        // start1 to start13 are absolute offsets into data that bound 12 back-to-back spans, so
        // data is the full frame, not a slice. dataList is appended to and is also stored as the
        // field.
        Log.d(TAG, "setErrorData: "
                +start1+","+start2+","+start3+","+start4+","+start5+","+start6+","+start7+","+start8+","+start9+","+start10+","+start11+","+start12+","+start13);
        Log.d(TAG, "time="+time);
        // An empty time skips the record without reading its bits. Because setErrorDataBean zeroes
        // the counter first, the fifth call there reaches 5 only when all five records lack a
        // time, and getDataLists then returns null.
        if (TextUtils.isEmpty(time)) {
            emptyNum++;
            Log.d(TAG, "emptyNum="+emptyNum);
            if (emptyNum == 5) {
                //连续5次时间为空则置空错误列表
                errorDataLists = null;
            }
            return;
        }else {
            emptyNum = 0;
        }
        // Each span is passed to LocalUtils.toBinary8String and the results are joined in offset
        // order, so a character's index in chars depends on every span before it.
        StringBuilder errorTemp = new StringBuilder()
                .append((LocalUtils.toBinary8String(data.substring(start1, start2))))
                .append((LocalUtils.toBinary8String(data.substring(start2, start3))))
                .append((LocalUtils.toBinary8String(data.substring(start3, start4))))
                .append((LocalUtils.toBinary8String(data.substring(start4, start5))))
                .append((LocalUtils.toBinary8String(data.substring(start5, start6))))
                .append((LocalUtils.toBinary8String(data.substring(start6, start7))))
                .append((LocalUtils.toBinary8String(data.substring(start7, start8))))
                .append((LocalUtils.toBinary8String(data.substring(start8, start9))))
                .append((LocalUtils.toBinary8String(data.substring(start9, start10))))
                .append((LocalUtils.toBinary8String(data.substring(start10, start11))))
                .append((LocalUtils.toBinary8String(data.substring(start11, start12))))
                .append((LocalUtils.toBinary8String(data.substring(start12, start13))));
        char[] chars = errorTemp.toString().toCharArray();
        // Index i selects both error_data_code[i] and the i-th string of R.array.grid_error_data.
        // For example, a '1' at index 9 yields error_data_code[9] and the tenth name. A '1' at an
        // index past the end of either array throws.
        for (int i = 0; i < chars.length; i++) {
            String bit = String.valueOf(chars[i]);
            if ("1".equals(bit)) {
                BleErrorDataList errorData = new BleErrorDataList();
                errorData.setErrCode(LocalUtils.error_data_code[i]);
                errorData.setErrName(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.grid_error_data)[i]);
                errorData.setErrorTime(time);
                dataList.add(errorData);
                // When called from setErrorDataBean the list is already the field, so this changes
                // nothing there. A different list passed by another caller replaces the field.
                setDataLists(dataList);
            }
        }
    }

    /**
     * Zeroes emptyNum so the run of empty records is counted per frame. It then reuses or creates
     * the list, which drops entries from an earlier frame. The frame needs at least 206
     * characters; a shorter or malformed one throws inside the try, only the stack trace is
     * printed, and records parsed before the failure stay in the list.
     */
    public void setErrorDataBean(String errorData, int lastErrorTimeStamp) {
        try {
            emptyNum = 0;
            // Characters 4-5 are stored as length but do not bound the parsing, which uses fixed
            // offsets.
            setLength(LocalUtils.unit16TO10_int(errorData.substring(4, 6)));
            Log.d(TAG, "data="+errorData);
            Log.d(TAG, "length="+getLength());
            if (errorDataLists == null) {
                errorDataLists = new ArrayList<>();
            }else {
                errorDataLists.clear();
            }

            // The year takes four characters through unit16TO10_int. Month through second take two
            // characters each through unit16TO10Add0 and are joined as year-month-day
            // hour:minute:second.
            String year = LocalUtils.unit16TO10_int(errorData.substring(6, 10));
            String month = LocalUtils.unit16TO10Add0(errorData.substring(10, 12));
            String day = LocalUtils.unit16TO10Add0(errorData.substring(12, 14));
            String time =
                    year + "-" + month + "-" + day + " " + LocalUtils.unit16TO10Add0(errorData.substring(14, 16)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(16, 18)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(18, 20));
            // A year of "65535", or a month or day of "255" or "00", blanks the time. setErrorData
            // then skips this record's bits and counts the record toward emptyNum.
            if (year.equals("65535") ||month.equals("255") || day.equals("255")|| month.equals("00") || day.equals("00")) {
                time ="";
            }
            Log.d(TAG, "time1="+time);
            String subErrorData = errorData.substring(22,46);
            // Characters 20-21 are not read. The 12 error bytes sit at 22-45 and are given as the
            // 13 boundaries 22, 24 through 46.
            setErrorData(errorData, errorDataLists,time,
                    22,24,
                    26,28,
                    30,32,
                    34,36,
                    38,40,
                    42,44,46);

            // The second record uses the same layout shifted by 40 characters: time at 46-59 and
            // bits at 62-85.
            String year2 = LocalUtils.unit16TO10_int(errorData.substring(46, 50));
            String month2 = LocalUtils.unit16TO10Add0(errorData.substring(50, 52));
            String day2 = LocalUtils.unit16TO10Add0(errorData.substring(52, 54));
            String time2 =
                    year2 + "-" + month2 + "-" + day2 + " " + LocalUtils.unit16TO10Add0(errorData.substring(54, 56)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(56, 58)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(58, 60));
            if (year2.equals("65535") ||month2.equals("255") || day2.equals("255")|| month2.equals("00") || day2.equals("00")) {
                time2 ="";
            }
            String subErrorData2 = errorData.substring(62,86);
            setErrorData(errorData, errorDataLists,time2,
                    62,64,
                    66,68,
                    70,72,
                    74,76,
                    78,80,
                    82,84,86);
            // The third record has its time at 86-99 and its bits at 102-125.
            String year3 = LocalUtils.unit16TO10_int(errorData.substring(86, 90));
            String month3 = LocalUtils.unit16TO10Add0(errorData.substring(90, 92));
            String day3 = LocalUtils.unit16TO10Add0(errorData.substring(92, 94));
            String time3 =
                    year3 + "-" + month3 + "-" + day3 + " " + LocalUtils.unit16TO10Add0(errorData.substring(94, 96)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(96, 98)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(98, 100));
            if (year3.equals("65535") ||month3.equals("255") || day3.equals("255")|| month3.equals("00") || day3.equals("00")) {
                time3 ="";
            }
            String subErrorData3 = errorData.substring(102,126);
            setErrorData(errorData, errorDataLists,time3,
                    102,104,
                    106,108,
                    110,112,
                    114,116,
                    118,120,
                    122,124,126);
            // The fourth record has its time at 126-139 and its bits at 142-165.
            String year4 = LocalUtils.unit16TO10_int(errorData.substring(126, 130));
            String month4 = LocalUtils.unit16TO10Add0(errorData.substring(130, 132));
            String day4 = LocalUtils.unit16TO10Add0(errorData.substring(132, 134));
            String time4 =
                    year4 + "-" + month4 + "-" + day4 + " " + LocalUtils.unit16TO10Add0(errorData.substring(134, 136)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(136, 138)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(138, 140));
            String subErrorData4 = errorData.substring(142,166);

            if (year4.equals("65535")  ||month4.equals("255") || day4.equals("255")|| month4.equals("00") || day4.equals("00")) {
                time4 ="";
            }
            setErrorData(errorData, errorDataLists,time4,
                    142,144,
                    146,148,
                    150,152,
                    154,156,
                    158,160,
                    162,164,166);
            // The fifth record has its time at 166-179 and its bits at 182-205, which is why 206
            // characters are needed.
            String year5 = LocalUtils.unit16TO10_int(errorData.substring(166, 170));
            String month5 = LocalUtils.unit16TO10Add0(errorData.substring(170, 172));
            String day5 = LocalUtils.unit16TO10Add0(errorData.substring(172, 174));
            String time5 =
                    year5 + "-" + month5 + "-" + day5 + " " + LocalUtils.unit16TO10Add0(errorData.substring(174, 176)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(176, 178)) + ":" +
                            LocalUtils.unit16TO10Add0(errorData.substring(178, 180));

            if (year5.equals("65535")  ||month5.equals("255") || day5.equals("255")|| month5.equals("00") || day5.equals("00")) {
                time5 ="";
            }
            String subErrorData5 = errorData.substring(182,206);
            setErrorData(errorData, errorDataLists,time5,182,184,186,188,190,192,194,196,198,200,202,204,206);
        }catch (Exception e){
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
     * Returns null before setErrorDataBean first runs, and after five records in a row without a
     * valid time.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }
}
