/*
 * Opens the customer's repair order screen once for each pair of customer uid and status, storing
 * that customer as the signed-in user first, and prints which fragment fills fl_repair_order with
 * its shown texts, or the latest toast when no fragment is there. Each round uses its own host
 * activity and gives the screen real time, with the main looper idled, for the cloud's answers to
 * arrive.
 */
package com.pelvenix.operation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import stubs.cloud.CloudServer;

/**
 * The caller's part for the customer's repair order: the sign-in stores the customer, the cloud stand-in runs,
 * and the home map opens RepairOrderActivity_toC.launch(context, status). It opens the order of each customer
 * of stubs/cloud/orders.json and prints the texts that the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderToCExample {

    @Test
    public void openTheCustomersOrders() throws Exception {
        // The server listens on the port taken from cloud_base_url, so the app's requests to that
        // base URL reach it.
        CloudServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.cloud_base_url)).getPort());
        // The current position is set directly in AppContext's static fields rather than through a
        // location provider.
        AppContext.currLatitude = 23.19;
        AppContext.currLongitude = 113.46;
        // Each pair is a customer uid and the status argument for launch; c1001 is opened with
        // both 0 and 1.
        String[][] opens = {{"c1001", "0"}, {"c1001", "1"}, {"c1002", "1"}, {"c1003", "0"}, {"c1004", "1"}, {"c1005", "0"}};
        for (String[] open : opens) {
            // Saving a user that carries only a uid replaces the previous round's customer, so
            // each launch sees just this one.
            AuthManager.getInstance().saveUser(new Gson().fromJson("{\"userUid\":\"" + open[0] + "\"}", User.class), false);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            // launch only starts an activity from home; the started intent is read back on the
            // next line and the screen is built from it.
            RepairOrderActivity_toC.launch(home, Integer.parseInt(open[1]));
            Intent intent = shadowOf(home).getNextStartedActivity();
            RepairOrderActivity_toC screen = Robolectric.buildActivity(RepairOrderActivity_toC.class, intent).setup().get();
            // 80 rounds of 25 ms give about 2 s of real time; idling after each sleep runs the
            // answers that network threads have posted to the main looper.
            for (int i = 0; i < 80; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A null fragment is reported as a closed page together with the latest toast text.
            Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.fl_repair_order);
            System.out.println("Customer " + open[0] + ", launch(context, " + open[1] + "): "
                    + (page == null ? "closed, toast \"" + ShadowToast.getTextOfLatestToast() + "\"" : page.getClass().getSimpleName()));
            if (page != null) {
                print(page.getView());
            }
        }
    }

    /**
     * A hidden view is skipped with its whole subtree, so only texts the user can see are printed,
     * and empty TextViews print nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
