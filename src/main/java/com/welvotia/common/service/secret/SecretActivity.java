/*
 * Shows a privacy consent screen in a web view before the game starts. After SDKManager's pre-init
 * callback runs, a stored consent flag launches the configured game main activity and finishes.
 * The callback then sets up the consent layout, with agree and decline buttons and the page from
 * the configured SECRET_URL. Agreeing stores consent and launches the game; declining finishes the
 * activity, and onDestroy then ends the process. Load errors schedule one delayed reload on a
 * background thread, which onDestroy interrupts.
 */
package com.welvotia.common.service.secret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotia.common.api.config.Constants;
import com.welvotia.common.model.QxClientInfo;
import com.welvotia.common.service.SDKManager;
import com.welvotia.common.service.secret.view.ProgressWebView;
import com.welvotia.utils.ConfigJsonCatchUtil;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.device.NetWorkUtil;
import com.welvotia.utils.futils.LoggerUtil;
import com.welvotia.utils.storage.SpUtils;
import com.welvotia.utils.ui.FindResHelper;
import com.welvotia.utils.ui.ResUtils;

public class SecretActivity extends Activity {

    private ImageView imgBack;
    private ProgressWebView progressWebView;
    private String url;
    /**
     * Set only by the decline button. onDestroy reads it to decide whether to end the process.
     */
    boolean isCloseAPP;
    /**
     * Gate that allows one pending reload at a time. It is volatile because the reload thread
     * clears it while the WebView callbacks set it on the main thread.
     */
    volatile boolean isReloadDone;
    private Thread reloadThread;
    /**
     * Taken from the launching intent with a default of 0 and only logged here.
     */
    int requestCode;
    TextView titleView;
    /**
     * Preference key read at start and written when the user agrees. A stored true launches the
     * game at once on later starts.
     */
    private String SPKEY_AGREE_PRIVACY = "agree_privacy";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All layout work happens inside this callback, so no view exists until SDKManager calls
        // it back.
        SDKManager.getInstance().initBeforeSDK(this, new Callback1() {
            @Override
            public void onCallBack(Object data) {
                boolean isAgree = SpUtils.getBooleanValue(SecretActivity.this, SPKEY_AGREE_PRIVACY);
                if(isAgree){
                    goGameMainActivity(SecretActivity.this);
                    finish();
                }

                setContentView(FindResHelper.RLayout("qxyx_dialog_secret"));
                url = ConfigJsonCatchUtil.readConfigFromFile(SecretActivity.this, "SECRET_URL", "");
                requestCode = getIntent().getIntExtra("requestCode", 0);
                LoggerUtil.d("requestCode" + requestCode);

                titleView = findViewById(FindResHelper.RId("qxyx_dialog_title"));
                TextView actionView = findViewById(FindResHelper.RId("qxyx_dialog_action"));
                TextView cancelView = findViewById(FindResHelper.RId("qxyx_dialog_cancel"));
                TextView viewRead = findViewById(FindResHelper.RId("qxyx_dialog_read"));
                imgBack = findViewById(FindResHelper.RId("img_back"));

                // The read button and the back arrow are hidden at first. The arrow reappears only
                // when the user follows a link away from the privacy page.
                actionView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
                viewRead.setVisibility(View.GONE);
                imgBack.setVisibility(View.GONE);

                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Consent is recorded in two places, the client info and the local
                        // preference flag, before the game starts.
                        QxClientInfo.setAgreeSecret(SecretActivity.this, true);
                        SpUtils.setBooleanValue(SecretActivity.this,SPKEY_AGREE_PRIVACY,true);
                        goGameMainActivity(SecretActivity.this);
                        finish();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isCloseAPP = true;
                        finish();
                    }
                });
                initProgressWebView(SecretActivity.this);
            }
        });

    }

    private void initProgressWebView(Context context) {
        // The web view is built in code and added to the qxyx_dialog_content frame, so that frame
        // must exist in the layout set above.
        progressWebView = new ProgressWebView(SecretActivity.this);
        progressWebView.setProgressBarVisible(false);

        progressWebView.setVerticalScrollBarEnabled(true);
        progressWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        FrameLayout frameLayout = findViewById(ResUtils.getResId(SecretActivity.this, "id", "qxyx_dialog_content"));
        frameLayout.addView(progressWebView);
        WebSettings webSettings = progressWebView.getSettings();

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setUserAgentString("Android");
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // Reloads must run on the main thread, where the WebView lives, so the timer thread posts
        // an empty message here instead of calling reload itself. The null check covers a message
        // arriving after onDestroy has cleared the view.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (progressWebView != null) {
                    progressWebView.reload();
                }
            }
        };
        progressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                //3分钟加载一次
                if (!isReloadDone) {
                    // Only the first error starts a thread. It waits 180000 ms, that is 3 minutes,
                    // then posts a reload and reopens the gate; further errors during the wait are
                    // ignored. If onDestroy interrupts the sleep, the gate stays closed and no
                    // reload is posted.
                    isReloadDone = true;
                    reloadThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(180000);
                                handler.sendEmptyMessage(1000);
                                isReloadDone = false;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    reloadThread.start();

                }
            }

            @Override
            public void onReceivedHttpError(final WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                //3分钟加载一次
                if (!isReloadDone) {
                    // HTTP error responses share the gate and timer logic used for load errors, so
                    // either kind of error leaves at most one reload pending.
                    isReloadDone = true;
                    reloadThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(180000);
                                handler.sendEmptyMessage(1000);
                                isReloadDone = false;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    reloadThread.start();

                }
            }

            // Any certificate error cancels the load, so that page is never shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtil.d("onPageStarted: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoggerUtil.d("onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                LoggerUtil.d("hitTestResult = " + hitTestResult);
                LoggerUtil.d("url = " + url);

                // A link to the privacy page hides the back arrow. Any other link shows it, and a
                // tap goes back one page and hides it again. The click listener is replaced on
                // each such navigation.
                if (url.contains(Constants.getSdkPrivacyUrl())) {
                    imgBack.setVisibility(View.GONE);
                } else {
                    imgBack.setVisibility(View.VISIBLE);
                    imgBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (view.canGoBack()) {
                                view.goBack();
                                imgBack.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Loading the URL here and returning true keeps every followed link inside this
                // web view.
                view.loadUrl(url);
                return true;
            }
        });
        progressWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LoggerUtil.d("webview onProgressChanged:" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LoggerUtil.d("webview title:" + view.getTitle());
                // When offline, the title shows a network error text in place of the page title.
                if (!NetWorkUtil.isNetworkConnected(view.getContext())) {
                    titleView.setText("网络异常");
                    return;
                }
                if (titleView != null && !TextUtils.isEmpty(view.getTitle())) {
                    String text = view.getTitle();
                    // Titles longer than 10 characters are cut. A 14-character title keeps its
                    // first 10 and gains "...", giving 13 characters.
                    if (text.length() > 10) {
                        text = text.substring(0, 10) + "...";
                    }

                    titleView.setText(text);
                }
            }
        });


        // Without a connection, an inline error message is shown instead of the consent URL.
        if (NetWorkUtil.isNetworkConnected(this)) {
            progressWebView.loadUrl(url);
        } else {
            progressWebView.loadData("网络异常,请检查重试", "text/html; charset=UTF-8", null);//这种写法可以正确解码
        }
    }

    public void goGameMainActivity(Context context) {
        try {
            // The class name comes from the config. If it cannot be found, the exception is only
            // printed and no activity starts.
            Class clazz = Class.forName(ConfigJsonCatchUtil.getGameMainClass(context));
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否有上一个网页跳转执行相关操作
     */
    private void doFinish() {
        // Steps back in the web history when there is an earlier page, otherwise closes the
        // activity.
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Left empty so the back key neither closes the screen nor goes back a page; the user must
     * agree or decline.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending reload wait so its thread does not outlive the activity.
        if (reloadThread != null) {
            reloadThread.interrupt();
        }
        if (progressWebView != null) {
            progressWebView.removeJavascriptInterface("QXYXSDK");
            progressWebView.destroy();
            progressWebView = null;
        }
        // After a decline, the whole process is ended so the game never starts.
        if (isCloseAPP) {
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());//获取PID
        }
    }

    @Override
    protected void onResume() {
        // Resumes the web view work that onPause paused.
        if (progressWebView != null) {
            progressWebView.onResume();
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Pauses the web view's processing while the screen is hidden.
        if (progressWebView != null) {
            progressWebView.onPause();
        }
        super.onPause();
    }
}
