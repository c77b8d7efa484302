/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); it draws no controls, so these settings
 * change nothing. See SupportMapFragment.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
