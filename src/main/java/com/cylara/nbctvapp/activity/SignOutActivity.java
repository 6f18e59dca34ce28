/*
 * Sign-out screen that binds a sign-out view model to its data-bound layout.
 */
package com.cylara.nbctvapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.nbctvapp.databinding.SignOutActivityBinding;
import com.cylara.nbctvapp.viewmodel.SignOutViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SignOutActivity extends ToolBarActivity {
    private SignOutViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignOutActivityBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_sign_out);
        binder.setViewModel(registerCastListener());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Creates the view model on first call and returns that same instance on later calls.
     */
    private SignOutViewModel registerCastListener() {
        if (viewModel == null) {
            viewModel = new SignOutViewModel(this);
        }
        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        // The content view is set through data binding in onCreate, not from this value.
        return -1;
    }
}
