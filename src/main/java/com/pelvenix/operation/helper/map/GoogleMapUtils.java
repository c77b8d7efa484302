package com.pelvenix.operation.helper.map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;

import java.util.List;

/**
 * Markers and camera of a Google map. Each add call replaces the map's markers with one marker per list entry,
 * titled with the entry's index in the list (the click handlers read the title back as that index).
 */
public class GoogleMapUtils {

    private static final float ZOOM = 12f;

    public static void addHomePoint(GoogleMap googleMap, List<GetMaintainPlantListResponse.DataBean> list) {
        googleMap.clear();
        for (int i = 0; i < list.size(); i++) {
            GetMaintainPlantListResponse.DataBean bean = list.get(i);
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .title(String.valueOf(i)));
        }
    }

    public static void addLibPoint(GoogleMap googleMap, List<GetOpOfficeListResponse.ListBean> list, int icon) {
        googleMap.clear();
        for (int i = 0; i < list.size(); i++) {
            GetOpOfficeListResponse.ListBean bean = list.get(i);
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .title(String.valueOf(i))
                    .icon(BitmapDescriptorFactory.fromResource(icon)));
        }
    }

    /** The same for plain points; null leaves the map without markers. */
    public static void addMakers(GoogleMap googleMap, List<LatLng> points) {
        googleMap.clear();
        if (points == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            googleMap.addMarker(new MarkerOptions().position(points.get(i)).title(String.valueOf(i)));
        }
    }

    public static void moveToLocation(GoogleMap googleMap, double latitude, double longitude) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
    }
}
