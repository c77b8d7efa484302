/*
 * Stand-in for the Google Maps SDK (a renderer and a Google service); draws nothing, so an icon is only the
 * drawable resource that the real map would draw. See com.google.android.gms.maps.SupportMapFragment.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
