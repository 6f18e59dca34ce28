/*
 * Adapter for one row of a two-level grid. It holds the wrapped grid adapter and its own header
 * position, and forwards counts, view types, holder creation and binding to the wrapped adapter
 * with that header position added. The wrapped adapter owns all data and views; this class only
 * fixes which row is asked for.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner adapter of one grid row: shows the items of one header of the wrapped grid adapter.
 */
@SuppressWarnings("unchecked")
public class HorizontalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final BaseGridRecyclerViewAdapter adapter;
    private final int headerPosition;

    public HorizontalRecyclerViewAdapter(BaseGridRecyclerViewAdapter adapter, int headerPosition) {
        this.adapter = adapter;
        this.headerPosition = headerPosition;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount(headerPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(headerPosition, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes the row, the item position within the row and this row adapter itself. For
        // example, the third cell of row 2 is bound as header 2, position 2.
        adapter.bindItemViewHolder(holder, headerPosition, position, this);
    }
}
