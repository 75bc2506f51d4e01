package com.galderel.guis.ui.select.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.select.SelectContract;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.presenter.select.SelectPresenter;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.web.WebViewLoadActivity;

/**
 * 农行支付: opened by PayHelper.startPayActivity with the order id ("orderId", a String). Asks
 * the server for the order's pay page and shows it with the login session. When the page comes
 * back to the app's return address, the result screen takes over. Nothing is paid by the app.
 */
public class AbcBankPayActivity extends BaseActivity<SelectPresenter> implements SelectContract.SelectView {

    private WebView webView;
    private ProgressBar progressBar;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_abc_bank_pay;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("农行支付");
        getTopbar().setLeftImageListener(view -> finish());
        orderId = getIntent().getStringExtra("orderId");

        progressBar = findViewById(R.id.progress_web);
        webView = findViewById(R.id.web_view);
        WebUtils.configureWebView(webView);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The purchase was placed with the return address .../index.html#/return.
                if (url.contains("#/return")) {
                    showResult();
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The id must be a decimal integer string, as in SelectDetailNextActivity.
        presenter.loadPayPage(activity, Long.parseLong(orderId));
    }

    @Override
    public void showPayPage(String payUrl) {
        WebViewLoadActivity.setSessionCookie(payUrl);
        webView.loadUrl(payUrl);
    }

    @Override
    public void showOrderResult(MineTradeOrderDetailBean order) {

    }

    private void showResult() {
        Intent intent = new Intent(this, AbcBankPayResultActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
