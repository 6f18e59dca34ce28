/*
 * Wraps a data-binding object as a RecyclerView view holder whose item view is the binding's root,
 * so an adapter can get back to the binding from the holder.
 */
package com.cylara.commonui.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;

    public BindingViewHolder(B itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public B getBinding() {
        return binding;
    }
}
