/*
 * Robolectric tests that drive the launcher's OperationMapFragment against a local CloudServer,
 * reading back what the app set on the map object: its camera, markers, listeners and info window.
 * Each test signs in a user through AuthManager, builds MainActivity, and advances the main
 * looper's clock so the fragment's delayed map setup runs. Taps and permission answers are played
 * through the harness, the map's perform methods and the PermissionActivity intents that the app
 * starts. The EventBus registration, ApiConstants.isChina and the default Locale outlive a test,
 * so tearDown resets them.
 */
package com.pelvenix.operation.ui.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static com.pelvenix.operation.MapHarness.map;
import static com.pelvenix.operation.MapHarness.markersNear;
import static com.pelvenix.operation.MapHarness.tap;
import static com.pelvenix.operation.MapHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.MainActivity;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.event.LoadMap;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.utils.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubs.cloud.CloudServer;

/** The home map as the launcher shows it, with the cloud stand-in. The signed-in user sits in Guangzhou. */
@RunWith(RobolectricTestRunner.class)
public class OperationMapFragmentTest {

    /**
     * The Robolectric application, used for string resources and for the shadows that record
     * started activities and granted permissions.
     */
    private Application app;
    private MainActivity activity;
    /**
     * Counts the LoadMap events received while this test is registered on the default EventBus;
     * only the first test registers, so it stays 0 elsewhere.
     */
    private int loadMaps;

    @Subscribe
    public void onLoadMap(LoadMap event) {
        loadMaps++;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server listens on the port of the app's own cloud_base_url resource, so the app's
        // requests reach it without other setup.
        CloudServer.start(URI.create(app.getString(R.string.cloud_base_url)).getPort());
        // The default user is at latitude 23.19 and may order, has paid the deposit and is not a
        // demo account; tests sign in again to change these.
        signIn(23.19, 1, 1, false);
    }

    @After
    public void tearDown() {
        // Unregistering only when registered lets every test share this tearDown, though only one
        // of them registers.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Both values are process-wide, so a test that changes them would otherwise leak the
        // change into the next test.
        ApiConstants.getInstance().isChina = true;
        Locale.setDefault(Locale.US);
    }

    private void signIn(double latitude, int ifCanOrder, int ifPayDeposit, boolean demo) {
        // The JSON is built by concatenation, so a latitude of 0 arrives as "0.0"; the longitude
        // is always 113.46, and the demo flag goes to saveUser, not into the user.
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"token\":\"t1\",\"latitude\":"
                + latitude + ",\"longitude\":113.46,\"ifCanOrder\":" + ifCanOrder + ",\"ifPayDeposit\":"
                + ifPayDeposit + "}", User.class), demo);
    }

    /** Opens the app's launcher activity; its map is set up 2 s later, which open() waits for. */
    private OperationMapFragment launch() {
        // setup() takes the activity through create, start and resume; the cast fails if the tag
        // names another fragment, and the result is null if none was added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (OperationMapFragment) activity.getSupportFragmentManager().findFragmentByTag(OperationMapFragment.TAG);
    }

    private OperationMapFragment open() {
        OperationMapFragment fragment = launch();
        // Robolectric's paused main looper only runs delayed posts when its clock is advanced; 2 s
        // covers the fragment's delayed setup.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return fragment;
    }

    @Test
    public void mapIsSetUpTwoSecondsAfterOpeningAtTheUsersOrTheDevicesPosition() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        EventBus.getDefault().register(this);
        // Launching can itself advance the clock, so the wait is measured from here: idling to
        // opened + 1999 ms stops 1 ms short of the 2-s mark, whatever launch took.
        long opened = SystemClock.uptimeMillis();
        GoogleMap map = map(launch());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(opened + 1999 - SystemClock.uptimeMillis()));
        assertFalse(map.isMyLocationEnabled());
        assertEquals(0, loadMaps);

        // Another 100 ms crosses the 2-s mark, so the setup has now run exactly once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(map.isMyLocationEnabled());
        // The camera target comes from the signed-in user's stored position, 23.19 by 113.46.
        assertEquals(23.19, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(113.46, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(1, loadMaps);

        // A stored latitude of 0 is no position: the device's last known one is taken and kept app-wide.
        signIn(0, 1, 1, false);
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.22);
        shanghai.setLongitude(121.54);
        // The shadow location manager returns this fix as the GPS provider's last known location
        // once the provider is enabled.
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
        // A second MainActivity is built; its setup reads the re-signed user, whose latitude is 0.
        map = map(open());
        assertEquals(31.22, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.54, AppContext.currLongitude, 1e-9);
        assertEquals(2, loadMaps);
    }

    @Test
    public void leavingBeforeTheMapIsSetUpCancelsTheSetUp() {
        // The activity is destroyed before its 2-s setup is due; the test passes only if the idle
        // below raises nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void withoutLocationPermissionBothSetsAreAskedForAndDenialsToasted() {
        // No permission is granted here, so the app's permission requests wait for answers.
        GoogleMap map = map(open());
        answer(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        answer(ACCESS_FINE_LOCATION, PackageManager.PERMISSION_DENIED);
        // Each denied set toasts its own message.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.map_permission)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.map_other_permission)));
        assertFalse(map.isMyLocationEnabled());

        // Granted, the location set sets up the map's location.
        map = map(open());
        // Granting in the shadow makes the app's permission checks pass; answering the request
        // below then runs the fragment's result handling.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        answer(ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
        assertTrue(map.isMyLocationEnabled());
        assertEquals(23.19, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** Answers the app's latest request for the permission as the user would (requests are taken newest first). */
    private void answer(String permission, int result) {
        Intent request;
        String[] asked;
        do {
            // getNextStartedActivity removes each intent it returns; intents without a matching
            // permissions extra are skipped. If none is left, request is null and the test fails
            // with a NullPointerException.
            request = shadowOf(app).getNextStartedActivity();
            asked = request.getStringArrayExtra("permissions");
        } while (asked == null || !Arrays.asList(asked).contains(permission));
        // Every permission in the matched request gets the same result.
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        // The request is answered with code 1 on a new PermissionActivity built from the app's own
        // intent.
        Robolectric.buildActivity(PermissionActivity.class, request).setup().get()
                .onRequestPermissionsResult(1, asked, results);
    }

    @Test
    public void everyCameraMoveMarksThePlantsAroundIt() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        GoogleMap map = map(open());
        // Four plants surround the user; their markers are titled with their indices 0 to 3, in
        // order.
        List<Marker> markers = markersNear(map, 23.19);
        assertEquals(4, markers.size());
        for (int i = 0; i < markers.size(); i++) {
            assertEquals(String.valueOf(i), markers.get(i).getTitle());
        }

        // The map's moveCamera sets the target and calls the camera-move listener, so the fragment
        // marks the three plants around the new centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.15, 121.4), 12));
        assertEquals(3, markersNear(map, 31.15).size());
    }

    @Test
    public void aFailureToastsItsMessageUnlessEmpty() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        OperationMapFragment fragment = open();
        // An empty message shows no toast at all, so the count stays 0.
        fragment.getMaintainPlantListFailed("");
        assertEquals(0, ShadowToast.shownToastCount());
        fragment.getMaintainPlantListFailed("Server busy");
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMarkerTapShowsItsPlantAndAMapTapClosesIt() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        GoogleMap map = map(open());
        List<Marker> markers = markersNear(map, 23.19);
        // The fragment's marker listener opens the info window, whose views are then found in the
        // activity.
        map.performMarkerClick(markers.get(0));
        assertEquals("Huangpu Rooftop Plant", text(activity, R.id.tv_plant_name));
        assertEquals("0.36 km", text(activity, R.id.tv_distance));
        assertEquals("¥380.00", text(activity, R.id.tv_price));
        assertEquals(app.getString(R.string.acceptance_deadline), text(activity, R.id.tv_last_time_name));
        assertEquals("2 days 4 hours", text(activity, R.id.tv_last_time));
        assertEquals("Inverter repair", text(activity, R.id.tv_op_type));
        assertEquals("Inverter offline", text(activity, R.id.tv_qa_type));

        // Offer type 2 is still to be evaluated; status 6 shows the completion time.
        map.performMarkerClick(markers.get(1));
        assertEquals("Luogang Factory Plant", text(activity, R.id.tv_plant_name));
        // An offer still to be evaluated keeps the currency sign in front of the to_evaluate text.
        assertEquals("¥" + app.getString(R.string.to_evaluate), text(activity, R.id.tv_price));
        map.performMarkerClick(markers.get(2));
        assertEquals("Tianhe Office Plant", text(activity, R.id.tv_plant_name));
        assertEquals(app.getString(R.string.order_completion_time), text(activity, R.id.tv_last_time_name));
        assertEquals("2024-05-12 16:30", text(activity, R.id.tv_last_time));

        // A tap off the markers removes the info window from the view tree, so its fields are
        // gone.
        map.performMapClick(new LatLng(23.0, 113.0));
        assertNull(activity.findViewById(R.id.tv_plant_name));
    }

    @Test
    public void newOrderButtons() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        open();
        // Utils keeps its last tap across tests while each test's clock starts anew: one tap and a second's
        // wait put it behind us.
        tap(activity, R.id.iv_new_op1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops whatever the warm-up tap started, so the next check sees only the new intent.
        shadowOf(app).clearNextStartedActivities();

        // Under the Chinese locale a tap opens RepairOrderActivity_toC with status 0.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        tap(activity, R.id.iv_new_op1);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(RepairOrderActivity_toC.class.getName(), order.getComponent().getClassName());
        assertEquals(0, order.getIntExtra("status", -1));
        // A second tap within the same second is ignored: nothing is started.
        tap(activity, R.id.iv_new_op1);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Locale.setDefault(Locale.US);
        tap(activity, R.id.iv_new_op1);
        // A second later, under the US locale, the same button only toasts to_be_later_open.
        assertEquals(app.getString(R.string.to_be_later_open), ShadowToast.getTextOfLatestToast());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        signIn(23.19, 1, 1, true);
        tap(activity, R.id.iv_new_op1);
        // A demo account gets demo_not_available, and nothing is started.
        assertEquals(app.getString(R.string.demo_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(activity, R.id.iv_new_op2);
        assertEquals(app.getString(R.string.please_look_forward_next), ShadowToast.getTextOfLatestToast());
        // This button's toast is centred on screen.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void bottomTextChecksDemoThenOrderLockThenDeposit() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        open();
        // A demo user with neither the order right nor the deposit gets the demo message first;
        // the checks run demo, then order lock, then deposit.
        signIn(23.19, 0, 0, true);
        tap(activity, R.id.tv_content);
        assertEquals(app.getString(R.string.demo_not_available), ShadowToast.getTextOfLatestToast());
        signIn(23.19, 0, 0, false);
        tap(activity, R.id.tv_content);
        assertEquals(app.getString(R.string.unable_to_order), ShadowToast.getTextOfLatestToast());
        signIn(23.19, 1, 0, false);
        tap(activity, R.id.tv_content);
        assertEquals(app.getString(R.string.no_maintenance_margin_paid), ShadowToast.getTextOfLatestToast());
        signIn(23.19, 1, 1, false);
        tap(activity, R.id.tv_content);
        // The fully allowed user adds no toast, so the count stays at the three toasts above.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void newOrderControlsOnlyOnTheChinaServerOutsideDemo() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The visibilities are read after the map is set up and its markers are fetched.
        markersNear(map(open()), 23.19);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new_op1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new_op2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_content).getVisibility());

        // Off the China server, a newly opened activity hides both new-order buttons.
        ApiConstants.getInstance().isChina = false;
        markersNear(map(open()), 23.19);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new_op1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new_op2).getVisibility());

        ApiConstants.getInstance().isChina = true;
        // On the China server a demo account still hides both buttons.
        signIn(23.19, 1, 1, true);
        markersNear(map(open()), 23.19);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new_op1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_new_op2).getVisibility());
    }
}
