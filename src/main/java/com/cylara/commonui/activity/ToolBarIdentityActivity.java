package com.cylara.commonui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylara.commonui.CommonUiViewIds;

/**
 * Toolbar screen of the sign-in and credit flows: back arrow, app logo and a title in the toolbar.
 */
public abstract class ToolBarIdentityActivity extends ToolBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after ToolBarActivity.onCreate, so after setupLayout, the toolbar and
        // onPostCreateSetup.
        onCreate2(savedInstanceState);
    }

    /**
     * Screen setup, run once the layout and toolbar are in place.
     */
    protected void onCreate2(Bundle savedInstanceState) {
    }

    public void setBackArrowMode() {
        // Null when there is no toolbar and the theme gives no action bar; nothing changes then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Hides the action bar's own title so only the toolbar title view shows text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void setAppLogoVisible(boolean visible) {
        View logo = findViewById(CommonUiViewIds.app_logo);
        // A layout without a logo view is left as it is.
        if (logo != null) {
            logo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the action bar's own title, so only the toolbar title view shows one.
     */
    protected void clearActionBarTitle() {
        setTitle("");
    }

    protected void setToolbarTitleText(String title) {
        View titleView = findViewById(CommonUiViewIds.toolbar_title);
        // Only a TextView takes the text; any other view under that id, or none, is left
        // unchanged.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * The toolbar's back arrow acts as the back key.
     */
    protected void onNavigateBack() {
        onBackPressed();
    }
}
