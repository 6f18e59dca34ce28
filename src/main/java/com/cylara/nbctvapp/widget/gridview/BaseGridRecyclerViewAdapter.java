/*
 * Defines what a grid data source must supply: a row (header) count, per-row item counts and view
 * types, and creation and binding of header and item holders, with item methods keyed by header
 * position. VerticalRecyclerViewAdapter drives the header side, creating and binding one header
 * per row.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @MethodDesc: The base grid recyclerview adapter.
 * @FileName: com.cylara.nbctvapp.widget.gridview.BaseGridRecyclerViewAdapter.java
 */
public abstract class BaseGridRecyclerViewAdapter<T extends RecyclerView.ViewHolder> {
    public abstract int getHeaderItemCount();

    public abstract int getItemCount(int headerPosition);

    public abstract int getItemViewType(int headerPosition, int position);

    public abstract void bindHeaderViewHolder(T holder, int headerPosition, RecyclerView.Adapter outAdapter, HorizontalRecyclerViewAdapter inAdpapter);

    public abstract void bindItemViewHolder(T holder, int headerPosition, int position, RecyclerView.Adapter outAdapter);

    public abstract T createHeaderViewHolder(ViewGroup parent);

    public abstract T createItemViewHolder(ViewGroup parent, int viewType);

    public void notifyDataSetChanged(){}
    /**
     * Default no-op hook that VerticalRecyclerViewAdapter calls after binding each row's header,
     * passing the row holder and its root view.
     */
    public void bindItemRootView(T holder, View rootView, int position){}
}
