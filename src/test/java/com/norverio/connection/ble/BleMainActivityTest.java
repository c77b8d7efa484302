/*
 * Robolectric tests of BleMainActivity against a local CloudServer stub. Each test sets a
 * signed-in user, a connected BLE device and the shared BleDataManager beans, then launches the
 * screen through BleMainActivity.launch. It checks the header text, the menu titles, the exit and
 * disconnect dialogs, and what remains after the screen is destroyed. setUp starts the stub and
 * fills every shared singleton, and state() changes the device type, goto type, safe type and
 * storeH2 flag before a launch. tearDown destroys each screen still alive and unregisters the test
 * from EventBus.
 */
package com.norverio.connection.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleMainActivity;
import com.norverio.connection.ble.bean.BleDevice;
import com.norverio.connection.ble.bean.BleDeviceInfo;
import com.norverio.connection.ble.bean.DeviceBean;
import com.norverio.connection.common.base.AuthManager;
import com.norverio.connection.common.bean.UserBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.utils.DeviceTypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class BleMainActivityTest {

    /**
     * Every controller that launch() creates, so that tearDown can destroy any the test left
     * running.
     */
    private final List<ActivityController<BleMainActivity>> launched = new ArrayList<>();
    /**
     * Modes of the ExitBleEvents this test receives, in the order they were posted. It only fills
     * while the test is registered.
     */
    private final List<Integer> posted = new ArrayList<>();
    private Context context;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The stub listens on the port taken from the cloud_base_url string, so the screen's cloud
        // requests reach it.
        CloudServer.start(URI.create(context.getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new UserBean("u1001", "tk-7f3a91"));
        // Robolectric hands out a remote device for this address. A later test checks its GATT
        // connections through shadowOf(device).
        device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:55");
        BleDevice bleDevice = new BleDevice(device);
        BleManager.getInstance().connect(context, bleDevice);
        BleManager.getInstance().setBleType(0);
        BleDataManager data = BleDataManager.getInstance();
        data.setGridDeviceBean(new DeviceBean("GRID01", "BLE"));
        data.setAcDeviceBean(new DeviceBean("AC01", "BLE"));
        data.setStoreDeviceBean(new DeviceBean("STORE01", "BLE"));
        data.setBleDeviceInfo(new BleDeviceInfo(bleDevice, "VDE4105"));
        // The state used by tests that do not set their own: device type 2, goto type 2, safe type
        // VDE4105, storeH2 off.
        state(2, 2, "VDE4105", false);
    }

    @After
    public void tearDown() {
        for (ActivityController<BleMainActivity> controller : launched) {
            // Screens a test already destroyed itself are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onExitBleEvent(ExitBleEvent event) {
        posted.add(event.getMode());
    }

    private void state(int deviceType, int gotoType, String safeType, boolean storeH2) {
        DeviceTypeUtil.setDeviceType(deviceType);
        DeviceTypeUtil.setStoreH2(storeH2);
        BleDataManager.getInstance().setGotoType(gotoType);
        // Keeps the same BLE device and swaps only the safe type in a new device info.
        BleDevice bleDevice = BleDataManager.getInstance().getBleDeviceInfo().getBleDevice();
        BleDataManager.getInstance().setBleDeviceInfo(new BleDeviceInfo(bleDevice, safeType));
    }

    /** Launches the screen the way a host does, through BleMainActivity.launch, and waits for a cloud answer. */
    private ActivityController<BleMainActivity> launch() throws Exception {
        // The plain host records the intent that launch() starts. Building the screen from that
        // intent gives it whatever extras launch put there.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BleMainActivity.launch(host);
        ActivityController<BleMainActivity> controller =
                Robolectric.buildActivity(BleMainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        launched.add(controller);
        await(controller.get());
        return controller;
    }

    private void await(BleMainActivity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // Polls up to 200 rounds of 20 ms, about four seconds, while the refresh spinner shows.
        // Each round runs the main looper so the cloud answer can be delivered, and the final idle
        // runs anything posted last.
        for (int i = 0; i < 200 && refresh.isRefreshing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pullToRefresh(BleMainActivity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener sits in SwipeRefreshLayout's private mListener field. Calling it
        // directly runs the screen's refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(activity);
    }

    private static List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        list.requestLayout();
        // Lays the list out on a 1080 by 20000 pixel area, tall enough for every menu in these
        // tests to bind all its rows as children. The titles come out in child order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        // Returns only the dialog shown last, so after a second dialog opens, the earlier one is
        // reached only through a kept reference.
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's debounced clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsTheConnectedDeviceOrClosesWhenItIsNotLoaded() throws Exception {
        // With device type 4 the header shows the AC bean's SN and connection type. With type 5
        // and no store bean, the screen shows a data error and finishes.
        state(4, 2, "VDE4105", false);
        BleMainActivity activity = launch().get();
        assertEquals("SN:AC01", text(activity, R.id.tv_sn_code));
        assertEquals("Bluetooth connection:BLE", text(activity, R.id.tv_connect_type));

        state(5, 2, "VDE4105", false);
        BleDataManager.getInstance().setStoreDeviceBean(null);
        activity = launch().get();
        assertEquals("Data error", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cloudMenuFollowsTheUsersFlagsAndRefreshes() throws Exception {
        // With goto type 1 the menu follows the cloud's answer for the saved user. Switching to
        // u1002 and refreshing shrinks it to five rows, and a refused token shows a data error and
        // keeps the last menu.
        state(2, 1, "VDE4105", false);
        BleMainActivity activity = launch().get();
        assertEquals(Arrays.asList("Device information", "Device maintenance", "Grid parameters", "Over-voltage derating",
                "Protection parameters", "Feature parameters", "Power regulation", "Communication settings",
                "Electric meter"), titles(activity));

        AuthManager.getInstance().saveUser(new UserBean("u1002", "tk-2c8e40"));
        pullToRefresh(activity);
        List<String> owner = Arrays.asList("Device information", "Device maintenance", "Protection parameters",
                "Communication settings", "Electric meter");
        assertEquals(owner, titles(activity));

        AuthManager.getInstance().saveUser(new UserBean("u1002", "expired"));
        pullToRefresh(activity);
        assertEquals("Data error", ShadowToast.getTextOfLatestToast());
        assertEquals(owner, titles(activity));
    }

    @Test
    public void localMenuListsTheDevicesFunctions() throws Exception {
        // With goto type 2, device type 5 and AS4777-A give thirteen rows; goto type 3 drops
        // Feature parameters.
        state(5, 2, "AS4777-A", false);
        assertEquals(Arrays.asList("Device information", "Device maintenance", "Grid parameters", "Battery settings",
                "Protection parameters", "Feature parameters", "Power regulation", "Work mode", "Communication settings",
                "Measuring device", "Electric meter", "DRM settings", "V-Watt/V-Var"), titles(launch().get()));

        state(5, 3, "AS4777-A", false);
        assertFalse(titles(launch().get()).contains("Feature parameters"));
    }

    @Test
    public void exitIconAsksAndConfirmEndsTheSession() throws Exception {
        // The exit icon asks before leaving. Confirming finishes the screen, and destroying it
        // clears the grid bean and closes the device's first GATT connection.
        ActivityController<BleMainActivity> controller = launch();
        click(controller.get().findViewById(R.id.iv_action2));
        assertTrue(dialog().isShowing());
        assertEquals("Exit the connection?", ((TextView) dialog().findViewById(R.id.tv_alert_msg)).getText().toString());
        click(dialog().findViewById(R.id.btn_alert_pos));
        assertTrue(controller.get().isFinishing());

        controller.pause().stop().destroy();
        assertNull(BleDataManager.getInstance().getGridDeviceBean());
        assertTrue(shadowOf(shadowOf(device).getBluetoothGatts().get(0)).isClosed());
    }

    @Test
    public void disconnectNoticeWaitsForConfirm() throws Exception {
        // Registered so posted records every ExitBleEvent. The second 2 in the list comes from the
        // screen itself, after doing() and the confirm click.
        EventBus.getDefault().register(this);
        BleMainActivity activity = launch().get();
        // Mode 2 shows a notice that cannot be cancelled and keeps the screen open. Mode 1 on a
        // fresh screen finishes it at once.
        EventBus.getDefault().post(new ExitBleEvent(2));
        assertFalse(activity.isFinishing());
        assertEquals("Bluetooth disconnected", ((TextView) dialog().findViewById(R.id.tv_alert_msg)).getText().toString());
        assertFalse(shadowOf(dialog()).isCancelable());

        activity.doing();
        click(dialog().findViewById(R.id.btn_alert_pos));
        assertEquals(Arrays.asList(2, 2), posted);
        // After the confirm, the exit title text is empty and the screen finishes.
        assertEquals("", text(activity, R.id.tv_title_exit));
        assertTrue(activity.isFinishing());

        activity = launch().get();
        EventBus.getDefault().post(new ExitBleEvent(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackRebuildsHeaderAndMenu() throws Exception {
        // Resuming rebuilds from the current state: the new grid bean's SN shows, and goto type 3
        // drops Feature parameters.
        ActivityController<BleMainActivity> controller = launch();
        assertTrue(titles(controller.get()).contains("Feature parameters"));
        BleDataManager.getInstance().setGridDeviceBean(new DeviceBean("GRID02", "BLE"));
        state(2, 3, "VDE4105", false);
        controller.pause().resume();
        assertEquals("SN:GRID02", text(controller.get(), R.id.tv_sn_code));
        assertFalse(titles(controller.get()).contains("Feature parameters"));

        // The cloud menu is asked once on opening and once more on each return: a refused user sees one
        // data error for each request, counted after any second answer would have come.
        AuthManager.getInstance().saveUser(new UserBean("u1001", "expired"));
        state(2, 1, "VDE4105", false);
        controller = launch();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        controller.pause().resume();
        await(controller.get());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    // The rules the jobs rest on.

    @Test
    public void cloudRowFollowsTheDeviceTypeThenItsExtras() throws Exception {
        // With goto type 1 and CEI0-21, device type 4 gives nine rows. Type 5 drops Work mode and
        // adds Feature parameters, Energy mode settings, Electric meter and Self-test, making
        // twelve.
        state(4, 1, "CEI0-21", false);
        assertEquals(Arrays.asList("Device information", "Device maintenance", "Grid parameters", "Battery settings",
                "Protection parameters", "Power regulation", "Work mode", "Communication settings", "Measuring device"),
                titles(launch().get()));

        state(5, 1, "CEI0-21", false);
        assertEquals(Arrays.asList("Device information", "Device maintenance", "Grid parameters", "Battery settings",
                "Protection parameters", "Feature parameters", "Power regulation", "Energy mode settings",
                "Communication settings", "Measuring device", "Electric meter", "Self-test"), titles(launch().get()));
    }

    @Test
    public void localExtrasFollowDeviceTypeSafeTypeAndStoreH2() throws Exception {
        // With goto type 2, device type 6 gives eight rows, including Over-voltage derating and no
        // meter rows. Device type 4 with AS4777-A ends with Measuring device, DRM settings and
        // V-Watt/V-Var.
        state(6, 2, "AS4777-A", false);
        assertEquals(Arrays.asList("Device information", "Device maintenance", "Grid parameters", "Over-voltage derating",
                "Protection parameters", "Feature parameters", "Power regulation", "Communication settings"),
                titles(launch().get()));

        state(4, 2, "AS4777-A", false);
        List<String> ac = titles(launch().get());
        assertEquals(Arrays.asList("Measuring device", "DRM settings", "V-Watt/V-Var"), ac.subList(ac.size() - 3, ac.size()));

        // Goto type 0 with device type 5 lists only the extra rows. Self-test shows for CEI0-21
        // without storeH2, and it drops once storeH2 is set, with either safe type tried.
        state(5, 0, "CEI0-21", false);
        assertEquals(Arrays.asList("Measuring device", "Electric meter", "Self-test"), titles(launch().get()));
        state(5, 0, "CEI0-21", true);
        assertEquals(Arrays.asList("Measuring device", "Electric meter"), titles(launch().get()));
        state(5, 0, "AS4777-A", true);
        assertEquals(Arrays.asList("Measuring device", "Electric meter"), titles(launch().get()));
    }

    @Test
    public void unknownDeviceTypeKeepsHeaderAndMenu() throws Exception {
        // Device type 7 on resume leaves the header at SN:GRID01 and the menu exactly as it was.
        ActivityController<BleMainActivity> controller = launch();
        List<String> menu = titles(controller.get());
        state(7, 2, "VDE4105", false);
        controller.pause().resume();
        assertEquals("SN:GRID01", text(controller.get(), R.id.tv_sn_code));
        assertEquals(menu, titles(controller.get()));
    }

    @Test
    public void backAsksOnlyInALocalSession() throws Exception {
        BleMainActivity activity = launch().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog().isShowing());
        assertFalse(activity.isFinishing());

        BleManager.getInstance().setBleType(1);
        ActivityController<BleMainActivity> controller = launch();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals("GRID01", BleDataManager.getInstance().getGridDeviceBean().getSN());
    }

    @Test
    public void noticeRebuildsTheDialogAndLeavesWithTheScreen() throws Exception {
        // A disconnect notice replaces an open exit prompt. The prompt closes, the notice has no
        // negative button and its message is in color_red_num, and destroying the screen closes
        // the notice.
        ActivityController<BleMainActivity> controller = launch();
        click(controller.get().findViewById(R.id.iv_action2));
        Dialog prompt = dialog();
        EventBus.getDefault().post(new ExitBleEvent(2));
        Dialog notice = dialog();
        assertFalse(prompt.isShowing());
        assertTrue(notice.isShowing());
        assertEquals(View.GONE, notice.findViewById(R.id.btn_alert_neg).getVisibility());
        assertEquals(context.getColor(R.color.color_red_num),
                ((TextView) notice.findViewById(R.id.tv_alert_msg)).getCurrentTextColor());
        controller.pause().stop().destroy();
        assertFalse(notice.isShowing());
    }
}
