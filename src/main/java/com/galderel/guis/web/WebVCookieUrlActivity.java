package com.galderel.guis.web;

/**
 * 网页 (with the login session): the web page screen that the pay fallback (去支付) opens. Reads
 * the same extras as WebViewLoadActivity and always gets "cookie" true.
 */
public class WebVCookieUrlActivity extends WebViewLoadActivity {

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }
}
