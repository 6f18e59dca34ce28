/*
 * Activity hosting the network-not-included screen. It binds its layout to the view model, sends
 * back presses to the router's close and reports a screen view each time it starts.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;
import com.cylara.commonui.databinding.NetworkNotIncludedBindingBase;

public class NetworkNotIncludedActivity
        extends BaseBindingActivity<NetworkNotIncludedBindingBase, NetworkNotIncludedViewModel> {

    @Override
    public int initSession() {
        return LayoutIds.network_not_included_activity;
    }

    @Override
    protected Class<NetworkNotIncludedViewModel> handleIntentExtras() {
        return NetworkNotIncludedViewModel.class;
    }

    @Override
    protected void initAfterPostCreate() {

    }

    /**
     * Skips the default back handling, so the screen finishes only through the router, which sets
     * the result code before finishing.
     */
    @Override
    public void onBackPressed() {
        viewModel.getRouter().close();
    }

    @Override
    protected boolean isBranchEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.trackScreen();
    }
}
