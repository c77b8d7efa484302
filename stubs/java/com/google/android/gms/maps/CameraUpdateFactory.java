/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing, so the zoom changes nothing.
 * See SupportMapFragment.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng);
    }
}
