/*
 * Rebuilds in singletons the state a signed-in user with a connected Bluetooth store device would
 * have. It then opens the main screen through the host, waits for the screen's refresh to end and
 * prints what it shows. The cloud stub starts first, on the port of the configured cloud base URL.
 */
package com.norverio.connection.ble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.os.Looper;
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
import com.norverio.connection.utils.DeviceTypeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import stubs.cloud.CloudServer;

/**
 * The host's part for the Bluetooth main menu: what the sign-in and the connect flow would leave behind
 * (the user, a connected store device with an Italian safe type, the cloud menu as go-to type), then
 * BleMainActivity.launch. Prints the header and the menu titles shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BleMainExample {

    @Test
    public void launchBleMain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CloudServer.start(URI.create(host.getString(R.string.cloud_base_url)).getPort());
        AuthManager.getInstance().saveUser(new UserBean("u1001", "tk-7f3a91"));

        BleDevice device = new BleDevice(host.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:55"));
        BleManager.getInstance().connect(host, device);
        BleManager.getInstance().setBleType(0);
        DeviceTypeUtil.setDeviceType(5);
        BleDataManager.getInstance().setStoreDeviceBean(new DeviceBean("STORE0001", "BLE"));
        BleDataManager.getInstance().setBleDeviceInfo(new BleDeviceInfo(device, "CEI0-21"));
        BleDataManager.getInstance().setGotoType(1);

        // launch only asks the host to start the screen. Robolectric records that intent, and the
        // intent is then used to build and set up the real activity.
        BleMainActivity.launch(host);
        BleMainActivity screen = Robolectric.buildActivity(BleMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        // Makes up to 200 passes, about four seconds, while the spinner shows. Each pass sleeps so
        // other threads can post results, then idles the main looper to run them. If refreshing
        // never stops, the loop simply ends and the current rows are printed.
        for (int i = 0; i < 200 && refresh.isRefreshing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecyclerView list = screen.findViewById(R.id.recycler_view_list);
        // RecyclerView creates rows only during layout, so an exact 1080 by 20000 pixel measure
        // and layout binds every row that fits; rows past that height would not print.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        System.out.println(((TextView) screen.findViewById(R.id.tv_sn_code)).getText());
        System.out.println(((TextView) screen.findViewById(R.id.tv_connect_type)).getText());
        // The children are the laid-out rows in order, and each is expected to hold a
        // tv_item_title TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_title)).getText());
        }
    }
}
