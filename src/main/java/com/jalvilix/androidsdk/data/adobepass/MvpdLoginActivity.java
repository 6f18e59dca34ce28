/*
 * Builds its layout in code, a cancel button above a WebView that loads the page given in the
 * intent, and reports a back press to the current sign-in manager as a cancelled choice.
 */
package com.jalvilix.androidsdk.data.adobepass;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the chosen provider's login page (the "url" extra) with a back button. Leaving the page
 * tells the Adobe Pass manager that the login was cancelled.
 */
public class MvpdLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new MvpdLoginBackListener(this));
        layout.addView(back);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(webView);
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        AdobePassManager manager = AdobePassManager.getInstance();
        // With no current manager the back press only closes the screen.
        if (manager != null) {
            manager.setSelectedMVPD(null);
        }
        super.onBackPressed();
    }
}
