/*
 * Hosts a WebView, built in code inside web_layout, that loads a fixed calendar page with the
 * saved session cookie and swaps to an error panel when loading fails. initView runs initWebView
 * first, then sets the cookie, starts the load and installs the chrome and page clients. onDestroy
 * tears the WebView down. HTTP 404 or 500 shows error_webview_404, host, connect or timeout
 * failures show error_webview_502, and below API 23 a check on the page title takes the place of
 * the HTTP error callback.
 */
package com.galderel.guis.ui.mine.fg;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galderel.guis.R;
import com.galderel.guis.app.AppConfig;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.fragment.BaseFragment;
import com.galderel.guis.contract.mine.MineErrorViewContract;
import com.galderel.guis.presenter.mine.ProfilePresenter;
import com.galderel.guis.utils.KeyboardResizer;

public class CalanderPlanFg extends BaseFragment<ProfilePresenter> implements MineErrorViewContract {
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.web_layout)
    FrameLayout web_layout;

    @BindView(R.id.error_webview_404)
    RelativeLayout error_webview_404;
    @BindView(R.id.error_webview_502)
    RelativeLayout error_webview_502;
    /**
     * Created in initWebView rather than bound from the layout, so onDestroy has to detach and
     * destroy it itself.
     */
    private WebView webView;

    private static final String rootDir = Environment.getExternalStorageDirectory() + "/portalapp/";

    /**
     * Always true in this class; it selects cookie injection in initView and the second settings
     * branch in initWebView.
     */
    private boolean useCache = true;

    public static CalanderPlanFg newInstance(boolean lf, String singleLink) {
        CalanderPlanFg fragment = new CalanderPlanFg();
        Bundle args = new Bundle();
        args.putBoolean("param1", lf);
        args.putString("param2", singleLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected void initView() {
        KeyboardResizer.attach(mContext);

        initWebView();
        String url = "https://www.portal.example/app/calender.html";

        // The cookie must be in place before loadUrl so that the first page request carries the
        // session.
        if (useCache) setSessionCookie(url);
        webView.loadUrl(url);
        //设置Web视图
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // onReceivedHttpError exists only from API 23, so older devices detect failures
                // from a page title containing 404, 500 or Error.
                if (Build.VERSION.SDK_INT < 23) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                        Log.i("WebViewLoadActivity", "4.4:404,500");
                        web_layout.setVisibility(View.GONE);
                        error_webview_404.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        // WebView keeps a single WebViewClient, so this one replaces the client installed in
        // initWebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The binding's unbind nulls the bound views, so page callbacks that arrive
                // afterwards skip the progress bar.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);

                }
            }

            //web的错误方法
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                String url = request.getUrl().toString();
                Log.i("WebViewLoadActivity", "6.0:" + url);
                //网页 资源
                if (url.contains(".html")) {
                    int statusCode = errorResponse.getStatusCode();
                    System.out.println("onReceivedHttpError code = " + statusCode);
                    //404请求服务器失败
                    if (404 == statusCode || 500 == statusCode) {
                        Log.i("WebViewLoadActivity", "6.0:404,500");
                        web_layout.setVisibility(View.GONE);
                        error_webview_404.setVisibility(View.VISIBLE);

                    }
                }
            }

            // From API 23 on, WebView routes only main-frame failures to this older overload; DNS,
            // connect and timeout errors get the 502 panel.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    Log.i("WebViewLoadActivity", "6.0:超时");
                    web_layout.setVisibility(View.GONE);
                    error_webview_502.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        //往FrameLayout中添加Web视图
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(mContext);
        webView.setLayoutParams(params);
        web_layout.addView(webView);


        // Exposes this fragment to page scripts as webActivity; from API 17, only methods
        // annotated with @JavascriptInterface can be called.
        webView.addJavascriptInterface(this, "webActivity");

        //修改正常UA
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends ;portalapp to the default user agent, so pages can tell requests from this
        // WebView apart.
        webView.getSettings().setUserAgentString(userAgent + ";portalapp");

        // useCache is true here, so the else branch is the configuration that runs.
        if (!useCache) {
            webView.getSettings().setJavaScriptEnabled(true);                       //设置WebView是否支持执行Javascript脚本
            webView.getSettings().setUseWideViewPort(true);//html加载比例设置基于图片的自适应
            webView.getSettings().setSupportZoom(true);//支持缩放，默认为true.是下面那个的前提。
            webView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setLoadWithOverviewMode(true);      //适应屏幕，加载比例缩放宽度
            webView.getSettings().setDomStorageEnabled(true);  //设置自缓存
            webView.requestFocus(); //当画面接收到焦点
        } else {
            // 支持通过JS打开新窗口
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置允许访问文件数据
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // 设置缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 设置允许访问文件数据
            webView.getSettings().setAllowFileAccess(true);

            // 开启 Application Cache功能
            webView.getSettings().setAppCacheEnabled(true);

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
        }
        // setMixedContentMode needs API 21; compatibility mode lets an HTTPS page load some HTTP
        // content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Blanks the page and clears history, then detaches the view, because WebView must be
            // out of the view hierarchy before destroy runs.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Static, so it can prime the cookie for any URL: it reads the saved session id from
     * Cookies_Prefs, drops existing session cookies and stores the id as GSZJ-JSESSIONID for the
     * site's root path.
     */
    public static void setSessionCookie(String url) {
        SharedPreferences spf = MyApplication.getInstance().getSharedPreferences("Cookies_Prefs", 0);
        String session = spf.getString(AppConfig.webCacheName, "");//后面是默认值,这里传""

        // CookieSyncManager must be created before getInstance is called; the sync at the end
        // flushes the cookie store on older releases.
        CookieSyncManager.createInstance(MyApplication.getInstance());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, "GSZJ-JSESSIONID=" + session + ";domain=www.portal.example;path=/");
        CookieSyncManager.getInstance().sync();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_calendar;
    }
}
