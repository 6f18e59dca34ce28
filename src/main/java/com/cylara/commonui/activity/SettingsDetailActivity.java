package com.cylara.commonui.activity;

/**
 * A settings page (terms, policies) of the "url" extra.
 */
public class SettingsDetailActivity extends WebViewActivity {
}
