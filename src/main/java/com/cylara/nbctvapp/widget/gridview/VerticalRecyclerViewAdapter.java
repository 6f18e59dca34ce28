/*
 * Adapts a BaseGridRecyclerViewAdapter into the outer vertical list, where each header position
 * becomes one row inflated from a layout holding a header container and a HorizontalRecyclerView.
 * onCreateViewHolder builds the header holder once and stores it as the container's tag.
 * onBindViewHolder reads it back, binds it with a new HorizontalRecyclerViewAdapter for that row,
 * runs the root-view hook, and then attaches the horizontal adapter.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VerticalRecyclerViewAdapter extends RecyclerView.Adapter<VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder> {
    private final BaseGridRecyclerViewAdapter adapter;
    public VerticalRecyclerViewAdapter(BaseGridRecyclerViewAdapter adapter){
        this.adapter = adapter;
    }
    public BaseGridRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    class VerticalRecyclerViewHolder extends TextItemViewHolder {
        private HorizontalRecyclerView horizontalRecyclerView;
        VerticalRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            horizontalRecyclerView = itemView.findViewById(R.id.horizontal_recycler_view);
        }
        HorizontalRecyclerView getHorizontalRecyclerView() {
            return horizontalRecyclerView;
        }
    }

    @Override
    public int getItemCount() {
        // One row per header. All rows share view type 0 because getItemViewType isn't overridden
        // here.
        return adapter.getHeaderItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalRecyclerViewHolder holder, int position) {
        // A new inner adapter is built on every bind, so a recycled row always gets one keyed to
        // its current position.
        HorizontalRecyclerViewAdapter horizontalAdapter = new HorizontalRecyclerViewAdapter(adapter, position);
        RecyclerView.ViewHolder headerViewHolder = (RecyclerView.ViewHolder) ((ViewGroup)(holder.getView().findViewById(R.id.header_container))).getTag();
        adapter.bindHeaderViewHolder(headerViewHolder, position, this, horizontalAdapter);
        adapter.bindItemRootView(holder, holder.getView(), position);
        holder.getHorizontalRecyclerView().setAdapter(horizontalAdapter);
    }

    @NonNull
    @Override
    public VerticalRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_recycler_view_row, parent, false);
        // The header holder is created with the outer grid as parent, then moved into the row's
        // header container.
        RecyclerView.ViewHolder headerViewHolder = adapter.createHeaderViewHolder(parent);

        ViewGroup headerContainer = container.findViewById(R.id.header_container);
        // The tag is the only link from a row to its header holder, and onBindViewHolder casts it
        // back.
        headerContainer.setTag(headerViewHolder);
        headerContainer.addView(headerViewHolder.itemView);

        return new VerticalRecyclerViewHolder(container);
    }
}
