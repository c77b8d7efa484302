/*
 * Shows one web page full-screen in an AgentWeb view inside the layout's container, with a toolbar
 * whose title follows the page title. Callers start it through launch or launchFromMessage. The
 * second sets a flag so that a back navigation returning to the starting URL closes the activity.
 * Page script reaches the app through two JavaScript objects: "android" dispatches on a JSON
 * method code, and "appfunction" closes the screen. The app answers by calling the page functions
 * getAppUp with a picked image and getAppScan with scan text. initViews must run first, because it
 * builds mAgentWeb, which every lifecycle and key handler uses.
 */
package com.pelvenix.operation.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.WebDataBean;
import com.pelvenix.operation.ui.activity.WebViewActivity;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.ImageUtils;
import com.pelvenix.operation.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IEventHandler;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.scan.event.ScanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class WebViewFullActivity extends BaseActivity {
    private LinearLayout mLinearLayout;
    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private String url;
    /**
     * Set true only by the back handler just before it navigates the WebView back; the next
     * received title reads it and then clears it, unless that title finishes the activity.
     */
    private boolean isGoBack;
    protected AgentWeb mAgentWeb;
    private static final String SOURCE_TYPE = "source_type";
    /**
     * True only when started through launchFromMessage; read from the intent in initViews,
     * defaulting to false for launch.
     */
    private boolean fromMessage = false;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewFullActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
    /**
     * Same as launch, but also puts SOURCE_TYPE true, which makes a back navigation to the
     * starting URL finish the activity.
     */
    public static void launchFromMessage(Context context, String url) {
        Intent intent = new Intent(context, WebViewFullActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra(SOURCE_TYPE,true);
        context.startActivity(intent);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        fromMessage = getIntent().getBooleanExtra(SOURCE_TYPE,false);
        // The registration lets eventIndex receive ScanEvent; onDestroy undoes it, so every
        // created instance is unregistered once.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("URL");
        AppLog.e("url===========>>" + url);
        mLinearLayout = this.findViewById(R.id.container);
        mToolbar = this.findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setTitle("");
        mTitleTextView = this.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Measures only the AgentWeb setup and the call that starts the first load, not the page
        // load itself.
        long time = System.currentTimeMillis();
        // LayoutParams of -1, -1 are MATCH_PARENT for both sides, so the web view fills the
        // container.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))//
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary), 0)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .addJavascriptInterface("android", new JsInterface())
                .addJavascriptInterface("appfunction", new JsCloseCurrWeb())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setEventHanadler(new IEventHandler() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        // Only the back key is handled here; back() consumes it only while the
                        // WebView has history, otherwise onKeyDown falls through to super.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return back();
                        }
                        return false;
                    }

                    @Override
                    public boolean back() {
                        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            // Must be set before goBack so that onReceivedTitle for the restored
                            // page knows it arrived by back navigation.
                            isGoBack = true;
                            mAgentWeb.getWebCreator().getWebView().goBack();
                            return true;
                        }
                        return false;
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
        clearCache();
        mAgentWeb.clearWebCache();
        // Loads the URL read from the intent; a null extra is passed through unchanged.
        mAgentWeb.getUrlLoader().loadUrl(url);

        time = System.currentTimeMillis() - time;

        AppLog.i("Info, init used time:" + time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a gallery pick returns OK, and only the first item's compressed path is encoded
        // and sent to the page as "data:image/png;base64," followed by the encoded bytes.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_IMAGE) && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    AppLog.e("==>照片或图片");
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String prefix = "data:image/png;base64,";
                    String pic = ImageUtils.getBase64PngString(selectList.get(0).getCompressPath());
                    AppLog.e("照片或图片:" + (prefix + pic));
                    mAgentWeb.getJsAccessEntrace().quickCallJs("getAppUp",prefix + pic);
                    // 图片选择结果回调
                } catch (Exception e) {
                    // An empty selection or an unreadable path throws here, and the page then gets
                    // no call.
                    AppLog.e(e.toString());
                }
            }
        }
        // super runs for every request, so results this method ignores still reach the base
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //弹窗
    public void initPopupWindowView() {
        // Shown when the page sends method "1"; either item opens a picker whose result comes back
        // through onActivityResult.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.take_photo),
                        ActionSheetDialog.SheetItemColor.Gray,
                        i -> Camera());
        dialog.addSheetItem(getResources().getString(R.string.choose_photo),
                ActionSheetDialog.SheetItemColor.Gray,
                i -> getPic());
        dialog.show();
    }

    //打开相机
    public void Camera() {
        showCamera();
    }

    /**
     * 去相册
     */
    private void getPic() {
        showImagePicker();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first and uses the event handler set in initViews; unconsumed keys
        // take the default path.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // EventBus is released before the web view is torn down, so no scan event can reach a
        // destroyed AgentWeb.
        mAgentWeb.getWebLifeCycle().onDestroy();
        mAgentWeb.destroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventIndex(ScanEvent eventMsg) {

        // Type 1 selects scanCode2, and any other type selects scanCode1.
        if(eventMsg.getType()==1){
            scanCode2();
        }else{
            scanCode1();
        }

        AppLog.e(getClass().getName() + ",ScanEvent:" + eventMsg.getType());
    }

    @Override
    public void getScanResult(String result) {
        // Passes the scanned text unchanged to the page function getAppScan.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getAppScan",result);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLog.i("Info, BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            AppLog.e("shouldOverrideUrlLoading,view.getUrl():"+view.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTitleTextView != null) {
                mTitleTextView.setText(title);
            }
            AppLog.e("onReceivedTitle,view.getUrl():"+view.getUrl());
            // Example: launched from a message at page A, the user moves on to B and presses back;
            // the title for A arrives with isGoBack true and an original URL equal to url, so the
            // activity finishes instead of showing A again.
            if (fromMessage && isGoBack && (url != null && url.equals(view.getOriginalUrl()))) {
                finish();
            } else {
                // Any other title, including a fresh forward load, clears the back flag.
                isGoBack = false;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }



    /**
     * WebView calls these methods on a background thread, so the work is posted to the UI thread
     * before it touches views or finishes.
     */
    class JsInterface {
        private JsInterface() {
        }

        @JavascriptInterface
        public void jump_app(final String message) {
            Activity activity = mContext;
            if (null != activity) {
                try {
                    activity.runOnUiThread(() -> {
                        try {
                        AppLog.e("message:" + message);
                        Gson gson = new Gson();
                        WebDataBean webData = gson.fromJson(message, new TypeToken<WebDataBean>() {
                        }.getType());
                        if (webData != null) {
                            // A null method, "3" and any unknown code all do nothing.
                            if (webData.getMethod() != null) {
                                String method = webData.getMethod();
                                if ("0".equals(method)) {//关闭webview界面
                                    finish();
                                } else if ("1".equals(method)) {//弹窗
                                    initPopupWindowView();
                                } else if ("2".equals(method)) {//扫描设备一维码
                                    scanCode1();
                                } else if ("3".equals(method)) {//不处理
                                } else if ("4".equals(method)) {//跳转h5界面
                                    // Method "4" opens a separate WebViewActivity only when params
                                    // and their url are both present.
                                    if (webData.getParams() != null && webData.getParams().getUrl() != null) {
                                        WebViewActivity.launch(mContext,
                                                webData.getParams().getUrl());
                                    }
                                }
                            }
                        }
                        } catch (Exception e) {// the page calls from its own thread: bad JSON throws here
                            AppLog.e(e.toString());
                        }
                    });
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        }

    }

    /**
     * Any call to closeWebJs finishes the screen; the message argument is ignored.
     */
    public  class JsCloseCurrWeb {
        @JavascriptInterface
        public void closeWebJs(final String message) {
            finish();
        }
    }
}
