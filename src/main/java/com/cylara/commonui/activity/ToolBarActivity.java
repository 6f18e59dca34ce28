package com.cylara.commonui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylara.commonui.CommonUiViewIds;

/**
 * Screen that shows the layout of getLayoutResId and uses the layout's toolbar, if it has one, as
 * its action bar.
 */
public abstract class ToolBarActivity extends AppCompatActivity {

    private Toolbar toolbar;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content first, because the toolbar lookup below only finds views once they are set.
        setupLayout();
        toolbar = findViewById(CommonUiViewIds.toolbar);
        // A layout without this id leaves toolbar null, and getToolbar then returns null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Runs last, so subclasses find the content and action bar in place.
        onPostCreateSetup(savedInstanceState);
    }

    /**
     * A screen that sets its content itself (by data binding) gives -1 as its layout.
     */
    protected void setupLayout() {
        if (getLayoutResId() != -1) {
            setContentView(getLayoutResId());
        }
    }

    /**
     * Setup that follows the layout and toolbar, still within onCreate (so before onStart).
     */
    protected void onPostCreateSetup(Bundle savedInstanceState) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
