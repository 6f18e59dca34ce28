/*
 * Builds its content view in code as one FrameLayout and places a WeHelpFragment in it on a fresh
 * start.
 */
package com.cylara.commonui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.fragments.WeHelpFragment;

/**
 * Hosts the we-help (free credits) screen.
 */
public class WeHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrame = new FrameLayout(this);
        // The id lets replace() target the frame, and lets a restored fragment find its container
        // again.
        contentFrame.setId(CommonUiViewIds.contentFrame);
        setContentView(contentFrame);
        // After re-creation with saved state, the fragment manager restores the existing fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CommonUiViewIds.contentFrame, new WeHelpFragment())
                    .commit();
        }
    }
}
