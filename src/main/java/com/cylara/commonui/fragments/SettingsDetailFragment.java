/*
 * Builds a bare web view in code and loads the page whose address came in through the arguments
 * set by newInstance.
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
 * A settings detail page (terms, policies, help) of the "url" argument, in a web view.
 */
public class SettingsDetailFragment extends Fragment {

    public static SettingsDetailFragment newInstance(String url) {
        SettingsDetailFragment fragment = new SettingsDetailFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, so the address survives the system recreating the
        // fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A plain WebViewClient keeps link taps loading inside this web view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // With no url the web view is returned blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
