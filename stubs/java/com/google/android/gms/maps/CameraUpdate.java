/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing. See SupportMapFragment.
 * A camera update: a new target.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
