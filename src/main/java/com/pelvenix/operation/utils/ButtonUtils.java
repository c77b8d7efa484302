package com.pelvenix.operation.utils;

import android.os.SystemClock;

/**
 * Debounce keyed by a button id.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId;

    /**
     * True for a tap with the same key less than a second after the last one that passed. A clock that reads
     * before that tap (started anew) counts as no recent tap.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        long since = time - lastClickTime;
        if (buttonId == lastButtonId && since >= 0 && since < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
