/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. Only the members the app calls,
 * doing the work on an android.webkit.WebView put into the given parent: loadUrl, JavaScript interfaces, back
 * through the page history (through the IEventHandler), quickCallJs as a JavaScript call, the WebView's
 * lifecycle, the main frame's error view, and links of other schemes kept out of the page.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private WebChromeClient webChromeClient = new WebChromeClient();
    private WebViewClient webViewClient = new WebViewClient();
    private int errorLayout = -1;
    private int errorClickId = -1;
    private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private boolean interceptUnknownUrl;
    private IEventHandler eventHandler;
    private FrameLayout frame;
    private WebView webView;
    private View errorView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new AgentWeb(activity));
    }

    public static class AgentBuilder {
        private final AgentWeb agentWeb;

        AgentBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            agentWeb.parent = parent;
            agentWeb.layoutParams = layoutParams;
            return new IndicatorBuilder(agentWeb);
        }
    }

    public static class IndicatorBuilder {
        private final AgentWeb agentWeb;

        IndicatorBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** The app asks for a bar of height 0, which shows none: no bar is drawn. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return new CommonBuilder(agentWeb);
        }
    }

    public static class CommonBuilder {
        private final AgentWeb agentWeb;

        CommonBuilder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            agentWeb.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            agentWeb.webViewClient = webViewClient;
            return this;
        }

        /** The layout shown over the page when its main frame fails; a tap on clickViewId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            agentWeb.errorLayout = layoutRes;
            agentWeb.errorClickId = clickViewId;
            return this;
        }

        /** From API 17 (the app's minSdk is 21) only @JavascriptInterface methods reach the page: nothing to add. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            agentWeb.jsInterfaces.put(name, object);
            return this;
        }

        /** ASK: a link of another scheme opens the app that takes it once the user agrees. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            agentWeb.openOtherPageWays = ways;
            return this;
        }

        /** A link of a scheme that no app takes is dropped instead of being loaded into the page. */
        public CommonBuilder interceptUnkownUrl() {
            agentWeb.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setEventHanadler(IEventHandler eventHandler) {
            agentWeb.eventHandler = eventHandler;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(agentWeb);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Makes the WebView and puts it into the parent. */
        public PreAgentWeb ready() {
            if (agentWeb.webView == null) {
                agentWeb.build();
            }
            return this;
        }

        public AgentWeb get() {
            return ready().agentWeb;
        }
    }

    private void build() {
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (errorLayout != -1) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            View click = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            click.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        webViewClient.agentWeb = this;
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        parent.addView(frame, layoutParams);
    }

    void showErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /** True when the link is of another scheme and is kept out of the page. */
    boolean handleOtherScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (openOtherPageWays != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        return interceptUnknownUrl;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public IUrlLoader getUrlLoader() {
        return url -> webView.loadUrl(url);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** quickCallJs("f", "a") runs the page's f("a"). */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i == 0 ? "" : ",").append(JSONObject.quote(params[i]));
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return eventHandler != null && eventHandler.onKeyDown(keyCode, event);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                destroy();
            }
        };
    }

    public void destroy() {
        if (frame != null) {
            parent.removeView(frame);
            webView.stopLoading();
            webView.destroy();
            frame = null;
        }
    }
}
