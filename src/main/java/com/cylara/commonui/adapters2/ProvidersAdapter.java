/*
 * Lists AuthMVPD providers from a ProvidersViewModel. The constructor picks either the preferred
 * list or the full list. In the full list, providers with an id use the item layout and providers
 * without an id use a header layout; the preferred list uses one layout for every row. Each bind
 * gives the row binding the provider, the view model and the view model's item selector handler,
 * then sets the row's logoView visibility from the entry that follows it.
 */
package com.cylara.commonui.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.databinding.AuthMvpdBinding;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.List;

public class ProvidersAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    private ProvidersViewModel viewModel;
    private List<AuthMVPD> providers;
    private boolean preferred;

    public ProvidersAdapter(ProvidersViewModel viewModel, boolean preferred) {
        this.viewModel = viewModel;
        this.preferred = preferred;
        // The preferred flag fixes both the data list and the row layout for the adapter's whole
        // lifetime.
        this.providers = preferred ? viewModel.getPreferredProviders() : viewModel.getProviders();
    }

    protected AuthMVPD getProviderAt(int position) {
        return providers.get(position);
    }

    protected void updateDividerVisibility(TextItemViewHolder holder, int position) {
        // Only rows whose binding is an AuthMvpdBinding are touched; rows inflated from other
        // layouts are skipped.
        if (holder.getBinding() instanceof AuthMvpdBinding) {
            // On the last row there is no next entry, so logoView visibility is left unchanged.
            // For example, if the next provider's display name is "A", this row's logoView becomes
            // GONE.
            if (position + 1 < providers.size()) {
                // Hidden when the next entry's name is a single character
                if (getProviderAt(position + 1).getDisplayName().length() == 1) {
                    ((AuthMvpdBinding) holder.getBinding()).logoView.setVisibility(View.GONE);
                } else {
                    ((AuthMvpdBinding) holder.getBinding()).logoView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return providers != null ? providers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 when the provider has an id and 2 when it is null; onCreateViewHolder uses
        // this to choose between the item and header layouts.
        return getProviderAt(position).getId() != null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        AuthMVPD provider = getProviderAt(position);
        holder.getBinding().setVariable(BindingVariables.item, provider);
        holder.getBinding().setVariable(BindingVariables.viewModel, viewModel);
        holder.getBinding().setVariable(BindingVariables.mvpdItemSelectorHandler, viewModel.getMvpdItemSelectorHandler());
        holder.getBinding().executePendingBindings();
        // Runs after executePendingBindings, so this visibility is set once the binding has
        // applied its pending values.
        updateDividerVisibility(holder, position);
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In preferred mode the view type is ignored and every row gets the preferred layout.
        View view = preferred ? LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_provider_prefered_item, parent, false) :
                viewType == 1 ? LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_provider_item, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_provider_item_header, parent, false);

        return new TextItemViewHolder(view);
    }
}
