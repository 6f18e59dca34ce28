package com.cylara.commonui.activity;

/**
 * The measurement (Nielsen) opt-out page, from the "url" extra.
 */
public class WebViewNielsenActivity extends WebViewActivity {
}
