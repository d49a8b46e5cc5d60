/*
 * Wraps a given WebView, turning on JavaScript and DOM storage and setting a plain WebViewClient,
 * which keeps link navigation inside the view. loadUrl1 first copies the cookies that OkHttp's
 * cookie jar holds for the URL into the WebView's CookieManager. The page then sees the same
 * session as the app's HTTP calls.
 */
package com.belvoro.jfdh.view;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * WebView 封装：页面在本 WebView 内打开；loadUrl1 带上登录 cookie
 */
public class InWebView {
    private WebView webView;

    public InWebView(WebView webView, Context context) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    //把 OkHttp 的 cookie（登录状态）同步给 WebView 再加载
    public void loadUrl1(Context context, String url) {
        // Only name=value is copied. Domain, path and expiry attributes are left out, so each
        // cookie is set against this URL.
        List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(url));
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url, cookie.name() + "=" + cookie.value());
        }
        // Writes the cookies to persistent storage before loading the page.
        cookieManager.flush();
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The view is detached from its parent and then destroyed, so this wrapper can't load anything
     * afterwards.
     */
    public void myDestroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
