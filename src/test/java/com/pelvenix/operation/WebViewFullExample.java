/*
 * Opens WebViewFullActivity as a caller would, through launch and the intent it starts, then acts
 * as the page: it reports a title and calls the JS bridge's jump_app with method 1. It prints the
 * loaded URL, the toolbar title and every text of the dialog that the call shows.
 */
package com.pelvenix.operation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvenix.operation.base.WebViewFullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The caller's part for the web page screen: a screen of the app opens a page with WebViewFullActivity.launch.
 * Robolectric's WebView stands in for the page: it reports the title and calls the JS bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFullExample {

    @Test
    public void openAPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an activity from caller; the screen is built from the intent read
        // back on the next line, so it gets the extras launch put in.
        WebViewFullActivity.launch(caller, "https://example.org/h5/repair-report.html");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewFullActivity screen = Robolectric.buildActivity(WebViewFullActivity.class, intent).setup().get();

        // The WebView is found by type, searching depth-first from the decor view.
        WebView webView = find(screen.getWindow().getDecorView(), WebView.class);
        System.out.println("Page loaded: " + shadowOf(webView).getLastLoadedUrl());
        // Calling the chrome client's onReceivedTitle is how a loaded page reports its title; the
        // next line reads it back from toolbar_title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Repair report");
        System.out.println("Toolbar title: " + ((TextView) screen.findViewById(R.id.toolbar_title)).getText());

        // The page's button "add a photo": window.android.jump_app('{"method":"1"}')
        Object android = shadowOf(webView).getJavascriptInterface("android");
        // getMethod finds jump_app only if it is public; setAccessible lets invoke run even when
        // the interface's own class is not public.
        Method jumpApp = android.getClass().getMethod("jump_app", String.class);
        jumpApp.setAccessible(true);
        jumpApp.invoke(android, "{\"method\":\"1\"}");
        // Idling runs the work the bridge call posted to the main looper, such as showing the
        // sheet.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Photo sheet:");
        // The latest dialog is the one the bridge call opened.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Returns the first match in depth-first child order, the view itself first, or null when the
     * tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Prints every TextView, hidden or empty ones too, so the sheet's whole layout is listed.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
