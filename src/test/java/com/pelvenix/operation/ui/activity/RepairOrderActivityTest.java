/*
 * Robolectric tests for the repair order screen that an installer opens from an order. Each test
 * saves a user in AuthManager, grants both location permissions, and starts RepairOrderActivity
 * with the intent its own launch helper builds from a Gson-parsed OperationOrder. The tests tap
 * views through MapHarness and then check the started intents, dialogs and toasts through
 * Robolectric shadows. Map tests start CloudServer on the port of cloud_base_url, advance the main
 * looper, and wait for markers. ORDER is the base order, and with() swaps one field to make
 * variants; two tests write the static opOrderData directly and then ask the page to read it
 * again.
 */
package com.pelvenix.operation.ui.activity;

import static com.pelvenix.operation.MapHarness.map;
import static com.pelvenix.operation.MapHarness.markersNear;
import static com.pelvenix.operation.MapHarness.tap;
import static com.pelvenix.operation.MapHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.List;

import stubs.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class RepairOrderActivityTest {

    /**
     * Every value, the coordinates included, is a JSON string, so the pattern in with() can match
     * any of these keys.
     */
    private static final String ORDER = "{\"contacts\":\"Li Wei\",\"contactPhone\":\"13800138000\","
            + "\"plantAddress\":\"8 Kaichuang Ave, Huangpu\",\"plantName\":\"Huangpu Rooftop Plant\","
            + "\"latitude\":\"23.1932\",\"longitude\":\"113.4601\"}";

    @Before
    public void signIn() {
        // What the missing sign-in stores: a user near the Guangzhou plants.
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"u1\",\"latitude\":23.19,\"longitude\":113.45}", User.class), false);
        // Granted on the application shadow before any activity is built, so a permission check
        // made while the page starts finds both permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** What the order list, not in the tree, starts the page with. */
    private static Intent intent(String json) {
        // A plain caller activity is needed because launch takes a context to start from, and
        // Robolectric records the start instead of running it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RepairOrderActivity.launch(caller, new Gson().fromJson(json, OperationOrder.class), 1);
        // The recorded intent is returned so launch(String) can build the real activity from
        // exactly what the helper put in it.
        return shadowOf(caller).getNextStartedActivity();
    }

    private RepairOrderActivity launch(String json) {
        // setup() drives create, start, resume and visible, so the page's views exist when a test
        // reads them.
        return Robolectric.buildActivity(RepairOrderActivity.class, intent(json)).setup().get();
    }

    private static String with(String key, String value) {
        // Replaces the first "key":"…" string pair. For example, with("latitude", "23.2") turns
        // "latitude":"23.1932" into "latitude":"23.2". If the key is absent, ORDER comes back
        // unchanged, and the key is not regex-escaped.
        return ORDER.replaceFirst("\"" + key + "\":\"[^\"]*\"", "\"" + key + "\":\"" + value + "\"");
    }

    private static ToBeRepaird2MapFragment page(RepairOrderActivity activity) {
        // The page is looked up in the content container; the cast fails if another fragment sits
        // there.
        return (ToBeRepaird2MapFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs the page's delayed map set-up and waits for the cloud's plant marker near the latitude. */
    private static GoogleMap mapWithMarkerNear(RepairOrderActivity activity, double latitude) throws Exception {
        CloudServer.start(URI.create(activity.getString(R.string.cloud_base_url)).getPort());
        // Two seconds of looper clock run every main-thread post due within that time, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GoogleMap map = map(page(activity));
        // Called only for its waiting; the returned list is dropped, and callers read
        // map.getMarkers() again.
        markersNear(map, latitude);
        return map;
    }

    private static void assertAt(double latitude, double longitude, Marker marker) {
        // A 1e-9 tolerance means the marker must sit at the parsed value itself, not merely near
        // it.
        assertEquals(latitude, marker.getPosition().latitude, 1e-9);
        assertEquals(longitude, marker.getPosition().longitude, 1e-9);
    }

    private static Intent pickGoogleMaps(RepairOrderActivity activity) {
        tap(activity, R.id.iv_guide);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Clicking the Google Maps entry is expected to dismiss the popup before the navigation
        // intent is read.
        popup.getContentView().findViewById(R.id.tv_nav_google).performClick();
        assertFalse(popup.isShowing());
        // Null when nothing was started, which the zero-longitude test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactCardShowsTheOrder() {
        RepairOrderActivity activity = launch(ORDER);
        // Each card field is the matching order field as given: contacts, contactPhone,
        // plantAddress.
        assertEquals("Li Wei", text(activity, R.id.tv_repair_contact_name));
        assertEquals("13800138000", text(activity, R.id.tv_repair_contact_phone));
        assertEquals("8 Kaichuang Ave, Huangpu", text(activity, R.id.tv_repair_contact_adress));
    }

    @Test
    public void mapMarksTheOrdersPlantWithAnInfoWindowThatAMapTapCloses() throws Exception {
        // Latitude 23.2 differs from the 23.1932 the cloud reports for the same plant, so the
        // assertion below can only pass for the order's own position.
        RepairOrderActivity activity = launch(with("latitude", "23.2"));
        GoogleMap map = mapWithMarkerNear(activity, 23.2);
        List<Marker> markers = map.getMarkers();
        assertEquals(1, markers.size());
        assertAt(23.2, 113.4601, markers.get(0));

        map.performMarkerClick(markers.get(0));
        assertTrue(markers.get(0).isInfoWindowShown());
        // The info window's view, with its repair time field, is part of the activity's view tree
        // only while the window is shown.
        assertNotNull(activity.findViewById(R.id.tv_repair_time));
        map.performMapClick(new LatLng(23.0, 113.0));
        assertFalse(markers.get(0).isInfoWindowShown());
        assertNull(activity.findViewById(R.id.tv_repair_time));
    }

    @Test
    public void leavingBeforeTheMapIsSetUpCancelsTheSetUp() {
        // The whole lifecycle runs before the looper, then the delayed set-up time passes; the
        // test has no assertion and fails only if something throws.
        Robolectric.buildActivity(RepairOrderActivity.class, intent(ORDER)).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void callAsksInADialogThenDials() {
        RepairOrderActivity activity = launch(ORDER);
        tap(activity, R.id.iv_tel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must not close on an outside touch, so only its buttons end it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals("13800138000", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guidePicksAMapAppThatNavigatesToThePlant() {
        Intent navigation = pickGoogleMaps(launch(ORDER));
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // The coordinates reach the navigation URI exactly as the order's strings, latitude first.
        assertEquals("google.navigation:q=23.1932,113.4601", navigation.getDataString());
    }

    @Test
    public void writeRepairResultGoesBackToTheCallerWithTheOrder() {
        RepairOrderActivity activity = launch(ORDER);
        tap(activity, R.id.tv_write_repair_result);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the order as a Serializable extra under the activity's ORDER key.
        OperationOrder order = (OperationOrder) shadowOf(activity).getResultIntent().getSerializableExtra(RepairOrderActivity.ORDER);
        assertEquals("Li Wei", order.getContacts());
    }

    @Test
    public void noPhoneNumberGivesAToastInsteadOfTheDialog() {
        // An empty contactPhone has to be caught before the dialog is built.
        RepairOrderActivity activity = launch(with("contactPhone", ""));
        tap(activity, R.id.iv_tel);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.op_error_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plantAtZeroGivesALocationError() {
        RepairOrderActivity activity = launch(with("longitude", "0"));
        // A zero longitude starts nothing and shows a toast instead.
        assertNull(pickGoogleMaps(activity));
        assertEquals(activity.getString(R.string.plant_location_error), ShadowToast.getTextOfLatestToast());
    }

    /** An order whose longitude does not parse leaves the plant at the previous pair, latitude included. */
    @Test
    public void badCoordinateKeepsThePreviousPlantPosition() {
        RepairOrderActivity activity = launch(ORDER);
        // The latitude becomes 10 and the longitude becomes "113.46E". Because the longitude fails
        // to parse, the expected navigation URI keeps both old values, so the 10 is dropped too.
        RepairOrderActivity.opOrderData = new Gson().fromJson(with("latitude", "10").replace("113.4601", "113.46E"), OperationOrder.class);
        // The page reads the static opOrderData again here, so the field has to be set before this
        // call.
        page(activity).setLaunchUserInfo();
        assertEquals("google.navigation:q=23.1932,113.4601", pickGoogleMaps(activity).getDataString());
    }

    /** An order position that does not parse leaves the cloud's plant where it is, both coordinates. */
    @Test
    public void badOrderLongitudeKeepsTheCloudsPlantAtEachMove() throws Exception {
        // The latitude becomes 23.3 and the longitude becomes "east", so the order gives the map
        // no usable position.
        RepairOrderActivity activity = launch(with("latitude", "23.3").replace("113.4601", "east"));
        GoogleMap map = mapWithMarkerNear(activity, 23.19);
        // Nearest to the user at 23.19, 113.45: Huangpu Rooftop Plant.
        assertAt(23.1932, 113.4601, map.getMarkers().get(0));

        // Each camera move asks the cloud again: near Shenzhen the nearest is Nanshan Warehouse Plant.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.53, 113.93), 12));
        // markersNear waits for the markers of the new reply near 22.53 before the first one is
        // read.
        assertAt(22.5333, 113.9304, markersNear(map, 22.53).get(0));
    }
}
