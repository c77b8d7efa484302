package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.map.GoogleMapUtils;

import java.util.Collections;

/**
 * A service provider at its position: one marker on the map, with the camera on it. Nothing in this tree says
 * what the screen shows of the provider's user id or what the type and the flag of launch choose, so it shows
 * the position alone.
 */
public class ServiceProviderActivity extends AppCompatActivity {

    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    public static void launch(Context context, String userId, String latitude, String longitude, int type,
                              boolean flag) {
        Intent intent = new Intent(context, ServiceProviderActivity.class);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_mapView);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                LatLng position = new LatLng(Double.parseDouble(getIntent().getStringExtra(LATITUDE)),
                        Double.parseDouble(getIntent().getStringExtra(LONGITUDE)));
                GoogleMapUtils.addMakers(googleMap, Collections.singletonList(position));
                GoogleMapUtils.moveToLocation(googleMap, position.latitude, position.longitude);
            }
        });
    }
}
