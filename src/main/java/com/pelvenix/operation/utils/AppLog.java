/*
 * Sends debug, info and error messages to the Android log, all under the one shared tag held in
 * TAG.
 */
package com.pelvenix.operation.utils;

import android.util.Log;

/**
 * Log wrapper of the app.
 */
public class AppLog {

    private static final String TAG = "operation";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
