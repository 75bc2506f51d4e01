/*
 * Static helpers for showing web content. Most of them build an intent for WebViewLoadActivity
 * carrying a title and URL, differing only in the extra flags they add: cookie, option or
 * can_go_back. openCookieWebPage targets WebVCookieUrlActivity instead. fitImages rewrites HTML so
 * images fill the width, and configureWebView applies one shared set of WebView settings.
 */
package com.galderel.guis.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderel.guis.web.WebVCookieUrlActivity;
import com.galderel.guis.web.WebViewLoadActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WebUtils {

    /**
     * The plainest variant: only the title and the URL are put in the intent.
     */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewLoadActivity.class);
        intent.putExtra("tittle_name", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * Same as openWebPage but adds cookie=true; it carries exactly the same extras as openMinePage
     * except option.
     */
    public static void openWebPageWithCookie(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewLoadActivity.class);
        intent.putExtra("tittle_name", title);
        intent.putExtra("cookie", true);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * Every img element gets width 100% and height auto, whatever sizes it had before; for
     * example, width=300 becomes width=100%. Jsoup.parse wraps a fragment in html, head and body
     * tags, so the returned string is a whole document, not the original fragment.
     */
    public static String fitImages(String rawHtml) {
        Document doc = Jsoup.parse(rawHtml);
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%")
                    .attr("height", "auto");
        }
        return doc.toString();
    }

    public static void configureWebView(WebView webView) {
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 隐藏缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom stays on, so pinch zoom works while the on-screen buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        // 设置滚动条
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // 设置WebViewClient和WebChromeClient，具体需要根据需求进行设置
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());

        // 设置内容编码格式，这里以UTF-8为例
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21; below that, no mixed content setting is made
        // here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Adds option "mine" along with the cookie flag, on top of the title and URL.
     */
    public static void openMinePage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewLoadActivity.class);
        intent.putExtra("tittle_name", title);
        intent.putExtra("cookie", true);
        intent.putExtra("web_url", url);
        intent.putExtra("option", "mine");
        context.startActivity(intent);
    }

    /**
     * Sends can_go_back=true without a cookie flag.
     */
    public static void openWebPageCanGoBack(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewLoadActivity.class);
        intent.putExtra("tittle_name", title);
        intent.putExtra("web_url", url);
        intent.putExtra("can_go_back", true);
        context.startActivity(intent);
    }

    /**
     * The only helper targeting WebVCookieUrlActivity; it sends cookie=true and an explicit
     * can_go_back=false.
     */
    public static void openCookieWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebVCookieUrlActivity.class);
        intent.putExtra("tittle_name", title);
        intent.putExtra("cookie", true);
        intent.putExtra("web_url", url);
        intent.putExtra("can_go_back", false);
        context.startActivity(intent);
    }

}
