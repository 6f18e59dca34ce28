/*
 * Shows the default search collection of series items in a RecyclerView, using one layout for
 * every row. Each row binds the item, its position and the view model's click handler, and reports
 * focus both to the optional outer listener and into the binding. A row also binds a preview
 * response when a preview coordinator is present and previews are enabled. setItems replaces the
 * whole list and redraws every row.
 */
package com.cylara.commonui.components.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.VideoResponse;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.ArrayList;
import java.util.List;

public class SearchDefaultCollectionAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    private List<SeriesItem> items = new ArrayList<>();
    private SearchViewModel viewModel;
    /**
     * May be null; the row focus handler checks it before forwarding.
     */
    private final View.OnFocusChangeListener focusListener;
    private final PreviewCoordinator tileProvider;
    private final Boolean enabled;

    public SearchDefaultCollectionAdapter(SearchViewModel viewModel, View.OnFocusChangeListener focusListener, Boolean isMoble,
                                          PreviewCoordinator tileProvider, Boolean enabled) {
        this.viewModel = viewModel;
        this.focusListener = focusListener;
        Boolean.valueOf(isMoble == null ? false : isMoble.booleanValue());
        this.tileProvider = tileProvider;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        // With an empty list no variables are set, but pending bindings are still executed.
        if (items.size() > 0) {
            SeriesItem showsItem = items.get(position);
            holder.getBinding().setVariable(BindingVariables.position, position);
            holder.getBinding().setVariable(BindingVariables.item, showsItem);
            holder.getBinding().setVariable(BindingVariables.clickHandler, viewModel.getClickHandler());
            holder.getBinding().setVariable(BindingVariables.searchClickHandler, viewModel.getClickHandler());
            // The focused binding variable follows focus on every row, whether or not an outer
            // listener was supplied.
            holder.getView().findViewById(CommonUiViewIds.show_item_container).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (focusListener != null) {
                        focusListener.onFocusChange(v, hasFocus);
                    }
                    holder.getBinding().setVariable(BindingVariables.focused, hasFocus);
                }
            });
            VideoResponse previewResponse = null;
            // Previews are requested only when a coordinator exists and the enabled flag is true.
            // hasPreview is true only when the coordinator also returned a response for this item,
            // while the coordinator itself is bound even when null.
            final boolean provide = tileProvider != null && enabled;
            if (provide) {
                previewResponse = tileProvider.getPreviewResponseForItem(showsItem);
                if (previewResponse != null) {
                    holder.getBinding().setVariable(BindingVariables.previewResponse, previewResponse);
                }
            }
            holder.getBinding().setVariable(BindingVariables.hasPreview, provide && previewResponse != null);
            holder.getBinding().setVariable(BindingVariables.previewCoordinator, tileProvider);
        }
        holder.getBinding().executePendingBindings();
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_search_default_collection_item, parent, false);

        return new TextItemViewHolder(view);
    }

    public void setItems(List<SeriesItem> items) {
        // The caller's list is held as given, and notifyDataSetChanged rebinds all rows instead of
        // diffing.
        this.items = items;
        notifyDataSetChanged();
    }
}
