/*
 * Feeds crafted frames to the same beans, reusing WifiBeansTest's helpers, and checks either the
 * getters or the exception type. The inputs are tiny, zero and all-ones values, frames one
 * character short, and alarm pages that are cut off or wholly blank.
 */
package com.norverio.connection.wifi.bean;

import static com.norverio.connection.wifi.bean.WifiBeansTest.BLANK;
import static com.norverio.connection.wifi.bean.WifiBeansTest.describe;
import static com.norverio.connection.wifi.bean.WifiBeansTest.frame;
import static com.norverio.connection.wifi.bean.WifiBeansTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rules the Wi-Fi frame parsers rest on: scaling edge cases, short frames, blank alarm pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiFrameRulesTest {

    @Test
    public void smallAndAllOnesValuesKeepTheirScale() {
        // 8-digit counters are unsigned: "ffffffff" is 4294967295, not an error.
        StoreDevicePowerInfoBean power = new StoreDevicePowerInfoBean();
        // 0x38 (56) gives 0.56, and 7 gives 0.07 with its leading zero kept. Zero gives a bare 0,
        // and ffffffff gives 42949672.95.
        power.setRealtimeData(frame(210, 178, "00000038", 186, "00000007", 194, "00000000", 202, "ffffffff"));
        assertEquals(Arrays.asList("0.56", "0.07", "0", "42949672.95"),
                Arrays.asList(power.getTodayEnergy(), power.getMonthEnergy(), power.getYearEnergy(),
                        power.getTotalEnergy()));

        WifiACFeaturePowerBean feature = new WifiACFeaturePowerBean();
        // A single unit keeps its scale: 0005 is 0.5 at tenths and 0.005 at thousandths.
        feature.setACFeaturePower(frame(62, 50, "0005", 58, "0005"));
        assertEquals(Arrays.asList("0.5", "0.005"), Arrays.asList(feature.getPowerLimited(), feature.getReactiveValue()));
    }

    @Test
    public void shortFramesThrowOrKeepWhatWasParsedAsDocumented() {
        StoreDevicePowerInfoBean power = new StoreDevicePowerInfoBean();
        try {
            // 209 characters is one short of what the counter at 202 needs, so the setter throws.
            // Fields read before it keep their values: 500 from the one power word, and 0064 as
            // 1.00.
            power.setRealtimeData(frame(209, 14, "01F4", 178, "00000064"));
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            assertEquals(Arrays.asList("500", "1.00"), Arrays.asList(power.getCurrentPower(), power.getTodayEnergy()));
        }
        try {
            new WifiACModeBean().setACModeParam(frame(121));
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }

        // The month list catches the failure and keeps the days read before it.
        WifiInverterPowerBean inverter = new WifiInverterPowerBean();
        inverter.setMonthPVlist(frame(10, 6, "0064"));
        // Day 1 is kept whatever today is.
        assertEquals(Collections.singletonList("1.00"), inverter.getMonthPVlist());

        // An alarm page cut after its first record keeps that record's alarms.
        GridEventDataBean grid = new GridEventDataBean();
        grid.setErrorDataBean("AA55C8" + record("07E9010203040A", "01" + "0".repeat(22)) + "07E9", 0);
        // 01 in the first flag byte is bit 8 when bits are counted from the left, hence F08.
        assertEquals(Collections.singletonList("F08|Grid alarm 8|2025-01-02 03:04:10"), describe(grid.getDataLists()));
    }

    @Test
    public void fiveBlankRecordsClearTheAlarmList() {
        String page = "AA55C8" + record("07E9010203040A", "01" + "0".repeat(22)) + BLANK + BLANK + BLANK + BLANK;
        String blankPage = "AA55C8" + BLANK + BLANK + BLANK + BLANK + BLANK;

        GridEventDataBean grid = new GridEventDataBean();
        grid.setErrorDataBean(page, 0);
        assertEquals(1, grid.getDataLists().size());
        grid.setErrorDataBean(blankPage, 0);
        // An all-blank page leaves the list null rather than empty, replacing the alarm read
        // before; the store parser is expected to do the same below.
        assertNull(grid.getDataLists());

        StoreEventDataBean store = new StoreEventDataBean();
        store.setEventData(page);
        assertEquals(1, store.getDataLists().size());
        store.setEventData(blankPage);
        assertNull(store.getDataLists());
    }
}
