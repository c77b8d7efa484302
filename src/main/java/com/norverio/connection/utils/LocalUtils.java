package com.norverio.connection.utils;

import java.nio.charset.StandardCharsets;

/**
 * Conversions of the hex text that the device sends, and the alarm code tables. Entry i of each
 * code table describes the same alarm as entry i of its string-array in res/values/wifi_events.xml.
 */
public class LocalUtils {

    /** Grid inverter alarms, one per flag bit (96 bits in 12 bytes), MSB of byte 1 first. */
    public static String[] error_data_code = {
            "F01", "F02", "F03", "F04", "F05", "F06", "F07", "F08", "F09", "F10", "F11", "F12",
            "F13", "F14", "F15", "F16", "F17", "F18", "F19", "F20", "F21", "F22", "F23", "F24",
            "F25", "F26", "F27", "F28", "F29", "F30", "F31", "F32", "F33", "F34", "F35", "F36",
            "F37", "F38", "F39", "F40", "F41", "F42", "F43", "F44", "F45", "F46", "F47", "F48",
            "F49", "F50", "F51", "F52", "F53", "F54", "F55", "F56", "F57", "F58", "F59", "F60",
            "F61", "F62", "F63", "F64", "F65", "F66", "F67", "F68", "F69", "F70", "F71", "F72",
            "F73", "F74", "F75", "F76", "F77", "F78", "F79", "F80", "F81", "F82", "F83", "F84",
            "F85", "F86", "F87", "F88", "F89", "F90", "F91", "F92", "F93", "F94", "F95", "F96"};

    /** Storage inverter alarms of the display board, host and slave: 32 flag bits each. */
    public static String[] error_Store_display_code = {
            "D01", "D02", "D03", "D04", "D05", "D06", "D07", "D08",
            "D09", "D10", "D11", "D12", "D13", "D14", "D15", "D16",
            "D17", "D18", "D19", "D20", "D21", "D22", "D23", "D24",
            "D25", "D26", "D27", "D28", "D29", "D30", "D31", "D32"};
    public static String[] error_Store_host_code = {
            "H01", "H02", "H03", "H04", "H05", "H06", "H07", "H08",
            "H09", "H10", "H11", "H12", "H13", "H14", "H15", "H16",
            "H17", "H18", "H19", "H20", "H21", "H22", "H23", "H24",
            "H25", "H26", "H27", "H28", "H29", "H30", "H31", "H32"};
    public static String[] error_Store_slave_code = {
            "S01", "S02", "S03", "S04", "S05", "S06", "S07", "S08",
            "S09", "S10", "S11", "S12", "S13", "S14", "S15", "S16",
            "S17", "S18", "S19", "S20", "S21", "S22", "S23", "S24",
            "S25", "S26", "S27", "S28", "S29", "S30", "S31", "S32"};

    /**
     * Hex text (up to 8 digits, either case) to its unsigned decimal text, without padding:
     * "0015" gives "21" and "ffffffff" gives "4294967295". Invalid or null input gives "0".
     */
    public static String unit16TO10_int(String hex) {
        try {
            return String.valueOf(Long.parseLong(hex, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /** As unit16TO10_int, left-padded to at least two digits: "09" stays "09", "FF" gives "255". */
    public static String unit16TO10Add0(String hex) {
        String value = unit16TO10_int(hex);
        return value.length() < 2 ? "0" + value : value;
    }

    /** Decimal text with one implied decimal place: "588" gives "58.8", "5" gives "0.5". */
    public static String set1PointData(String value) {
        return setPointData(value, 1);
    }

    /** Decimal text with two implied decimal places: "1234" gives "12.34", "7" gives "0.07". */
    public static String set2PointData(String value) {
        return setPointData(value, 2);
    }

    /** Decimal text with three implied decimal places: "800" gives "0.800". */
    public static String set3PointData(String value) {
        return setPointData(value, 3);
    }

    // Inserts the point before the last `places` characters; "0" stays "0".
    private static String setPointData(String value, int places) {
        if ("0".equals(value)) {
            return value;
        }
        while (value.length() <= places) {
            value = "0" + value;
        }
        return value.substring(0, value.length() - places) + "." + value.substring(value.length() - places);
    }

    /** One byte of hex to 8 binary digits, MSB first: "05" gives "00000101". */
    public static String toBinary8String(String hex) {
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(Integer.parseInt(hex, 16)));
        while (bits.length() < 8) {
            bits.insert(0, '0');
        }
        return bits.toString();
    }

    /** Each hex digit to 4 binary digits, MSB first: "A1" gives "10100001". */
    public static String two16ToBinary4String(String hex) {
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < hex.length(); i++) {
            String digit = Integer.toBinaryString(Integer.parseInt(hex.substring(i, i + 1), 16));
            bits.append("0000".substring(digit.length())).append(digit);
        }
        return bits.toString();
    }

    /** Two hex digits to one byte: 64 digits give 32 bytes. */
    public static byte[] hexString2ByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Bytes to UTF-8 text, without the trailing 0x00 padding. */
    public static String byteArray2tens(byte[] bytes) {
        int length = bytes.length;
        while (length > 0 && bytes[length - 1] == 0) {
            length--;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }
}
