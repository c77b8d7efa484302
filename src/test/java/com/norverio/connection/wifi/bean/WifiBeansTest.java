/*
 * Each test builds a hex frame with the helpers below, feeds it to one bean's setter and compares
 * the getters with hand-worked values. frame places hex words at character offsets in a
 * zero-filled frame. record and BLANK build 40-character alarm records, describe flattens alarms
 * into comparable strings, and ascii hex-encodes text.
 */
package com.norverio.connection.wifi.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.net.response.ExpertRegulationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One test per kind of Wi-Fi frame, with frames built from the offsets in their Javadocs.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBeansTest {

    /** A frame of the given length: header "AA55", a length byte, zeros, then each value at its offset. */
    static String frame(int length, Object... offsetsAndValues) {
        // Offsets count hex characters, two per byte, so offset 6 is the first byte after the
        // header. A length under 6 makes repeat throw. For example, frame(10, 6, "0002") gives
        // AA55000002.
        StringBuilder sb = new StringBuilder("AA5500" + "0".repeat(length - 6));
        for (int i = 0; i < offsetsAndValues.length; i += 2) {
            // Arguments come in offset, value pairs. A non-Integer offset or non-String value
            // fails the cast, and an odd count runs past the array.
            int offset = (Integer) offsetsAndValues[i];
            String value = (String) offsetsAndValues[i + 1];
            // replace clamps its end to the builder's length, so a value running past the end
            // lengthens the frame instead of failing.
            sb.replace(offset, offset + value.length(), value);
        }
        return sb.toString();
    }

    /** A 40-char alarm record: 14 chars of time, 2 unread chars, 24 chars of flags. */
    static String record(String time, String flags) {
        // The two unread characters are 00, so the time starts at character 0 and the flags at
        // character 16.
        return time + "00" + flags;
    }

    /**
     * An all-F time with no flags; the alarm tests expect such a record to yield no alarm.
     */
    static final String BLANK = record("FFFFFFFFFFFFFF", "0".repeat(24));

    static List<String> describe(List<BleErrorDataList> list) {
        List<String> out = new ArrayList<>();
        for (BleErrorDataList e : list) {
            // Code, name and time are joined with | so a whole alarm list compares in one
            // assertEquals; a null list throws here.
            out.add(e.getErrCode() + "|" + e.getErrName() + "|" + e.getErrorTime());
        }
        return out;
    }

    @Test
    public void acBatteryFramesGiveValuesWithBounds() {
        WifiACBatteryBean bean = WifiACBatteryBean.getInstance();
        // Each word is an unsigned count: 00C8 is 200, 01A4 is 420 shown as 42.0, and 024C is 588
        // shown as 58.8. Voltages and currents carry one decimal, while type, depth and time stay
        // whole.
        bean.setACBatParam1(frame(50, 6, "0001", 10, "00C8", 18, "01A4", 26, "01C2", 30, "0050",
                34, "024C", 38, "003C", 42, "0064", 46, "00FA"));
        bean.setACBatParam2(frame(22, 6, "0002", 10, "0001", 14, "005A", 18, "001E"));

        ExpertBatteryResponse.PowerBattery p = bean.getACPowerBattery().get(0);
        assertEquals(Arrays.asList("1", "200", "42.0", "45.0", "80", "60", "10.0", "25.0", "90", "30"),
                Arrays.asList(p.getBatTypeActuralvalue(), p.getBatCapcityActuralvalue(),
                        p.getBatProtLowActuralvalue(), p.getBatLowVoltActuralvalue(),
                        p.getBatDisDepthActuralvalue(), p.getBatFloatTimeActuralvalue(),
                        p.getBatChgCurrLimitActuralvalue(), p.getBatDisCurrLimitActuralvalue(),
                        p.getACC_BatSetSOC_H(), p.getACC_BatSetSOC_L()));
        assertEquals(Arrays.asList("48", "58.8", "58.8", "20", "70"),
                Arrays.asList(p.getBatFloatVoltMin(), p.getBatFloatVoltActuralvalue(), p.getBatFloatVoltMax(),
                        p.getACC_BatSetSOC_L_Min(), p.getACC_BatSetSOC_L_Max()));
        assertEquals("2", bean.getACC_UserMode());
        // getInstance returns a shared bean, so clearing it keeps these values out of later tests.
        bean.clear();
    }

    @Test
    public void acFeatureFrameGivesFeatureAndRegulationParams() {
        WifiACFeaturePowerBean bean = WifiACFeaturePowerBean.getInstance();
        // One word width yields three scales: 01F4 stays 500, 03E8 (1000) becomes 100.0, and 0320
        // (800) becomes 0.800.
        bean.setACFeaturePower(frame(62, 6, "01F4", 42, "003C", 46, "000A", 50, "03E8", 54, "0001", 58, "0320"));

        ExpertFeatureResponse.FeatureParam f = bean.getACFeatureParam().get(0);
        assertNull(f.getFunMaskActuralvalue());
        // Bounds such as 3000, 30, 100 and -0.8 appear in no word of the frame, so the bean
        // supplies them itself.
        assertEquals(Arrays.asList("500", "3000", "60", "30", "10", "100"),
                Arrays.asList(f.getDCIMaxActuralvalue(), f.getDCIMaxMax(), f.getReConnTimeActuralvalue(),
                        f.getReConnTimeMin(), f.getErrClrTimeActuralvalue(), f.getErrClrTimeMax()));
        ExpertRegulationResponse.RegulationParam r = bean.getRegulationParam().get(0);
        assertEquals(Arrays.asList("100.0", "0.800", "-0.8", "1", "1"),
                Arrays.asList(r.getPowerLimitedActuralvalue(), r.getPFVALUEActuralvalue(), r.getPFVALUEMin(),
                        r.getPFVALUEMax(), r.getReactiveMode()));
        bean.clear();
    }

    @Test
    public void acModeFramesGiveTimesAndWorkDays() {
        WifiACModeBean bean = WifiACModeBean.getInstance();
        bean.setACUserMode(frame(14, 6, "0003", 10, "0001"));
        // Times are an hour byte then a minute byte, so 0817 gives 08:23 and 0A1E gives 10:30.
        // Work days are seven bits in binary with zero padding, so 007F is 1111111 and 0015 (21)
        // is 0010101.
        bean.setACModeParam(frame(122, 14, "0817", 18, "0C00", 22, "07D0", 26, "007F",
                30, "0905", 34, "0A1E", 42, "0015", 62, "1200", 66, "1600", 70, "0003",
                106, "01F4", 118, "0001"));

        ExpertModeParamResponse.ModeParam m = bean.getACModeParam().get(0);
        assertEquals(Arrays.asList("3", "1", "08:23", "12:00", "2000", "1111111", "09:05", "10:30", "0010101",
                        "00:00", "0000000", "18:00", "22:00", "0000011", "500", "0", "1"),
                Arrays.asList(m.getACC_UserMode(), m.getACC_EPSEn(), m.getChargStartTimeRecord1Acturalvalue(),
                        m.getChargEndTimeRecord1Acturalvalue(), m.getChargBuyPowerRecord1Acturalvalue(),
                        m.getChargWorkDayRecord1Acturalvalue(), m.getChargStartTimeRecord2Acturalvalue(),
                        m.getChargEndTimeRecord2Acturalvalue(), m.getChargWorkDayRecord2Acturalvalue(),
                        m.getChargStartTimeRecord3Acturalvalue(), m.getChargWorkDayRecord3Acturalvalue(),
                        m.getDisChargStartTimeRecord1Acturalvalue(), m.getDisChargEndTimeRecord1Acturalvalue(),
                        m.getDisChargWorkDayRecord1Acturalvalue(), m.getDisCharg_SellPower_Record1(),
                        m.getDisCharg_SellPower_Record2(), m.getBuzzer_on_off()));
        bean.clear();
    }

    /**
     * Hex-encodes the UTF-8 bytes in upper case, then pads with 0 to hexLength characters, so
     * "Home-AP" takes 14 of 64. Text longer than the field makes repeat throw.
     */
    static String ascii(String text, int hexLength) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb + "0".repeat(hexLength - sb.length());
    }

    @Test
    public void hotspotFrameGivesSsidPasswordAndRawAddresses() {
        WifiACHotspotBean bean = WifiACHotspotBean.getInstance();
        // Fields sit back to back: the SSID in 64 characters from 6, the mode at 70, the password
        // in 40 from 74, then two 8-character words ending at 130.
        bean.setHotspotParam(frame(130, 6, ascii("Home-AP", 64), 70, "0003", 74, ascii("secret12", 40),
                114, "C0A80401", 122, "FFFFFF00"));

        // The text fields come back without their zero padding, and both address words come back
        // as the same hex text.
        assertEquals(Arrays.asList("Home-AP", "3", "secret12", "C0A80401", "FFFFFF00"),
                Arrays.asList(bean.getWiFi_SSID(), bean.getWiFi_EncryMode(), bean.getWiFi_Password(),
                        bean.getWiFi_IP(), bean.getWiFi_Subnet_Mask()));
        bean.clear();
    }

    @Test
    public void inverterPowerGivesEnergiesAndListsUpToToday() {
        WifiInverterPowerBean bean = WifiInverterPowerBean.getInstance();
        // The bean divides by 100 and shows two decimals: 04D2 is 1234, giving 12.34, and 075BCD15
        // is 123456789, giving 1234567.89.
        bean.setCurrPower("04D2");
        bean.setBasicGenerationInfo(frame(34, 6, "0190", 10, "00002710", 18, "000186A0", 26, "075BCD15"));
        assertEquals(Arrays.asList("12.34", "4.00", "100.00", "1000.00", "1234567.89"),
                Arrays.asList(bean.getCurrPower(), bean.getTodayPVEnergy(), bean.getMonthPVEnergy(),
                        bean.getYearPVEnergy(), bean.getTotalPVEnergy()));

        LocalDate today = LocalDate.now();
        StringBuilder days = new StringBuilder();
        List<String> expectedDays = new ArrayList<>();
        // Thirty-one 4-character days fill 130 characters, and day i holds i times 100, read back
        // as i.00. The bean is expected to drop days after today, so the expectation is built from
        // the current date.
        for (int i = 1; i <= 31; i++) {
            days.append(String.format("%04X", i * 100));
            if (i <= today.getDayOfMonth()) {
                expectedDays.add(i + ".00");
            }
        }
        bean.setMonthPVlist(frame(130, 6, days.toString()));
        assertEquals(expectedDays, bean.getMonthPVlist());

        // Month 1 holds all ones: it is stored as set2PointData("ffff"), one entry per month still.
        StringBuilder months = new StringBuilder("ffffffff");
        List<String> expectedMonths = new ArrayList<>(Arrays.asList("ff.ff"));
        // Twelve 8-character months fill 102 characters, and month i holds i times 1000, read back
        // as i times 10 with .00. Months after the current one are expected to be dropped.
        for (int i = 2; i <= 12; i++) {
            months.append(String.format("%08X", i * 1000));
            if (i <= today.getMonthValue()) {
                expectedMonths.add(i * 10 + ".00");
            }
        }
        bean.setYearPVlist(frame(102, 6, months.toString()));
        assertEquals(expectedMonths, bean.getYearPVlist());

        // A year of all ones has no data; one with a low byte of 255 is a real total.
        bean.setTotalPVlist(frame(54, 6, "00002710", 14, "ffffffff", 22, "000000ff"));
        // 00002710 (10000) gives 100.00 and 000000ff (255) gives 2.55, while a zero year gives a
        // bare 0 rather than 0.00.
        assertEquals(Arrays.asList("100.00", "ffff", "2.55", "0", "0", "0"), bean.getTotalPVlist());
    }

    @Test
    public void storeFeatureFrameGivesLimits() {
        WifiStoreFeaturePowerBean bean = WifiStoreFeaturePowerBean.getInstance();
        // These limits are plain unsigned words, so FFFF reads as 65535 and not -1.
        bean.setStoreFeaturePower(frame(50, 6, "03E8", 10, "012C", 42, "0005", 46, "FFFF"));

        assertEquals(Arrays.asList("1000", "300", "5", "65535"),
                Arrays.asList(bean.getDCIMax(), bean.getGFCIMax(), bean.getReConnTime(), bean.getErrClrTime()));
    }

    @Test
    public void protectFrameGivesScaledVoltagesFrequenciesAndTripTimes() {
        WifiStoreProtectBean bean = new WifiStoreProtectBean();
        // Voltages divide by 10 and frequencies by 100: 0A8C (2700) is 270.0, 1388 (5000) is 50.00
        // and 1194 (4500) is 45.00. Trip times 0014 and 03E8 stay 20 and 1000.
        bean.setProtectParam(frame(118, 6, "01F4", 50, "0A8C", 58, "0708", 62, "1388", 82, "1194",
                86, "0014", 114, "03E8"));

        assertEquals(Arrays.asList("500", "270.0", "180.0", "50.00", "45.00", "20", "1000"),
                Arrays.asList(bean.getISOLimit(), bean.getGridVolt10mHigh(), bean.getGridVoltLow(),
                        bean.getGridFreqHigh(), bean.getGridFreqLow2(), bean.getGridVoltHighTripTime(),
                        bean.getGridFreqLowTripTime2()));
    }

    @Test
    public void storeBatteryFrameGivesScaledVoltagesAndCurrentsAndPlainFields() {
        StoreBatteryBean bean = StoreBatteryBean.getInstance();
        // Voltages and the current limit divide by 10, so 0258 (600) is 60.0 and 0190 (400) is
        // 40.0. The other fields stay whole, so 0078 gives 120.
        bean.setBatteryParam(frame(54, 6, "0001", 10, "00C8", 14, "0258", 18, "01A4", 22, "0208", 26, "01C2",
                30, "0050", 34, "0226", 38, "0078", 42, "0190", 50, "0001"));

        assertEquals(Arrays.asList("1", "200", "60.0", "42.0", "52.0", "45.0", "80", "55.0", "120", "40.0", "1"),
                Arrays.asList(bean.getBatType(), bean.getBatCapcity(), bean.getBatProtHigh(),
                        bean.getBatProtLow(), bean.getBatOpenVolt(), bean.getBatLowVolt(), bean.getBatDisDepth(), bean.getBatFloatVolt(),
                        bean.getBatFloatTime(), bean.getBatChgCurrLimit(), bean.getBatAutoWakeEn()));
    }

    @Test
    public void pfFrameGivesPowerLimitModeAndFactor() {
        StorePFBean bean = new StorePFBean();
        // Here the power limit has two decimals and the factor three: 2710 (10000) gives 100.00
        // and 03E8 gives 1.000. In the AC feature frame, 1000 gave 100.0.
        bean.setPFData(frame(18, 6, "2710", 10, "0002", 14, "03E8"));

        assertEquals(Arrays.asList("100.00", "2", "1.000"),
                Arrays.asList(bean.getPowerLimited(), bean.getReactiveMode(), bean.getReactiveValue()));
    }

    @Test
    public void realtimeFrameGivesSummedPowerAndEnergies() {
        StoreDevicePowerInfoBean bean = new StoreDevicePowerInfoBean();
        // Current power is the sum of the words at 14, 26 and 38, so 500 + 200 + 100 gives 800.
        // The 8-character energies from 178 divide by 100, so 0001E240 (123456) is 1234.56.
        bean.setRealtimeData(frame(210, 14, "01F4", 26, "00C8", 38, "0064",
                178, "000004D2", 186, "0001E240", 194, "00BC614E", 202, "075BCD15"));

        assertEquals(Arrays.asList("800", "12.34", "1234.56", "123456.78", "1234567.89"),
                Arrays.asList(bean.getCurrentPower(), bean.getTodayEnergy(), bean.getMonthEnergy(),
                        bean.getYearEnergy(), bean.getTotalEnergy()));
    }

    @Test
    public void runtimeFramesGiveReadingsStringCurrentsAndBatteryType() {
        StoreDeviceRuntimeBean bean = new StoreDeviceRuntimeBean();
        // The same word 0FA0 (4000) reads as 400.0 at offset 6 but as 4000 at offset 170.
        bean.setInfoData(frame(174, 6, "0FA0", 10, "04D2", 50, "01F4", 54, "0064", 142, "0BB8",
                158, "1388", 170, "0FA0"));
        assertEquals(Arrays.asList("400.0", "12.34", "50.0", "10.0", "3000", "50.00", "4000"),
                Arrays.asList(bean.getPV1Volt(), bean.getPV1Curr(), bean.getBatVolt(), bean.getBatCurr(),
                        bean.getROutPowerWatt(), bean.getRGridFreq(), bean.getRGridPowerVA()));

        // The first four currents are joined with - into the first string reading, and the next
        // four into the second. 0038 (56) gives 0.56A, zero gives 0A and FFFF gives N/A.
        bean.setPVStrCurr(frame(54, 6, "04D2", 10, "0038", 14, "0007", 22, "FFFF"));
        assertEquals("12.34A-0.56A-0.07A-0A", bean.getPV1StrCurr());
        assertEquals("N/A-0A-0A-0A", bean.getPV2StrCurr());

        bean.setBatInfo(frame(14, 6, "0001", 10, "0064"));
        assertEquals(Arrays.asList("Lithium battery", "100"), Arrays.asList(bean.getBatType(), bean.getBatCapcity()));
        bean.setBatInfo(frame(14, 6, "0002"));
        assertEquals("Lead-acid battery", bean.getBatType());
    }

    @Test
    public void storeAlarmPageGivesDatedAlarmsAndSkipsBlankOrInvalidDates() {
        StoreEventDataBean bean = new StoreEventDataBean();
        // A time is a four-digit hex year followed by two digits each for month, day, hour, minute
        // and second, so 0C1F17 reads as month 12, day 31, hour 23. Flags form three 32-bit
        // groups, D, H and S, each numbered from its lowest bit: 80000000 gives H32. A record with
        // month 00 or day FF gives no alarm even with its flags set.
        bean.setEventData("AA55C8"
                + record("07EA0305080907", "00000001" + "80000000" + "00000000")
                + BLANK
                + record("07EA0005080907", "FFFFFFFF" + "00000000" + "00000000")
                + record("07EA0C1F170000", "00000000" + "00000000" + "00000002")
                + record("07EA03FF080907", "FFFFFFFF" + "00000000" + "00000000"));

        assertEquals(Arrays.asList("D01|Display board alarm 1|2026-03-05 08:09:07",
                        "H32|Host alarm 32|2026-03-05 08:09:07",
                        "S02|Slave alarm 2|2026-12-31 23:00:00"),
                describe(bean.getDataLists()));
    }

    @Test
    public void gridAlarmFrameGivesDatedAlarmsAndSkipsBlankDates() {
        GridEventDataBean bean = new GridEventDataBean();
        // Grid flags are one 96-bit field numbered from the leftmost bit. The top bit of 80 is
        // alarm 1, the last bit of 01 is alarm 96, and 40 in the second byte is bit 10.
        String flags = "80" + "0".repeat(20) + "01";
        // Records with year FFFF or day 00 give no alarm, so only the first and fourth records
        // reach the list.
        bean.setErrorDataBean("AA55C8"
                + record("07E9010203040A", flags)
                + record("FFFF0102030405", flags)
                + record("07E9010003040A", flags)
                + record("07E9020100000B", "00" + "40" + "0".repeat(20))
                + BLANK, 0);

        assertEquals(Arrays.asList("F01|Grid alarm 1|2025-01-02 03:04:10",
                        "F96|Grid alarm 96|2025-01-02 03:04:10",
                        "F10|Grid alarm 10|2025-02-01 00:00:11"),
                describe(bean.getDataLists()));
    }

    @Test
    public void storeModeFramesGiveRecordsMasksAndTimes() {
        StoreModeBean bean = StoreModeBean.getInstance();
        bean.setUserMode(frame(10, 6, "0002"));
        // The hour byte is not range-limited, so FF05 gives 255:05. The third charge record's work
        // days are expected empty rather than seven digits.
        bean.setModeParam(frame(122, 6, "0001", 22, "0003", 30, "0817", 34, "0C00", 38, "07D0", 42, "0015",
                62, "FF05", 74, "0080", 78, "1200", 82, "1600", 86, "007F", 110, "0001", 114, "0064", 118, "0001"));

        assertEquals(Arrays.asList("2", "1", "3", "08:23", "12:00", "2000", "0010101", "255:05", "",
                        "18:00", "22:00", "1111111", "00:00", "0000001", "100", "1"),
                Arrays.asList(bean.getAppMode(), bean.getGridChargEnable(), bean.getCharg_Setting_Num(),
                        bean.getCharg_Start_Time_Record1(), bean.getCharg_EndTime_Record1(),
                        bean.getCharg_BuyPower_Record1(), bean.getCharg_WorkDay_Record1(),
                        bean.getCharg_Start_Time_Record3(), bean.getCharg_WorkDay_Record3(),
                        bean.getDisCharg_Start_Time_Record1(), bean.getDisCharg_EndTime_Record1(),
                        bean.getDisCharg_WorkDay_Record1(), bean.getDisCharg_Start_Time_Record3(),
                        bean.getDisCharg_WorkDay_Record3(), bean.getPrevent_Reverse_Flow(), bean.getMeter_Addr()));
    }
}
