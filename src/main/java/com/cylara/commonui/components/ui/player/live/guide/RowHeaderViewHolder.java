package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Holds a stream row header's data binding so the adapter can set its stream data when bound.
 */
public class RowHeaderViewHolder extends AbstractViewHolder {
    private ViewDataBinding binding;

    public RowHeaderViewHolder(ViewDataBinding view) {
        super(view.getRoot());
        binding = view;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
