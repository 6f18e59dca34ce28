package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

/**
 * Screen telling the user the video is out of their package and no credit is left; all behaviour
 * is in the view model.
 */
public class OutOfPackageNoCreditsActivity
        extends BaseBindingActivity<ViewDataBinding, OutOfPackageNoCreditsViewModel> {

    @Override
    public int initSession() {
        return R.layout.out_of_package_no_credits;
    }

    @Override
    protected Class<OutOfPackageNoCreditsViewModel> handleIntentExtras() {
        return OutOfPackageNoCreditsViewModel.class;
    }

    @Override
    protected void initAfterPostCreate() {
    }

    /**
     * Back closes through the router, like the close button.
     */
    @Override
    public void onBackPressed() {
        // There is no super call, so back never finishes the screen on its own. It always ends
        // through the router's result and the Close tracking.
        viewModel.resetState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen records the view again.
        viewModel.trackScreen();
    }
}
