/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing. See
 * com.google.android.gms.maps.SupportMapFragment.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
