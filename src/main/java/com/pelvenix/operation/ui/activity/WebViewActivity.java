package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvenix.operation.base.WebViewFullActivity;

/**
 * The H5 page that a web page opens (its method "4"): the web page screen, with its toolbar and bridge.
 */
public class WebViewActivity extends WebViewFullActivity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
}
