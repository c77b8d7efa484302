package com.pelvenix.operation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;

import stubs.cloud.CloudServer;

/**
 * The caller's part for the repair order page: the order list (not in the tree) opens an order with
 * RepairOrderActivity.launch. The sign-in stores the user and the user grants location, as they would.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderExample {

    @Test
    public void openAnOrder() throws Exception {
        CloudServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"latitude\":23.19,\"longitude\":113.45}", User.class), false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        OperationOrder order = new Gson().fromJson("{\"orderNo\":\"R2024051201\",\"contacts\":\"Li Wei\","
                + "\"contactPhone\":\"13800138000\",\"plantAddress\":\"8 Kaichuang Ave, Huangpu, Guangzhou\","
                + "\"plantName\":\"Huangpu Rooftop Plant\",\"latitude\":\"23.1932\",\"longitude\":\"113.4601\"}", OperationOrder.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RepairOrderActivity.launch(caller, order, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        RepairOrderActivity screen = Robolectric.buildActivity(RepairOrderActivity.class, intent).setup().get();

        // The page sets its map up 2 s after it opens; the map then asks the cloud for the plants around it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GoogleMap map = MapHarness.map(screen.getSupportFragmentManager().findFragmentById(android.R.id.content));
        MapHarness.markersNear(map, 23.19);

        System.out.println("Repair order page:");
        MapHarness.printTexts(screen.getWindow().getDecorView());
        for (Marker marker : map.getMarkers()) {
            System.out.println("  map marker at " + marker.getPosition().latitude + ", " + marker.getPosition().longitude);
        }
    }
}
