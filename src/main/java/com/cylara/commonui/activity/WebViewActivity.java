package com.cylara.commonui.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the "url" extra in a web view; a "cookie" extra (the signed account token) is
 * set as the page's cookie first.
 */
public class WebViewActivity extends AppCompatActivity {

    protected WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps link navigation inside this web view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getUrl();
        String cookie = getIntent().getStringExtra("cookie");
        // Set before loadUrl so the first request already carries the cookie; it needs a url to
        // scope it to.
        if (url != null && cookie != null) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
        // Without a url extra the screen stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
