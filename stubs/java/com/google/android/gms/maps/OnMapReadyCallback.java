/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing. See SupportMapFragment.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
