/*
 * Tests WebViewFullActivity as its callers use it: each screen is launched from a host activity
 * and built from the started intent, and every controller is kept so the screens are torn down
 * after each test. The tests act as the page through Robolectric's WebView shadow (history,
 * titles, the "android" and "appfunction" JS interfaces) and check what the screen starts, shows,
 * finishes or sends back to the page as evaluated JavaScript. Results come back through
 * receiveResult, scans also through an EventBus ScanEvent.
 */
package com.pelvenix.operation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.scan.event.ScanEvent;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.activity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WebViewFullActivityTest {

    /**
     * The URL every screen is launched with; goOnToNextPage puts it first in the history.
     */
    private static final String PAGE = "https://example.org/orders.html";
    private static final String NEXT = "https://example.org/order/7.html";
    /**
     * A key-down for back, handed straight to onKeyDown instead of going through the window.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds every screen open() built, so closeScreens can take each through pause, stop and
     * destroy in that order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the screen as its caller does, from an activity of its own. */
    private WebViewFullActivity open(boolean fromMessage) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        if (fromMessage) {
            WebViewFullActivity.launchFromMessage(host.get(), PAGE);
        } else {
            WebViewFullActivity.launch(host.get(), PAGE);
        }
        // The intent that launch or launchFromMessage started; building the screen from it passes
        // the extras just as the app would.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<WebViewFullActivity> controller =
                Robolectric.buildActivity(WebViewFullActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static WebView webView(WebViewFullActivity activity) {
        // mAgentWeb is read directly, which works because this test sits in the activity's
        // package.
        return activity.mAgentWeb.getWebCreator().getWebView();
    }

    /** The page calls window.android.jump_app(json), on the WebView's JavaScript thread. */
    private static void jumpApp(WebViewFullActivity activity, String json) throws InterruptedException {
        WebViewFullActivity.JsInterface android =
                (WebViewFullActivity.JsInterface) shadowOf(webView(activity)).getJavascriptInterface("android");
        // The bridge is called on its own thread, joined before going on, so the call comes from
        // off the main thread as it would from the WebView's JavaScript thread.
        Thread page = new Thread(() -> android.jump_app(json));
        page.start();
        page.join();
        // Idling afterwards runs whatever the bridge posted to the main looper, so the asserts see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<?> type, String text) {
        // When text is given, type must be TextView or a subclass, since the match casts to
        // TextView; with null text any view of the type matches.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The one string that the page's function gets from the JavaScript call js. */
    private static String argument(String function, String js) throws JSONException {
        assertTrue(js, js.startsWith(function + "(") && js.endsWith(")"));
        // For js getAppScan("AB") the function name has 10 characters, so substring(11, length -
        // 1) leaves "AB" with its quotes; wrapped in brackets it parses as a JSON array and
        // getString(0) returns AB unescaped.
        return new JSONArray("[" + js.substring(function.length() + 1, js.length() - 1) + "]").getString(0);
    }

    /** The page's history: the first page, then the page it went on to. */
    private static void goOnToNextPage(WebView webView) {
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(NEXT);
        // Reporting a title through the chrome client is what a page load does; the screen shows
        // it in toolbar_title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Order 7");
    }

    @Test
    public void pageShowsItsTitle_backGoesThroughHistory_arrowCloses() {
        WebViewFullActivity activity = open(false);
        WebView webView = webView(activity);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        goOnToNextPage(webView);
        assertEquals("Order 7", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // With a history behind the page, back is consumed: it returns true, calls goBack once and
        // leaves the screen open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The first ImageButton in the toolbar is clicked; that click alone finishes the screen.
        find(activity.findViewById(R.id.toolbar), ImageButton.class, null).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsBridgeMethods() throws InterruptedException {
        WebViewFullActivity activity = open(false);
        ShadowActivity screen = shadowOf(activity);
        jumpApp(activity, "{\"method\":\"3\"}");
        jumpApp(activity, "not json");
        // Method 3 and a text that is not JSON must each start nothing; one null check covers both
        // calls because the queue holds every started intent.
        assertNull(screen.getNextStartedActivity());

        jumpApp(activity, "{\"method\":\"2\"}");
        // The barcode scanner is started for a result, so it sits in the for-result queue, not in
        // the plain one.
        ShadowActivity.IntentForResult scan = screen.getNextStartedActivityForResult();
        assertEquals(BaseActivity.SCAN_ACTION, scan.intent.getAction());
        assertEquals("ONE_D_MODE", scan.intent.getStringExtra(BaseActivity.SCAN_MODE));

        // Method 4 opens WebViewActivity with params.url as its URL extra and keeps this screen
        // open.
        jumpApp(activity, "{\"method\":\"4\",\"params\":{\"url\":\"" + NEXT + "\"}}");
        Intent h5 = screen.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals(NEXT, h5.getStringExtra("URL"));
        assertFalse(activity.isFinishing());

        jumpApp(activity, "{\"method\":\"0\"}");
        assertTrue(activity.isFinishing());

        // A second screen is needed because the first is already finishing; its "appfunction"
        // interface closes it with closeWebJs.
        WebViewFullActivity other = open(false);
        ((WebViewFullActivity.JsCloseCurrWeb) shadowOf(webView(other)).getJavascriptInterface("appfunction"))
                .closeWebJs("");
        assertTrue(other.isFinishing());
    }

    @Test
    public void photoFromTheSheetReachesThePage() throws Exception {
        WebViewFullActivity activity = open(false);
        jumpApp(activity, "{\"method\":\"1\"}");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(sheet, TextView.class, activity.getString(R.string.choose_photo)) != null);
        // Tapping take_photo on the sheet starts the camera for a result with REQUEST_CAMERA.
        find(sheet, TextView.class, activity.getString(R.string.take_photo)).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaseActivity.REQUEST_CAMERA, camera.requestCode);

        File picture = folder.newFile("compressed.png");
        // A real 4 by 3 PNG file, so the screen has an image to read and encode from the compress
        // path.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        ShadowWebView page = shadowOf(webView(activity));
        // A cancelled result must leave the page untouched, so no JavaScript has been evaluated
        // yet.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, result);
        assertNull(page.getLastEvaluatedJavascript());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, result);

        // The OK result sends the picture to the page's getAppUp as a data URL.
        String picture64 = argument("getAppUp", page.getLastEvaluatedJavascript());
        String prefix = "data:image/png;base64,";
        assertTrue(picture64, picture64.startsWith(prefix));
        byte[] png = Base64.getDecoder().decode(picture64.substring(prefix.length()));
        // Bytes 1 to 3 of the PNG signature spell PNG, so this shows the decoded payload is a PNG
        // image.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }

    @Test
    public void scanEventStartsTheScannerAndTheCodeReachesThePage() throws JSONException {
        WebViewFullActivity activity = open(false);
        // The ScanEvent number picks the scan mode: 1 starts QR_CODE_MODE, 0 starts ONE_D_MODE.
        EventBus.getDefault().post(new ScanEvent(1));
        ShadowActivity.IntentForResult qr = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("QR_CODE_MODE", qr.intent.getStringExtra(BaseActivity.SCAN_MODE));
        EventBus.getDefault().post(new ScanEvent(0));
        ShadowActivity.IntentForResult bar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("ONE_D_MODE", bar.intent.getStringExtra(BaseActivity.SCAN_MODE));

        shadowOf(activity).receiveResult(bar.intent, Activity.RESULT_OK,
                new Intent().putExtra(BaseActivity.SCAN_RESULT, "SN2309-0042"));
        // The code from SCAN_RESULT reaches the page as the argument of getAppScan.
        String js = shadowOf(webView(activity)).getLastEvaluatedJavascript();
        assertEquals("SN2309-0042", argument("getAppScan", js));
    }

    @Test
    public void backToTheFirstPageClosesOnlyAScreenOpenedFromAMessage() {
        // The same steps run for a screen opened from a message and one opened by launch, with
        // opposite expectations.
        for (boolean fromMessage : new boolean[] {true, false}) {
            WebViewFullActivity activity = open(fromMessage);
            WebView webView = webView(activity);
            goOnToNextPage(webView);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
            // Reporting the first page's title after back stands for having gone back to it; only
            // the screen opened from a message finishes there.
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Orders");
            assertEquals(fromMessage, activity.isFinishing());
        }
    }
}
