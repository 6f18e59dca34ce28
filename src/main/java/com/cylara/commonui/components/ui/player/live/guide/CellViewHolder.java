/*
 * Cell holder for the guide table that wraps the binding's root view and keeps the binding so the
 * adapter can set program variables on it.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class CellViewHolder extends AbstractViewHolder {

    private ViewDataBinding binding;

    public CellViewHolder(ViewDataBinding view) {
        super(view.getRoot());
        binding = view;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
