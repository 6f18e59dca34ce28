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
        setupLayout();
        toolbar = findViewById(CommonUiViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void setupLayout() {
        setContentView(getLayoutResId());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreateSetup(savedInstanceState);
    }

    protected void onPostCreateSetup(Bundle savedInstanceState) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
