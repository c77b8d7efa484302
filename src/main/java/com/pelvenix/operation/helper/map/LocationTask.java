package com.pelvenix.operation.helper.map;

/**
 * The app's one location listener. Locating went through the Gaode location SDK, which is not part of this
 * build (the Google maps take the system's last known location through GoogleLocationTask), so nothing starts
 * locating and the listener is never called: its methods have nothing to do.
 */
public class LocationTask {

    private static LocationTask instance;

    public static synchronized LocationTask getInstance() {
        if (instance == null) {
            instance = new LocationTask();
        }
        return instance;
    }

    public void setOnLocationGetListener(OnLocationChangeLister listener) {
    }

    public void stopLocate() {
    }

    public void onDestroy() {
    }
}
