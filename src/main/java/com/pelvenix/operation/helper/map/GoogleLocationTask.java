package com.pelvenix.operation.helper.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Positions for the Google maps.
 */
public class GoogleLocationTask {

    /** The newest last known location of the system's enabled providers, or null. Needs location permission. */
    public static Location getLocationWithSystemApi(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
