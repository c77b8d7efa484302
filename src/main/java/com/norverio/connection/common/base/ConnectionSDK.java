package com.norverio.connection.common.base;

import android.content.Context;

/**
 * Entry point of the device SDK: the host application hands over its context once at start.
 */
public class ConnectionSDK {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
