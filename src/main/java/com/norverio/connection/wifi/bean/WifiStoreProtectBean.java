/*
 * Holds one snapshot of grid-protection settings: eighteen parameter values, each with a default
 * lower and upper bound string. setProtectParam fills the values by cutting fixed 4-character
 * slices from one response string and converting each slice with LocalUtils.unit16TO10_int. The
 * voltage values then also pass through set1PointData and the frequency values through
 * set2PointData, while the insulation limit and the eight trip times are stored exactly as
 * converted. Plain getters and setters expose every value and bound, and the class never checks a
 * value against its bounds. All state is package-visible String fields with no synchronization.
 */
package com.norverio.connection.wifi.bean;

import android.util.Log;

import com.norverio.connection.utils.LocalUtils;

/**
 * Values and bounds are all kept as text, so a caller that compares a value with its Min or Max
 * has to parse both strings first.
 */
public class WifiStoreProtectBean {
    /**
     * Stored straight from unit16TO10_int with no decimal helper applied; its default bounds span
     * "200" to "2000".
     */
    String ISOLimit;
    String ISOLimitMin = "200";
    String ISOLimitMax = "2000";

    /**
     * The four voltage fields of the first set go through set1PointData after conversion; this one
     * shares the 240 to 280 default range with GridVoltHigh.
     */
    String GridVolt10mHigh;
    String GridVolt10mHighMin = "240";
    String GridVolt10mHighMax = "280";

    String GridVoltHigh;
    String GridVoltHighMin = "240";
    String GridVoltHighMax = "280";

    String GridVoltLow;
    String GridVoltLowMin = "100";
    String GridVoltLowMax = "220";

    /**
     * Frequency fields go through set2PointData instead of set1PointData, which is the only
     * difference in how they are parsed compared with the voltage fields.
     */
    String GridFreqHigh;
    String GridFreqHighMin = "50";
    String GridFreqHighMax = "65";

    String GridFreqLow ;
    String GridFreqLowMin = "45";
    String GridFreqLowMax = "60";

    /**
     * The fields ending in 2 form a second set read from later offsets. Their default bounds match
     * the first set, except GridFreqLow2Max, which is "65" where GridFreqLowMax is "60".
     */
    String GridVoltHigh2;
    String GridVoltHigh2Min = "240";
    String GridVoltHigh2Max = "280";

    String GridVoltLow2;
    String GridVoltLow2Min = "100";
    String GridVoltLow2Max = "220";

    String GridFreqHigh2;
    String GridFreqHigh2Min = "50";
    String GridFreqHigh2Max = "65";

    String GridFreqLow2;
    String GridFreqLow2Min = "45";
    String GridFreqLow2Max = "65";

    /**
     * All eight trip-time fields are stored as converted with no decimal helper, and every one
     * defaults to bounds of "20" and "1000000".
     */
    String GridVoltHighTripTime;
    String GridVoltHighTripTimeMin = "20";
    String GridVoltHighTripTimeMax = "1000000";

    String GridVoltLowTripTime  ;
    String GridVoltLowTripTimeMin = "20";
    String GridVoltLowTripTimeMax = "1000000";

    String GridVoltHighTripTime2;
    String GridVoltHighTripTime2Min = "20";
    String GridVoltHighTripTime2Max = "1000000";

    String GridVoltLowTripTime2;
    String GridVoltLowTripTime2Min = "20";
    String GridVoltLowTripTime2Max = "1000000";

    String GridFreqHighTripTime;
    String GridFreqHighTripTimeMin = "20";
    String GridFreqHighTripTimeMax = "1000000";

    String GridFreqLowTripTime;
    String GridFreqLowTripTimeMin = "20";
    String GridFreqLowTripTimeMax = "1000000";

    String GridFreqHighTripTime2;
    String GridFreqHighTripTime2Min = "20";
    String GridFreqHighTripTime2Max = "1000000";

    String GridFreqLowTripTime2;
    String GridFreqLowTripTime2Min = "20";
    String GridFreqLowTripTime2Max = "1000000";

    /**
     * Parses the protection parameters from a hex response string,
     * each value being a 4-character hex word at a fixed offset.
     */
    public void setProtectParam(String text) {

        // The first 6 characters are not read, and characters 10 to 49 are skipped entirely, so
        // only this slice and the run from 50 onward affect the bean.
        ISOLimit = LocalUtils.unit16TO10_int(text.substring(6, 10));

        // From offset 50, each value takes the next 4 characters: the n-th value counted from zero
        // sits at 50+4n to 54+4n. For example, n = 3 gives GridFreqHigh at 62 to 66. The last
        // slice ends at 118, so text must be at least 118 characters long. A shorter string throws
        // StringIndexOutOfBoundsException after the earlier fields have already been overwritten,
        // which leaves a mix of new and old values. A null text throws NullPointerException at the
        // ISOLimit line, before any field changes.
        GridVolt10mHigh = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(text.substring(50, 54)));
        // Each parsed value except ISOLimit is written to the debug log under the same tag, so the
        // log shows the value after formatting, not the raw slice.
        Log.d("WifiACBatteryBean","GridVolt10mHigh: " + GridVolt10mHigh);

        GridVoltHigh = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(text.substring(54, 58)));
        Log.d("WifiACBatteryBean","GridVoltHigh: " + GridVoltHigh);

        GridVoltLow = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(text.substring(58, 62)));
        Log.d("WifiACBatteryBean","GridVoltLow: " + GridVoltLow);

        GridFreqHigh = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(text.substring(62, 66)));
        Log.d("WifiACBatteryBean","GridFreqHigh: " + GridFreqHigh);

        GridFreqLow = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(text.substring(66, 70)));
        Log.d("WifiACBatteryBean","GridFreqLow: " + GridFreqLow);

        // The second set repeats the first set's pattern over offsets 70 to 86, in the same order:
        // high and low voltage, then high and low frequency.
        GridVoltHigh2 = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(text.substring(70, 74)));
        Log.d("WifiACBatteryBean","GridVoltHigh2: " + GridVoltHigh2);

        GridVoltLow2 = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(text.substring(74, 78)));
        Log.d("WifiACBatteryBean","GridVoltLow2: " + GridVoltLow2);

        GridFreqHigh2 = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(text.substring(78, 82)));
        Log.d("WifiACBatteryBean","GridFreqHigh2: " + GridFreqHigh2);

        GridFreqLow2 = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(text.substring(82, 86)));
        Log.d("WifiACBatteryBean","GridFreqLow2: " + GridFreqLow2);

        // Offsets 86 to 118 hold the eight trip times, ordered as voltage high, voltage low,
        // second voltage high, second voltage low, then the same four for frequency.
        GridVoltHighTripTime = LocalUtils.unit16TO10_int(text.substring(86, 90));
        Log.d("WifiACBatteryBean","GridVoltHighTripTime: " + GridVoltHighTripTime);

        GridVoltLowTripTime = LocalUtils.unit16TO10_int(text.substring(90, 94));
        Log.d("WifiACBatteryBean","GridVoltLowTripTime: " + GridVoltLowTripTime);

        GridVoltHighTripTime2 = LocalUtils.unit16TO10_int(text.substring(94, 98));
        Log.d("WifiACBatteryBean","GridVoltHighTripTime2: " + GridVoltHighTripTime2);

        GridVoltLowTripTime2 = LocalUtils.unit16TO10_int(text.substring(98, 102));
        Log.d("WifiACBatteryBean","GridVoltLowTripTime2: " + GridVoltLowTripTime2);

        GridFreqHighTripTime = LocalUtils.unit16TO10_int(text.substring(102, 106));
        Log.d("WifiACBatteryBean","GridFreqHighTripTime: " + GridFreqHighTripTime);

        GridFreqLowTripTime = LocalUtils.unit16TO10_int(text.substring(106, 110));
        Log.d("WifiACBatteryBean","GridFreqLowTripTime: " + GridFreqLowTripTime);

        GridFreqHighTripTime2 = LocalUtils.unit16TO10_int(text.substring(110, 114));
        Log.d("WifiACBatteryBean","GridFreqHighTripTime2: " + GridFreqHighTripTime2);

        // This slice ends at 118, so any characters past that point are ignored. The Min and Max
        // fields are not touched, and a repeated call keeps whatever bounds a caller set earlier.
        GridFreqLowTripTime2 = LocalUtils.unit16TO10_int(text.substring(114, 118));
        Log.d("WifiACBatteryBean","GridFreqLowTripTime2: " + GridFreqLowTripTime2);

    }

    /**
     * The accessors below are plain field reads and writes. A setter accepts any string, including
     * null, without comparing it to the matching Min or Max, and a later setProtectParam call
     * overwrites the value but not the bounds.
     */
    public String getISOLimit() {
        return ISOLimit;
    }

    public void setISOLimit(String ISOLimit) {
        this.ISOLimit = ISOLimit;
    }

    public String getISOLimitMin() {
        return ISOLimitMin;
    }

    /**
     * Replacing a bound only changes what its getter returns, because nothing in this class
     * consults the Min or Max fields.
     */
    public void setISOLimitMin(String ISOLimitMin) {
        this.ISOLimitMin = ISOLimitMin;
    }

    public String getISOLimitMax() {
        return ISOLimitMax;
    }

    public void setISOLimitMax(String ISOLimitMax) {
        this.ISOLimitMax = ISOLimitMax;
    }

    public String getGridVolt10mHigh() {
        return GridVolt10mHigh;
    }

    public void setGridVolt10mHigh(String gridVolt10mHigh) {
        GridVolt10mHigh = gridVolt10mHigh;
    }

    public String getGridVolt10mHighMin() {
        return GridVolt10mHighMin;
    }

    public void setGridVolt10mHighMin(String gridVolt10mHighMin) {
        GridVolt10mHighMin = gridVolt10mHighMin;
    }

    public String getGridVolt10mHighMax() {
        return GridVolt10mHighMax;
    }

    public void setGridVolt10mHighMax(String gridVolt10mHighMax) {
        GridVolt10mHighMax = gridVolt10mHighMax;
    }

    /**
     * Returns the set1PointData output from the last parse, or whatever string was last passed to
     * setGridVoltHigh, or null if neither has happened.
     */
    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public void setGridVoltHigh(String gridVoltHigh) {
        GridVoltHigh = gridVoltHigh;
    }

    public String getGridVoltHighMin() {
        return GridVoltHighMin;
    }

    public void setGridVoltHighMin(String gridVoltHighMin) {
        GridVoltHighMin = gridVoltHighMin;
    }

    public String getGridVoltHighMax() {
        return GridVoltHighMax;
    }

    public void setGridVoltHighMax(String gridVoltHighMax) {
        GridVoltHighMax = gridVoltHighMax;
    }

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public void setGridVoltLow(String gridVoltLow) {
        GridVoltLow = gridVoltLow;
    }

    public String getGridVoltLowMin() {
        return GridVoltLowMin;
    }

    public void setGridVoltLowMin(String gridVoltLowMin) {
        GridVoltLowMin = gridVoltLowMin;
    }

    public String getGridVoltLowMax() {
        return GridVoltLowMax;
    }

    public void setGridVoltLowMax(String gridVoltLowMax) {
        GridVoltLowMax = gridVoltLowMax;
    }

    /**
     * Returns the set2PointData-formatted string, so its textual form can differ from the voltage
     * getters even when the raw words are equal.
     */
    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public void setGridFreqHigh(String gridFreqHigh) {
        GridFreqHigh = gridFreqHigh;
    }

    public String getGridFreqHighMin() {
        return GridFreqHighMin;
    }

    public void setGridFreqHighMin(String gridFreqHighMin) {
        GridFreqHighMin = gridFreqHighMin;
    }

    public String getGridFreqHighMax() {
        return GridFreqHighMax;
    }

    public void setGridFreqHighMax(String gridFreqHighMax) {
        GridFreqHighMax = gridFreqHighMax;
    }

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public void setGridFreqLow(String gridFreqLow) {
        GridFreqLow = gridFreqLow;
    }

    public String getGridFreqLowMin() {
        return GridFreqLowMin;
    }

    public void setGridFreqLowMin(String gridFreqLowMin) {
        GridFreqLowMin = gridFreqLowMin;
    }

    public String getGridFreqLowMax() {
        return GridFreqLowMax;
    }

    public void setGridFreqLowMax(String gridFreqLowMax) {
        GridFreqLowMax = gridFreqLowMax;
    }

    /**
     * Second-set getters and setters behave like the first set's. They touch only their own field,
     * so updating GridVoltHigh does not change GridVoltHigh2.
     */
    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public void setGridVoltHigh2(String gridVoltHigh2) {
        GridVoltHigh2 = gridVoltHigh2;
    }

    public String getGridVoltHigh2Min() {
        return GridVoltHigh2Min;
    }

    public void setGridVoltHigh2Min(String gridVoltHigh2Min) {
        GridVoltHigh2Min = gridVoltHigh2Min;
    }

    public String getGridVoltHigh2Max() {
        return GridVoltHigh2Max;
    }

    public void setGridVoltHigh2Max(String gridVoltHigh2Max) {
        GridVoltHigh2Max = gridVoltHigh2Max;
    }

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public void setGridVoltLow2(String gridVoltLow2) {
        GridVoltLow2 = gridVoltLow2;
    }

    public String getGridVoltLow2Min() {
        return GridVoltLow2Min;
    }

    public void setGridVoltLow2Min(String gridVoltLow2Min) {
        GridVoltLow2Min = gridVoltLow2Min;
    }

    public String getGridVoltLow2Max() {
        return GridVoltLow2Max;
    }

    public void setGridVoltLow2Max(String gridVoltLow2Max) {
        GridVoltLow2Max = gridVoltLow2Max;
    }

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public void setGridFreqHigh2(String gridFreqHigh2) {
        GridFreqHigh2 = gridFreqHigh2;
    }

    public String getGridFreqHigh2Min() {
        return GridFreqHigh2Min;
    }

    public void setGridFreqHigh2Min(String gridFreqHigh2Min) {
        GridFreqHigh2Min = gridFreqHigh2Min;
    }

    public String getGridFreqHigh2Max() {
        return GridFreqHigh2Max;
    }

    public void setGridFreqHigh2Max(String gridFreqHigh2Max) {
        GridFreqHigh2Max = gridFreqHigh2Max;
    }

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public void setGridFreqLow2(String gridFreqLow2) {
        GridFreqLow2 = gridFreqLow2;
    }

    public String getGridFreqLow2Min() {
        return GridFreqLow2Min;
    }

    public void setGridFreqLow2Min(String gridFreqLow2Min) {
        GridFreqLow2Min = gridFreqLow2Min;
    }

    /**
     * The default here is "65", which differs from the first set's GridFreqLowMax of "60".
     */
    public String getGridFreqLow2Max() {
        return GridFreqLow2Max;
    }

    public void setGridFreqLow2Max(String gridFreqLow2Max) {
        GridFreqLow2Max = gridFreqLow2Max;
    }

    /**
     * The trip-time getters return the unscaled conversion result as a string, not a set1PointData
     * or set2PointData value.
     */
    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public void setGridVoltHighTripTime(String gridVoltHighTripTime) {
        GridVoltHighTripTime = gridVoltHighTripTime;
    }

    public String getGridVoltHighTripTimeMin() {
        return GridVoltHighTripTimeMin;
    }

    public void setGridVoltHighTripTimeMin(String gridVoltHighTripTimeMin) {
        GridVoltHighTripTimeMin = gridVoltHighTripTimeMin;
    }

    public String getGridVoltHighTripTimeMax() {
        return GridVoltHighTripTimeMax;
    }

    /**
     * Replaces the default "1000000" upper bound for this field only. Each of the other seven trip
     * times keeps its own copy of that default.
     */
    public void setGridVoltHighTripTimeMax(String gridVoltHighTripTimeMax) {
        GridVoltHighTripTimeMax = gridVoltHighTripTimeMax;
    }

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public void setGridVoltLowTripTime(String gridVoltLowTripTime) {
        GridVoltLowTripTime = gridVoltLowTripTime;
    }

    public String getGridVoltLowTripTimeMin() {
        return GridVoltLowTripTimeMin;
    }

    public void setGridVoltLowTripTimeMin(String gridVoltLowTripTimeMin) {
        GridVoltLowTripTimeMin = gridVoltLowTripTimeMin;
    }

    public String getGridVoltLowTripTimeMax() {
        return GridVoltLowTripTimeMax;
    }

    public void setGridVoltLowTripTimeMax(String gridVoltLowTripTimeMax) {
        GridVoltLowTripTimeMax = gridVoltLowTripTimeMax;
    }

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public void setGridVoltHighTripTime2(String gridVoltHighTripTime2) {
        GridVoltHighTripTime2 = gridVoltHighTripTime2;
    }

    public String getGridVoltHighTripTime2Min() {
        return GridVoltHighTripTime2Min;
    }

    public void setGridVoltHighTripTime2Min(String gridVoltHighTripTime2Min) {
        GridVoltHighTripTime2Min = gridVoltHighTripTime2Min;
    }

    public String getGridVoltHighTripTime2Max() {
        return GridVoltHighTripTime2Max;
    }

    public void setGridVoltHighTripTime2Max(String gridVoltHighTripTime2Max) {
        GridVoltHighTripTime2Max = gridVoltHighTripTime2Max;
    }

    /**
     * Before setProtectParam runs, this returns null, because the field has no initializer, unlike
     * its Min and Max.
     */
    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public void setGridVoltLowTripTime2(String gridVoltLowTripTime2) {
        GridVoltLowTripTime2 = gridVoltLowTripTime2;
    }

    public String getGridVoltLowTripTime2Min() {
        return GridVoltLowTripTime2Min;
    }

    public void setGridVoltLowTripTime2Min(String gridVoltLowTripTime2Min) {
        GridVoltLowTripTime2Min = gridVoltLowTripTime2Min;
    }

    public String getGridVoltLowTripTime2Max() {
        return GridVoltLowTripTime2Max;
    }

    public void setGridVoltLowTripTime2Max(String gridVoltLowTripTime2Max) {
        GridVoltLowTripTime2Max = gridVoltLowTripTime2Max;
    }

    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public void setGridFreqHighTripTime(String gridFreqHighTripTime) {
        GridFreqHighTripTime = gridFreqHighTripTime;
    }

    public String getGridFreqHighTripTimeMin() {
        return GridFreqHighTripTimeMin;
    }

    public void setGridFreqHighTripTimeMin(String gridFreqHighTripTimeMin) {
        GridFreqHighTripTimeMin = gridFreqHighTripTimeMin;
    }

    public String getGridFreqHighTripTimeMax() {
        return GridFreqHighTripTimeMax;
    }

    public void setGridFreqHighTripTimeMax(String gridFreqHighTripTimeMax) {
        GridFreqHighTripTimeMax = gridFreqHighTripTimeMax;
    }

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public void setGridFreqLowTripTime(String gridFreqLowTripTime) {
        GridFreqLowTripTime = gridFreqLowTripTime;
    }

    public String getGridFreqLowTripTimeMin() {
        return GridFreqLowTripTimeMin;
    }

    public void setGridFreqLowTripTimeMin(String gridFreqLowTripTimeMin) {
        GridFreqLowTripTimeMin = gridFreqLowTripTimeMin;
    }

    public String getGridFreqLowTripTimeMax() {
        return GridFreqLowTripTimeMax;
    }

    public void setGridFreqLowTripTimeMax(String gridFreqLowTripTimeMax) {
        GridFreqLowTripTimeMax = gridFreqLowTripTimeMax;
    }

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public void setGridFreqHighTripTime2(String gridFreqHighTripTime2) {
        GridFreqHighTripTime2 = gridFreqHighTripTime2;
    }

    public String getGridFreqHighTripTime2Min() {
        return GridFreqHighTripTime2Min;
    }

    public void setGridFreqHighTripTime2Min(String gridFreqHighTripTime2Min) {
        GridFreqHighTripTime2Min = gridFreqHighTripTime2Min;
    }

    public String getGridFreqHighTripTime2Max() {
        return GridFreqHighTripTime2Max;
    }

    public void setGridFreqHighTripTime2Max(String gridFreqHighTripTime2Max) {
        GridFreqHighTripTime2Max = gridFreqHighTripTime2Max;
    }

    /**
     * Holds the value parsed from the final slice, offsets 114 to 118, which is the last value
     * setProtectParam assigns.
     */
    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }

    public void setGridFreqLowTripTime2(String gridFreqLowTripTime2) {
        GridFreqLowTripTime2 = gridFreqLowTripTime2;
    }

    public String getGridFreqLowTripTime2Min() {
        return GridFreqLowTripTime2Min;
    }

    public void setGridFreqLowTripTime2Min(String gridFreqLowTripTime2Min) {
        GridFreqLowTripTime2Min = gridFreqLowTripTime2Min;
    }

    public String getGridFreqLowTripTime2Max() {
        return GridFreqLowTripTime2Max;
    }

    /**
     * The last accessor. Like every setter here, it stores the string as given, with no parsing or
     * range check.
     */
    public void setGridFreqLowTripTime2Max(String gridFreqLowTripTime2Max) {
        GridFreqLowTripTime2Max = gridFreqLowTripTime2Max;
    }
}
