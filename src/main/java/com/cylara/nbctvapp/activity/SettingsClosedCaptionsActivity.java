/*
 * Closed-caption settings screen. It binds a caption settings view model to the layout and keeps
 * that model registered on the event bus only while the activity is resumed. Creation, binding and
 * bus registration all use the one view model instance held in the field.
 */
package com.cylara.nbctvapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.nbctvapp.databinding.BrowseBinding2;
import com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsClosedCaptionsActivity extends ToolBarActivity {

    private CaptionSettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowseBinding2 binder = DataBindingUtil.setContentView(this, R.layout.activity_settings_closed_captions);
        // The model bound here is the same instance that onResume registers and onPause
        // unregisters.
        binder.setViewModel(registerCastListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering in onPause, paired with registering in onResume, means the model gets bus
        // events only while the screen is in front.
        EventBusManager.unregisterBus(registerCastListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusManager.registerBus(registerCastListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Creates the view model on first call and returns the same instance afterwards; it does not
     * itself touch the event bus.
     */
    private CaptionSettingsViewModel registerCastListener() {
        if (viewModel == null) {
            viewModel = new CaptionSettingsViewModel(this);
        }
        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        // The layout comes from data binding in onCreate instead.
        return -1;
    }
}
