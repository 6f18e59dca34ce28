/*
 * Binds provider rows from the search view model's filtered list when that list exists, and falls
 * back to the base adapter's list otherwise. getItemCount and getProviderAt test the same
 * condition, so positions stay within whichever list is in use. Each bound row gets a focus
 * listener that swaps its background colour, and divider updates are turned off.
 */
package com.cylara.nbctvapp.login.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters2.ProvidersAdapter;
import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.nbctvapp.provider.search.ProviderSearchViewModel;
import com.cylara.playback_auth.model.AuthMVPD;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ProviderAdapter extends ProvidersAdapter {

    private ProviderSearchViewModel searchViewModel;

    public ProviderAdapter(ProviderSearchViewModel searchViewModel, boolean shouldDisplayColorDivider) {
        super(searchViewModel, shouldDisplayColorDivider);
        this.searchViewModel = searchViewModel;
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding binding = holder.getBinding();
        // A new focus listener is created on each bind. It replaces any listener set by the base
        // binding.
        binding.setVariable(BR.onFocusChangeListener, createFocusListener());
    }

    @Override
    protected void updateDividerVisibility(TextItemViewHolder holder, int position) {
        //Hide divider logic for tv product
    }

    @Override
    public int getItemCount() {
        // A null filtered list falls back to the base count, while an empty one shows zero rows.
        return searchViewModel.getFilteredProviders() != null ? searchViewModel.getFilteredProviders().size() : super.getItemCount();
    }

    private View.OnFocusChangeListener createFocusListener() {

        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The focused row takes the highlight colour and loses it again when focus leaves.
                if (hasFocus) {
                    view.setBackgroundResource(R.color.focused_tv_provider_item);
                } else {
                    view.setBackgroundResource(R.color.no_focused_tv_provider_item);
                }
            }
        };
    }

    @Override
    protected AuthMVPD getProviderAt(int position) {
        return searchViewModel.getFilteredProviders() != null ? searchViewModel.getFilteredProviders().get(position) : super.getProviderAt(position);
    }
}
