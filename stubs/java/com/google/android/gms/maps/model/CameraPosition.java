/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing. See
 * com.google.android.gms.maps.SupportMapFragment.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
