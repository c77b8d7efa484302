package com.pelvenix.operation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.fragment.OperationLibMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import stubs.cloud.CloudServer;

/**
 * The office map (OperationLibMapFragment), another version of the home map that the app has no place for: hosted
 * as the launcher hosts the home map, with the cloud stand-in running, a signed-in user and location permission.
 * It prints the offices that the map marks, with the info window of the nearest.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLibMapExample {

    @Test
    public void officeMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudServer.start(URI.create(app.getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"token\":\"t1\","
                + "\"latitude\":23.19,\"longitude\":113.46,\"ifCanOrder\":1,\"ifPayDeposit\":1}", User.class), false);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OperationLibMapFragment fragment = new OperationLibMapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GoogleMap map = MapHarness.map(fragment);
        System.out.println(MapHarness.markersNear(map, 23.19).size() + " offices on the map; the nearest:");
        map.performMarkerClick(map.getMarkers().get(0));
        System.out.println("  " + MapHarness.text(host, R.id.tv_plant_name));
        System.out.println("  " + MapHarness.text(host, R.id.tv_distance));
        System.out.println("  " + MapHarness.text(host, R.id.get_order_num));
        System.out.println("  " + ((RatingBar) host.findViewById(R.id.decimal_ratingbar)).getRating() + " stars");
    }
}
