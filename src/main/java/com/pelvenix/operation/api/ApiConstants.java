package com.pelvenix.operation.api;

/**
 * Facts of the cloud that the app talks to (R.string.cloud_base_url). isChina: that cloud is the China
 * server, as the stand-in in stubs/ is.
 */
public class ApiConstants {

    private static ApiConstants instance;

    public boolean isChina = true;

    public static synchronized ApiConstants getInstance() {
        if (instance == null) {
            instance = new ApiConstants();
        }
        return instance;
    }
}
