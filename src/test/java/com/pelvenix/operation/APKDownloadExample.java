/*
 * Serves a zero-filled APK from a loopback HTTP server and starts APKDownloadService with an
 * intent from createIntent. The service is then created and started by hand, and the example waits
 * for it to stop itself. Finally it prints the notification, the started activity and the stored
 * APK info.
 */
package com.pelvenix.operation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelvenix.operation.helper.APKDownloadService;
import com.pelvenix.operation.sp.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The caller's part for the app update: the update check starts APKDownloadService with the new APK's address.
 * A local HTTP server of the example's own serves the APK.
 */
@RunWith(RobolectricTestRunner.class)
public class APKDownloadExample {

    @Test
    public void downloadAnUpdate() throws Exception {
        byte[] apk = new byte[256 * 1024];
        // Port 0 lets the system pick a free port, and the real address and port are read back to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/update/app-release.apk", exchange -> {
            // The header carries the exact length, and closing the body ends the exchange.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(apk);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/update/app-release.apk";

        app.startService(APKDownloadService.createIntent(app, url));
        // Robolectric only records startService, so the recorded intent is used to create the
        // service and deliver one command with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<APKDownloadService> service =
                Robolectric.buildService(APKDownloadService.class, started).create().startCommand(0, 1);
        // Polls up to 500 times 20 ms, about ten seconds, until stopSelf is called with id 1. The
        // loop ends without failing if that never happens.
        for (int i = 0; i < 500 && shadowOf(service.get()).getStopSelfId() != 1; i++) {
            Thread.sleep(20);
        }
        server.stop(0);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Prints null if the service started no activity.
        System.out.println("Installer opened: " + shadowOf(app).getNextStartedActivity());
        System.out.println("Recorded APK: " + app.getSharedPreferences(SpUtil.SP_NAME, Context.MODE_PRIVATE)
                .getString(SpUtil.APK_INFO, null));
    }
}
