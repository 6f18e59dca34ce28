package com.cylara.commonui.activity;

/**
 * The how-to-sign-in help page of the "url" extra.
 */
public class HowToSignActivity extends WebViewActivity {
}
