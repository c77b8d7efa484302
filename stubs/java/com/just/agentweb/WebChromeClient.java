/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served here): an android.webkit.WebChromeClient
 * that moves the AgentWeb's indicator bar with the page's progress.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }
}
