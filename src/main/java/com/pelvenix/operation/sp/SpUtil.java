package com.pelvenix.operation.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvenix.operation.AppContext;

/**
 * The app's settings (SharedPreferences).
 */
public class SpUtil {

    public static final String SP_NAME = "operation";
    /** The downloaded update: "/" and its file name in the external cache folder. */
    public static final String APK_INFO = "apk_info";

    private static SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putApkInfoString(String value) {
        sp().edit().putString(APK_INFO, value).apply();
    }
}
