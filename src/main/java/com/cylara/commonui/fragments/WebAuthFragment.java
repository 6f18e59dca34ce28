/*
 * Builds a script-enabled web view in code and loads the sign-in address passed to newInstance.
 * The provider callback is only stored and exposed through getCallback; nothing in this class
 * calls it, so whatever handles the sign-in outcome must fetch it from here.
 */
package com.cylara.commonui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows the provider's sign-in page of the given url in a web view.
 */
public class WebAuthFragment extends Fragment {

    private String url;
    /**
     * Set only by newInstance and, unlike the url, not kept in the arguments Bundle.
     */
    private BaseProviderFragment.ProviderCallback callback;

    public static WebAuthFragment newInstance(String url, BaseProviderFragment.ProviderCallback callback) {
        WebAuthFragment fragment = new WebAuthFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    public BaseProviderFragment.ProviderCallback getCallback() {
        return callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read again from the arguments on each view creation, so the field follows the Bundle
        // rather than newInstance's parameter.
        url = getArguments() != null ? getArguments().getString("url") : null;
        WebView webView = new WebView(inflater.getContext());
        // Scripts are on so pages that run JavaScript work; the plain WebViewClient keeps
        // redirects and link taps in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
