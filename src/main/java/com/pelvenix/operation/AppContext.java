package com.pelvenix.operation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.common.base.ConnectionSDK;

/**
 * The application: the app-wide main-looper handler, the last known position, and the start of
 * the device SDK.
 */
public class AppContext extends Application {

    private static AppContext instance;
    public static double currLatitude;
    public static double currLongitude;
    private Handler handler;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        ConnectionSDK.init(this);
    }

    public Handler getHandler() {
        return handler;
    }
}
