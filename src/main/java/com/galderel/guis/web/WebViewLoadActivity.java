/*
 * Shows one web page from the intent extras and can hand the saved login session to it. initViews
 * reads the extras and loads the URL, putting the session cookie in place first when asked. Back
 * first walks the page history only when "can_go_back" is set. On destroy, a page opened with
 * "option" "mine" triggers a local broadcast, and then the WebView is released.
 */
package com.galderel.guis.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galderel.guis.R;
import com.galderel.guis.app.AppConfig;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.ShareContract;
import com.galderel.guis.presenter.share.SharePresenter;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;

/**
 * 网页: shows "web_url" under the title "tittle_name". With "cookie" the login session goes to
 * the page; with "can_go_back" the back key steps back through the page history first. Opened
 * with "option" "mine", leaving tells the mine screens to reload the member.
 */
public class WebViewLoadActivity extends BaseActivity<SharePresenter> implements ShareContract.ShareView {

    /**
     * Protected so the session subclass WebVCookieUrlActivity uses the same view.
     */
    protected WebView webView;
    private ProgressBar progressBar;
    private boolean canGoBack;
    private String option;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web_view;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle(getIntent().getStringExtra("tittle_name"));
        getTopbar().setLeftImageListener(view -> onBackPressed());
        // Defaults to false, so without the extra back closes the screen at once.
        canGoBack = getIntent().getBooleanExtra("can_go_back", false);
        option = getIntent().getStringExtra("option");
        String url = getIntent().getStringExtra("web_url");

        progressBar = findViewById(R.id.progress_web);
        webView = findViewById(R.id.web_view);
        WebUtils.configureWebView(webView);
        webView.getSettings().setDomStorageEnabled(true);
        // Every link is loaded in this same WebView; returning true tells the WebView the link is
        // already handled, so it is not passed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on each page start and hidden on its finish, so it also appears for links
                // followed inside the page.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The cookie is set before loadUrl so that the very first request already carries the
        // session.
        if (getIntent().getBooleanExtra("cookie", false)) {
            setSessionCookie(url);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Without the extra, or with no page history left, back falls through to closing the
        // activity.
        if (canGoBack && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pages opened from the mine screens (e.g. 设置签名) may have changed the member.
        if ("mine".equals(option)) {
            // Sent before the WebView is destroyed and the activity is torn down.
            LocalBroadcastHelper.getInstance(activity).sendBroadcast("option_bank_to_mine");
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Callback of ShareContract.ShareView, reached through SharePresenter.
     */
    @Override
    public void shareSuccess() {
        ToastUtils.show("分享成功!");
    }

    /**
     * Hands the saved login session to the WebView for the host of url, the way the calendar
     * page does.
     */
    public static void setSessionCookie(String url) {
        // The session is read from the private "Cookies_Prefs" store under AppConfig.webCacheName.
        SharedPreferences spf = MyApplication.getInstance().getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
        String session = spf.getString(AppConfig.webCacheName, "");

        CookieSyncManager.createInstance(MyApplication.getInstance());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Existing session cookies are cleared first, so only the new session value remains.
        cookieManager.removeSessionCookie();
        // The domain is the url's own host and the path is "/", so the cookie goes with every
        // request to that host; for a url whose host is h, the cookie string ends in
        // ";domain=h;path=/".
        cookieManager.setCookie(url, "GSZJ-JSESSIONID=" + session + ";domain=" + Uri.parse(url).getHost() + ";path=/");
        CookieSyncManager.getInstance().sync();
    }
}
