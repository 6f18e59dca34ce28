/*
 * Fragment that inflates a data-bound card layout, binds a CreditsHelpViewModel supplied by the
 * caller, and resets the container's top padding when the configuration changes. setViewModel must
 * be called before onCreateView, since the model is bound only at inflation.
 */
package com.cylara.commonui.fragments;

import com.cylara.commonui.mvvm.fragment.BaseFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.databinding.ItemCardBinding2;
import com.cylara.commonui.viewmodel.CreditsHelpViewModel;

public class WeHelpFragment extends BaseFragment {
    private ItemCardBinding2 binding;

    protected CreditsHelpViewModel viewModel;

    public static WeHelpFragment newInstance() {
        return new WeHelpFragment();
    }

    public void setViewModel(@NonNull CreditsHelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reading the dimension picks up the value for the new configuration; binding exists
        // only once onCreateView has run.
        applyTopPadding();
    }

    private void applyTopPadding() {
        int topPadding = getResources().getDimensionPixelSize(CommonDimens.identity_we_help_padding_top);
        // Left, right and bottom padding are set to 0, replacing any padding from the layout.
        binding.containerLayout.setPadding(0, topPadding, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_we_help, container, false);
        binding.setItemViewModel(viewModel);
        // Not retained across activity recreation, so a new instance would need setViewModel
        // again.
        setRetainInstance(false);

        return binding.getRoot();
    }
}
