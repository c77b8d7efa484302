/*
 * Robolectric tests for the office map fragment. OperationLibMapFragment is added to a plain
 * AppCompatActivity after a user with a position and both order flags is saved and CloudServer is
 * started. setUp then keeps the map from MapHarness. The tests move the camera and check the
 * office markers, their info window and the clearing of markers. They also check that the
 * new-order button acts differently under the US and Simplified Chinese default locales. tearDown
 * puts the US locale back after each test.
 */
package com.pelvenix.operation.ui.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static com.pelvenix.operation.MapHarness.map;
import static com.pelvenix.operation.MapHarness.markersNear;
import static com.pelvenix.operation.MapHarness.tap;
import static com.pelvenix.operation.MapHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;
import java.util.Locale;

import stubs.cloud.CloudServer;

/** The office map, hosted as the launcher hosts the home map, with the cloud stand-in; the user sits in Guangzhou. */
@RunWith(RobolectricTestRunner.class)
public class OperationLibMapFragmentTest {

    private Application app;
    private AppCompatActivity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CloudServer.start(URI.create(app.getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"token\":\"t1\","
                + "\"latitude\":23.19,\"longitude\":113.46,\"ifCanOrder\":1,\"ifPayDeposit\":1}", User.class), false);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OperationLibMapFragment fragment = new OperationLibMapFragment();
        // commitNow creates the fragment's view at once, so the map can be requested right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        map = map(fragment);
    }

    @After
    public void tearDown() {
        // The Java default locale is JVM-wide, so the Chinese locale one test sets must not leak
        // into the next.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void everyCameraMoveMarksTheOfficesAroundItWithTheirInfoWindow() throws Exception {
        List<Marker> markers = markersNear(map, 23.19);
        // Four offices are expected near 23.19. Each marker's title is its list index, and each
        // uses the company icon.
        assertEquals(4, markers.size());
        for (int i = 0; i < markers.size(); i++) {
            assertEquals(String.valueOf(i), markers.get(i).getTitle());
            assertEquals(R.drawable.positioning_company_icon, markers.get(i).getIcon().getResourceId());
        }
        map.performMarkerClick(markers.get(0));
        assertEquals("Huangpu Solar Service", text(activity, R.id.tv_plant_name));
        // The distance from the user's saved position is shown with two decimals and km.
        assertEquals("9.29 km", text(activity, R.id.tv_distance));
        // The order count is followed by the single string resource with nothing in between.
        assertEquals("128" + app.getString(R.string.single), text(activity, R.id.get_order_num));
        assertEquals(4.6f, ((RatingBar) activity.findViewById(R.id.decimal_ratingbar)).getRating(), 0.01f);
        map.performMapClick(new LatLng(23.0, 113.0));
        // A tap on the map closes the info window and removes its views.
        assertNull(activity.findViewById(R.id.tv_plant_name));

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.55, 113.95), 12));
        // Each camera move asks for the offices around the new centre; two are expected near
        // 22.55.
        assertEquals(2, markersNear(map, 22.55).size());

        // Far from every office the reply is empty, and the last reply's markers go with it.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(35.0, 100.0), 12));
        // markersNear waits for markers to appear, so a plain loop of at most 200 rounds of 25 ms,
        // about five seconds, waits for them to go.
        for (int i = 0; i < 200 && !map.getMarkers().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void newOrderOpensOnlyInAChineseEnvironment() {
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new_op1).getVisibility());
        tap(activity, R.id.tv_content);
        // Under the US locale the tap only shows a toast and starts nothing.
        assertEquals(app.getString(R.string.to_be_later_open), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        tap(activity, R.id.tv_content);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(RepairOrderActivity_toC.class.getName(), order.getComponent().getClassName());
        // Under the Chinese locale the tap opens the customer order screen with status 0.
        assertEquals(0, order.getIntExtra("status", -1));
    }
}
