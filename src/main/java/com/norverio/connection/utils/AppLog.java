/*
 * Sends debug and error lines to the Android log, under the tag "connection" unless a tag is
 * passed in.
 */
package com.norverio.connection.utils;

import android.util.Log;

/**
 * Log wrapper of the device SDK.
 */
public class AppLog {

    private static final String TAG = "connection";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
