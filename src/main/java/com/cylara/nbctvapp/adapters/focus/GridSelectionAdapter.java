/*
 * Extends the focus-raising adapter for rows that each hold a nested Leanback grid with the given
 * view id. It remembers the last child index selected in any such grid. When it binds a row whose
 * position equals that index, it selects the same index in that row's grid.
 */
package com.cylara.nbctvapp.adapters.focus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters.BindingViewHolder;

public class GridSelectionAdapter<T> extends FocusElevationAdapter<T> {
    private int gridViewId;
    /**
     * One value is shared by all rows. -1 matches no position, so nothing is restored before the
     * first selection.
     */
    private int lastSelectedChild = -1;

    public GridSelectionAdapter(int gridViewId) {
        this.gridViewId = gridViewId;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        BaseGridView gridView = holder.itemView.findViewById(gridViewId);
        // Rows without the grid still keep the focus behavior that the superclass set up.
        if (gridView == null) return;
        if (lastSelectedChild == position){
            gridView.setSelectedPosition(lastSelectedChild);
        }
        // Each bind installs a new listener that replaces the grid's previous one.
        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                lastSelectedChild = position;
            }
        });
    }
}
