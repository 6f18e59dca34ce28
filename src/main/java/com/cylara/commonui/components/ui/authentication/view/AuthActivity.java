package com.cylara.commonui.components.ui.authentication.view;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Account sign-in and sign-up screen; the scenes and actions are in the view model.
 */
public class AuthActivity extends BaseBindingActivity<ViewDataBinding, AuthViewModel> {

    @Override
    public int initSession() {
        // Layout resource of the screen.
        return R.layout.activity_authentication;
    }

    @Override
    protected Class<AuthViewModel> handleIntentExtras() {
        // View model class of the screen.
        return AuthViewModel.class;
    }
}
