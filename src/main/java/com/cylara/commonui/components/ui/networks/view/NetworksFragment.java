/*
 * Fragment showing the brands grid through data binding with NetworksViewModel. It calls retry on
 * every resume and, once the view exists, asks the view model to open a stored brand if one is
 * set.
 */
package com.cylara.commonui.components.ui.networks.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel;
import com.cylara.commonui.databinding.NetworksBinding;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;

public class NetworksFragment extends BaseDataBindingFragment<NetworksBinding, NetworksViewModel> {


    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_networks;
    }

    @Override
    protected void onBind() {

    }

    @Override
    protected Class<NetworksViewModel> getViewModelClass() {
        return NetworksViewModel.class;
    }

    /**
     * Every resume calls onRetry, which tracks a brands page view before the base retry, so
     * returning to the screen logs again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.onRetry();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup has completed in super.
        viewModel.openBrandIfSet();
    }
}
