/*
 * Before the base data session starts, hands the view model the OutOfPackageData serialized under
 * "out_of_package_key" in the "data" bundle extra; each result code the view model then publishes
 * becomes the activity result and finishes the screen.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

/**
 * Screen offering to spend a credit on an out-of-package video; it finishes with the result the
 * view model decides.
 */
public class OutOfPackageUseCreditActivity
        extends BaseBindingActivity<ViewDataBinding, OutOfPackageUseCreditViewModel> {

    @Override
    public int initSession() {
        return R.layout.out_of_package_use_credit;
    }

    @Override
    protected Class<OutOfPackageUseCreditViewModel> handleIntentExtras() {
        return OutOfPackageUseCreditViewModel.class;
    }

    @Override
    protected void startDataSession() {
        Bundle args = getIntent().getBundleExtra("data");
        // Without the "data" bundle setData is never called, so the view model keeps null data and
        // shows no message.
        if (args != null) {
            viewModel.setData((OutOfPackageData) args.getSerializable("out_of_package_key"));
        }
        super.startDataSession();
    }

    @Override
    protected void initAfterPostCreate() {
        viewModel.getResultLiveData().observe(this, result -> {
            setResult(result);
            finish();
        });
    }

    /**
     * Back does not call super, so the screen closes only through the result observer, here with
     * the close code 1501.
     */
    @Override
    public void onBackPressed() {
        viewModel.resetState();
    }
}
