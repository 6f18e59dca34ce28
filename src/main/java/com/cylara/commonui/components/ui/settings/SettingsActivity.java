/*
 * Shows SettingsFragment alone in a FrameLayout built in code with the id
 * CommonUiViewIds.contentFrame, and lets callers refresh that fragment's items after a sign-out.
 */
package com.cylara.commonui.components.ui.settings;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.CommonUiViewIds;

/**
 * Hosts the settings list on its own.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrame = new FrameLayout(this);
        contentFrame.setId(CommonUiViewIds.contentFrame);
        setContentView(contentFrame);
        // Only on first creation: after recreation the fragment manager already restores the
        // fragment, and replacing it would drop its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CommonUiViewIds.contentFrame, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * After a sign-out the list shows the signed-out provider state.
     */
    public void refreshAfterSignOut() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(CommonUiViewIds.contentFrame);
        // Does nothing when the frame holds no SettingsFragment, for example before the commit has
        // run.
        if (fragment instanceof SettingsFragment) {
            ((SettingsFragment) fragment).getViewModel().refreshItems();
        }
    }
}
