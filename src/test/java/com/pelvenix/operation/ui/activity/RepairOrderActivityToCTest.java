/*
 * Robolectric tests for the customer's repair order screen, RepairOrderActivity_toC. Each test
 * saves a customer by uid and token, launches the screen from a plain activity with a status, and
 * then waits until the page fragment in fl_repair_order has its view. Which page type appears
 * depends on the customer's order. await() polls the main looper while the screen loads from
 * CloudServer. setUp starts the server, grants location, clears the static opOrderData and sets
 * AppContext's current position. Tests then read views, drive the progress dialog, voice playback
 * through ShadowMediaPlayer, the refund block and recreation, and some change the order through
 * the static field and redraw the page.
 */
package com.pelvenix.operation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.fragment.ToBeReceivedMapFragment_toC;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment_toC;
import com.pelvenix.operation.widget.OrderRemarkDialogFragment_toc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;

/**
 * The customer's repair order as the home map opens it: RepairOrderActivity_toC.launch(context, n) with a
 * signed-in customer (stubs/cloud/orders.json: c1001 waiting, c1002 cancelled, c1003 received, c1004 repaired
 * and refunded, c1005 without orders) and the cloud stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderActivityToCTest {

    /**
     * Assigned once per test instance, and JUnit makes a new instance for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch() and read by view(), text() and page(). A second open() in the same test
     * replaces it, so later lookups go to the newer screen.
     */
    private ActivityController<RepairOrderActivity_toC> controller;

    @Before
    public void setUp() throws Exception {
        // The port comes from cloud_base_url, so the app's requests reach this server.
        CloudServer.start(URI.create(app.getString(R.string.cloud_base_url)).getPort());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The static field outlives a single screen, so it is cleared to keep an earlier order
        // from being read as this test's order.
        RepairOrderActivity_toC.opOrderData = null;
        // Near the Huangpu plant of c1001's order.
        AppContext.currLatitude = 23.19;
        // AppContext's position is global state. The failing-list test overrides the latitude
        // after this point.
        AppContext.currLongitude = 113.46;
    }

    @Test
    public void waitingOrderShowsTheMapWithTheRemainingTimeOrClosedWhenCancelled() {
        // Status 0 together with a waiting order is expected to give the receive map page.
        open("c1001", 0, ToBeReceivedMapFragment_toC.class);
        // The newest of c1001's two orders is the current one.
        assertEquals("TOC20240601001", RepairOrderActivity_toC.opOrderData.getOrderNo());
        assertEquals(View.VISIBLE, view(R.id.view_tobe_receive_map).getVisibility());
        assertEquals(View.GONE, view(R.id.view_tohas_one_received).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fl_google_mapView).getVisibility());
        TextView content = (TextView) view(R.id.tv_content);
        // The remaining time is shown as days and hours, and the field stays enabled.
        assertEquals("Time left to receive: 1 day 6 hours", content.getText().toString());
        assertTrue(content.isEnabled());

        // The second open() replaces the controller, so the views below belong to the cancelled
        // order's screen.
        open("c1002", 0, ToBeReceivedMapFragment_toC.class);
        content = (TextView) view(R.id.tv_content);
        assertEquals("Order closed", content.getText().toString());
        // A closed order leaves the field disabled, so it cannot be tapped.
        assertFalse(content.isEnabled());
    }

    @Test
    public void responsesComeFromTheCloudNearestFirstBehindTheDarkProgress() {
        open("c1001", 1, ToBeReceivedMapFragment_toC.class);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView_receive);
        // The list fills only after the cloud replies, so the test waits for a non-empty adapter.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, view(R.id.ll_has_received_group).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_hascancel_recrive).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // The row is created and bound by hand, so row 0's text can be read without any layout
        // pass.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        // Row 0 is expected to be the office nearest the set position.
        assertEquals("Huangpu Solar Service", ((TextView) first.itemView.findViewById(R.id.tv_office_name)).getText().toString());
        assertProgressShownThenHidden();
    }

    @Test
    public void aFailedResponseListHidesTheProgress() {
        // A latitude of 100 lies outside the valid range of -90 to 90, and this test expects an
        // empty list.
        AppContext.currLatitude = 100;
        open("c1001", 1, ToBeReceivedMapFragment_toC.class);
        // No rows will arrive to wait on, so the test waits for a dialog that was shown and has
        // since closed.
        await(() -> !ShadowDialog.getShownDialogs().isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertProgressShownThenHidden();
        assertEquals(0, ((RecyclerView) view(R.id.recyclerView_receive)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledOrderShowsTheReasonAndItsVoicePlaysAndStopsOnTap() {
        open("c1002", 1, ToBeReceivedMapFragment_toC.class);
        assertEquals(View.VISIBLE, view(R.id.ll_hascancel_recrive).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tabLayout_cancel_received).getVisibility());
        assertEquals("2024-06-02 18:25", text(R.id.tv_cancel_time));
        assertEquals("The fault has cleared", text(R.id.tv_cancel_reason));
        assertEquals("The inverter came back after a restart", text(R.id.tv_text_description));
        assertEquals("6''", text(R.id.tv_voice_time));

        // ShadowMediaPlayer needs media info registered for the exact data source before playback.
        // Here it is given a 6000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RepairOrderActivity_toC.opOrderData.getCancelVoice()),
                new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The background is taken before the tap so the same animation object can be checked while
        // playing and after stopping.
        AnimationDrawable wave = (AnimationDrawable) view(R.id.img_wave).getBackground();
        view(R.id.ll_voice).performClick();
        // After 2100 ms of looper time the label moves from the 6'' length to 2''.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("2''", text(R.id.tv_voice_time));
        assertTrue(wave.isRunning());

        // Tapping the time label stops playback, puts the full 6'' length back and halts the wave.
        view(R.id.tv_voice_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6''", text(R.id.tv_voice_time));
        assertFalse(wave.isRunning());
    }

    @Test
    public void receivedOrderShowsTheProviderCardAndMarkerOpensItAndDials() {
        ToBeRepaird2MapFragment_toC page = open("c1003", 0, ToBeRepaird2MapFragment_toC.class);
        assertEquals(View.VISIBLE, view(R.id.view_be_repair).getVisibility());
        assertEquals("Tianhe PV Care", text(R.id.tv_company_name));
        assertEquals("64", text(R.id.tv_order_num));
        assertEquals("1.50 km", text(R.id.tv_distance));
        // The rating bar must show exactly 4, with no tolerance.
        assertEquals(4f, ((RatingBar) view(R.id.mratingbar_service)).getRating(), 0f);
        assertEquals("Chen Jie", text(R.id.tv_repair_contact_name));
        List<Marker> markers = map(page).getMarkers();
        assertEquals(1, markers.size());
        // The single marker is at the provider's latitude, not at the order's plant.
        assertEquals(23.1290, markers.get(0).getPosition().latitude, 1e-9);

        view(R.id.ll_service).performClick();
        // ButterKnife takes the next click once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application shadow, which records starts made from any activity.
        Intent provider = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceProviderActivity.class.getName(), provider.getComponent().getClassName());
        // The longitude is passed as a string extra in its four-decimal form.
        assertEquals("113.3380", provider.getStringExtra("longitude"));

        view(R.id.tv_tel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        assertEquals("020-3862-1177", msg.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Compared as a Uri because getDataString would give the encoded form.
        assertEquals(Uri.parse("tel:020-3862-1177"), dial.getData());
    }

    @Test
    public void aChineseSimAndLocaleOutsideAChineseEnvironmentShowTheGoogleMapThatIsSetUp() {
        // setQualifiers changes the resource configuration only, while Locale.setDefault changes
        // the Java default on its own. The two therefore disagree here, and the SIM reports cn.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        Locale.setDefault(Locale.US);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
        open("c1003", 0, ToBeRepaird2MapFragment_toC.class);
        // Under this mix, the Google map container is expected to be the one visible.
        assertEquals(View.VISIBLE, view(R.id.rll_google_mapView).getVisibility());
        assertEquals(View.GONE, view(R.id.rll_gaode_mapView).getVisibility());
    }

    @Test
    public void repairedOrderShowsResultRemarksAndRefundAndAsksTheHostForARemark() {
        // Status 1 with the repaired and refunded order gives the repaired page, with its result,
        // remark and refund blocks filled.
        open("c1004", 1, ToBeRepaird2MapFragment_toC.class);
        assertEquals(View.VISIBLE, view(R.id.view_has_repair).getVisibility());
        assertEquals("Partly passed", text(R.id.tv_has_repaird_result));
        assertEquals("Replace the fan of string 2 inverter", text(R.id.tv_has_repaird_opinion));
        assertEquals("2024-05-22 11:40", text(R.id.tv_has_record_time));
        assertEquals("9''", text(R.id.tv_voice_time));
        assertEquals(2, ((GridView) view(R.id.gv_has_repaird_photos)).getAdapter().getCount());
        assertEquals("Fan still noisy at noon", text(R.id.tv_description_text));
        assertEquals("5''", text(R.id.tv_voice_remark));
        assertEquals(1, ((GridView) view(R.id.gv_repaird_photos_remark)).getAdapter().getCount());
        // When there is a refund, its block is shown in place of the plain repaired block.
        assertEquals(View.VISIBLE, view(R.id.tabLayout_refunds).getVisibility());
        assertEquals(View.GONE, view(R.id.tabLayout_has_repaired).getVisibility());
        assertEquals("Refunded", text(R.id.tv_refund_status));
        assertEquals("￥190.00", text(R.id.tv_refund_amount));
        assertEquals("2024-05-25 09:30", text(R.id.tv_refund_time));
        assertEquals("Repair only partly passed", text(R.id.tv_refund_reason));
        assertEquals("Half of the fee back as agreed", text(R.id.tv_refund_text_description));
        assertEquals("4''", text(R.id.tv_refund_voice_time));

        view(R.id.tv_add_remark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The remark dialog is looked up by its "remark" tag in the host's fragment manager.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("remark") instanceof OrderRemarkDialogFragment_toc);
    }

    @Test
    public void refundBlockFollowsTheCurrentStatusAndTheResultItsCode() {
        ToBeRepaird2MapFragment_toC page = open("c1004", 1, ToBeRepaird2MapFragment_toC.class);
        // Per these assertions, status "11" shows a refund that is applied for, with no amount row
        // and a reminder. Result "1" shows Passed.
        repaired(page, "11", "1");
        assertEquals("Refund applied for", text(R.id.tv_refund_status));
        assertEquals("Applied at", text(R.id.tv_refund_commit_time));
        assertEquals(View.GONE, view(R.id.row_refund_amount).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_refund_reminder).getVisibility());
        assertEquals("Passed", text(R.id.tv_has_repaird_result));
        // Status "6" hides the refund block, and result "3" shows Not passed.
        repaired(page, "6", "3");
        assertEquals(View.GONE, view(R.id.tabLayout_refunds).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tabLayout_has_repaired).getVisibility());
        assertEquals("Not passed", text(R.id.tv_has_repaird_result));
    }

    @Test
    public void recreatedScreenShowsItsOrderAgain() {
        open("c1001", 1, ToBeReceivedMapFragment_toC.class);
        RecyclerView shown = (RecyclerView) view(R.id.recyclerView_receive);
        await(() -> shown.getAdapter().getItemCount() > 0);
        // recreate() destroys and rebuilds the activity, so the page and list have to be waited
        // for again.
        controller.recreate();
        page(ToBeReceivedMapFragment_toC.class);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView_receive);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, view(R.id.ll_has_received_group).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        // The same check is repeated on the repaired page after a second recreation.
        open("c1004", 1, ToBeRepaird2MapFragment_toC.class);
        controller.recreate();
        page(ToBeRepaird2MapFragment_toC.class);
        assertEquals(View.VISIBLE, view(R.id.view_has_repair).getVisibility());
        assertEquals("Partly passed", text(R.id.tv_has_repaird_result));
        assertEquals("Refunded", text(R.id.tv_refund_status));
    }

    @Test
    public void noCurrentOrderSaysSoAndCloses() {
        signIn("c1005");
        launch(0);
        // Finishing follows the cloud reply, so the test waits for it before reading the toast.
        await(() -> controller.get().isFinishing());
        assertEquals("You have no current repair order", ShadowToast.getTextOfLatestToast());
    }

    /** Launches the host for the customer as the home map does, and waits for its page. */
    private <T extends Fragment> T open(String user, int status, Class<T> page) {
        signIn(user);
        launch(status);
        return page(page);
    }

    /** Waits for the host's page. */
    private <T extends Fragment> T page(Class<T> page) {
        // Both conditions are needed because the fragment can be attached before its view is
        // created.
        await(() -> page.isInstance(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_repair_order))
                && controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_repair_order).getView() != null);
        return page.cast(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_repair_order));
    }

    /** The home map's part: launch from its activity. */
    private void launch(int status) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RepairOrderActivity_toC.launch(home, status);
        // The screen is built from exactly the intent that the static launch produced.
        controller = Robolectric.buildActivity(RepairOrderActivity_toC.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private void signIn(String user) {
        // The token is derived from the uid; for example, "c1005" gets "t-c1005".
        AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"" + user + "\",\"token\":\"t-" + user + "\"}", User.class), false);
    }

    /** The order, changed to the current status and result, shown again as the repaired view. */
    private void repaired(ToBeRepaird2MapFragment_toC page, String currentStatus, String result) {
        // A round trip through a Gson tree copies the order, so the two fields can be overridden
        // without touching the others.
        JsonObject order = new Gson().toJsonTree(RepairOrderActivity_toC.opOrderData).getAsJsonObject();
        order.addProperty("currentStatus", currentStatus);
        order.addProperty("opResults", result);
        RepairOrderActivity_toC.opOrderData = new Gson().fromJson(order, OperationOrder.class);
        // initHasRepair reads the static order again, so the new field has to be set first.
        page.initHasRepair();
    }

    private GoogleMap map(ToBeRepaird2MapFragment_toC page) {
        // A one-slot array lets the lambda store the map, because a lambda cannot assign a local
        // variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.google_mapView)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        return map[0];
    }

    private void assertProgressShownThenHidden() {
        // Exactly one dialog must have been shown in this test, and it must now be closed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) {
        // At most 400 rounds of idling and 25 ms sleeps, about ten seconds, run before the final
        // check fails the test.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being ignored.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
