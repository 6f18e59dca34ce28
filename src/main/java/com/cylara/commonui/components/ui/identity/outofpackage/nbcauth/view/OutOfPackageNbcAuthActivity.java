package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

/**
 * Screen telling the user the video is out of their package and an account sign-in gives access; all behaviour
 * is in the view model.
 */
public class OutOfPackageNbcAuthActivity
        extends BaseBindingActivity<ViewDataBinding, OutOfPackageNbcAuthViewModel> {

    @Override
    public int initSession() {
        return R.layout.out_of_package_nbc_auth;
    }

    @Override
    protected Class<OutOfPackageNbcAuthViewModel> handleIntentExtras() {
        return OutOfPackageNbcAuthViewModel.class;
    }

    /**
     * Left empty: this screen does no work after post-create.
     */
    @Override
    protected void initAfterPostCreate() {
    }

    /**
     * Back closes through the router, like the close button.
     */
    @Override
    public void onBackPressed() {
        // Super is not called; closing is left to resetState, which cancels through the router and
        // records Close.
        viewModel.resetState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen records the funnel again.
        viewModel.trackScreen();
    }
}
