package com.pelvenix.operation.api;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;

/**
 * Facts of the cloud that the app talks to (R.string.cloud_base_url). isChina: that cloud is the China
 * server (R.bool.cloud_is_china).
 */
public class ApiConstants {

    private static ApiConstants instance;

    public boolean isChina;

    private ApiConstants() {
        isChina = AppContext.getInstance().getResources().getBoolean(R.bool.cloud_is_china);
    }

    public static synchronized ApiConstants getInstance() {
        if (instance == null) {
            instance = new ApiConstants();
        }
        return instance;
    }
}
