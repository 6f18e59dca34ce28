/*
 * Column header holder for the guide table; it wraps the binding's root view and keeps the binding
 * so the adapter can set the time label.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ColumnHeaderViewHolder extends AbstractViewHolder {

    private ViewDataBinding binding;

    public ColumnHeaderViewHolder(ViewDataBinding view) {
        super(view.getRoot());
        binding = view;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
