package com.pelvenix.operation.helper.map;

/**
 * The app's one location listener. Locating went through the Gaode location SDK, which is not part of this
 * build (the Google maps take the system's last known location through GoogleLocationTask), so nothing starts
 * locating: stopLocate has nothing to stop, and onDestroy lets go of the listener.
 */
public class LocationTask {

    private static LocationTask instance;
    private OnLocationChangeLister listener;

    public static synchronized LocationTask getInstance() {
        if (instance == null) {
            instance = new LocationTask();
        }
        return instance;
    }

    /** Replaces the listener. */
    public void setOnLocationGetListener(OnLocationChangeLister listener) {
        this.listener = listener;
    }

    public void stopLocate() {
    }

    public void onDestroy() {
        listener = null;
    }
}
