package com.pelvenix.operation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.time.Duration;

import stubs.cloud.CloudServer;

/**
 * Starts the app (README): the launcher activity under Robolectric, with the cloud stand-in running, a signed-in
 * user stored as the missing sign-in would, and location permission and a last known location as a device has
 * them. After the home map's delayed set-up it taps the nearest plant, saves target/start.png and prints the
 * texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudServer.start(URI.create(app.getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"token\":\"t1\","
                + "\"latitude\":23.19,\"longitude\":113.46,\"ifCanOrder\":1,\"ifPayDeposit\":1}", User.class), false);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.19);
        here.setLongitude(113.46);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The home map sets itself up 2 s after it opens; then the plants around the camera come from the cloud.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        GoogleMap map = MapHarness.map(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0));
        // The stand-in map draws no markers: say how many there are, and open the nearest one as a tap would.
        map.performMarkerClick(MapHarness.markersNear(map, 23.19).get(0));
        System.out.println(map.getMarkers().size() + " plants on the map around "
                + map.getCameraPosition().target.latitude + ", " + map.getCameraPosition().target.longitude);
        shadowOf(getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png; its texts:");
        MapHarness.printTexts(root);
    }
}
