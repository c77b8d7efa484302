/*
 * Tests APKDownloadService against a JDK HttpServer on a loopback port that the system picks. One
 * path serves a 4000-byte APK in two halves and holds back the second until the test counts down a
 * latch, so the test can see 50% progress and start the service again meanwhile; another path
 * answers 404. Each test builds the service from createIntent and polls with waitFor, then checks
 * the notification, the started installer, the saved file and the stored preference.
 */
package com.pelvenix.operation.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelvenix.operation.R;
import com.pelvenix.operation.sp.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class APKDownloadServiceTest {

    /**
     * 4000 bytes split into two halves of 2000, so the pause falls at 50%.
     */
    private final byte[] apk = new byte[4000];
    /**
     * Counts requests to /app.apk, so a second start that downloaded again would show up as 2.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Released by the test to let the server send the second half.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /**
     * Serves the APK's first half, then the rest once the test lets it, gzip-compressed whole when the request
     * asks for gzip; any other path is not found.
     */
    @Before
    public void startServer() throws Exception {
        // A fixed seed gives the same bytes every run, and the test compares the saved file with
        // them.
        new java.util.Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            requests.incrementAndGet();
            // String.valueOf turns a missing header into "null", so contains does not throw on it.
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip")) {
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                // A length of 0 makes the response chunked, since the compressed size is unknown;
                // the whole APK goes out at once with no pause.
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream body = new GZIPOutputStream(exchange.getResponseBody())) {
                    body.write(apk);
                }
                return;
            }
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream body = exchange.getResponseBody()) {
                // Flushing sends the first half now, so the client can report progress while the
                // handler waits.
                body.write(apk, 0, apk.length / 2);
                body.flush();
                // The wait is bounded at 10 s, so the handler still finishes when a test never
                // counts down.
                secondHalf.await(10, TimeUnit.SECONDS);
                body.write(apk, apk.length / 2, apk.length / 2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        });
        server.createContext("/missing.apk", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ServiceController<APKDownloadService> start(String path) {
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + path;
        Intent intent = APKDownloadService.createIntent(app, url);
        // Start id 1; the tests read stopSelf ids to tell which start the service ended with.
        return Robolectric.buildService(APKDownloadService.class, intent).create().startCommand(0, 1);
    }

    private String notificationText() {
        // Notification id 0 is the one the service posts; the shadow gives null when none is
        // posted, and null is passed on.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        return notification == null ? null : String.valueOf(notification.extras.get(Notification.EXTRA_TEXT));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times 20 ms, about 10 s, then fails through the assert if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void downloadShowsProgress_keepsTheApk_opensTheInstaller_andIgnoresASecondStart() throws Exception {
        ServiceController<APKDownloadService> service = start("/app.apk");
        waitFor(() -> "Downloading 50%".equals(notificationText()));
        // A second start while the first download runs; requests staying at 1 shows it began no
        // new download.
        service.startCommand(0, 2);
        secondHalf.countDown();
        // The service stops itself with the latest start id, 2, once the download ends.
        waitFor(() -> shadowOf(service.get()).getStopSelfId() == 2);

        assertEquals(app.getString(R.string.download_finish), notificationText());
        assertEquals(1, requests.get());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File file = new File(installer.getData().getPath());
        assertEquals(app.getExternalCacheDir().getAbsoluteFile(), file.getParentFile());
        // The file name is app_name followed by digits and .apk, in the external cache directory.
        assertTrue(file.getName(), file.getName().matches(app.getString(R.string.app_name) + "\\d+\\.apk"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The preference stores the file name with a leading slash.
        assertEquals("/" + file.getName(), app.getSharedPreferences(SpUtil.SP_NAME, Context.MODE_PRIVATE)
                .getString(SpUtil.APK_INFO, null));
    }

    @Test
    public void failedDownloadTellsUpdateFailure() throws Exception {
        ServiceController<APKDownloadService> service = start("/missing.apk");
        // After the 404 the service stops with the only start id, 1, and the notification shows
        // update_failure.
        waitFor(() -> shadowOf(service.get()).getStopSelfId() == 1);
        assertEquals(app.getString(R.string.update_failure), notificationText());
    }
}
