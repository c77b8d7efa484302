package com.norverio.connection.utils;

/**
 * Classifies the safety standard (grid code) a device reports: the Australian AS4777 codes and the
 * Italian CEI codes.
 */
public class SafeTypeUtil {

    public static boolean isAustraliaSafeType(String safeType) {
        return safeType != null && safeType.toUpperCase().startsWith("AS4777");
    }

    public static boolean isItalySafeType(String safeType) {
        return safeType != null && safeType.toUpperCase().startsWith("CEI");
    }
}
