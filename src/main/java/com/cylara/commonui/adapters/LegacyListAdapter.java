/*
 * Shows a list of elements in a RecyclerView by choosing, for each element, the first registered
 * item type whose matches accepts it. That type's index becomes the view type, which picks the
 * layout in onCreateViewHolder and the bind logic in onBindViewHolder. Elements that no type
 * accepts get view type -1, an error layout and an error message that names the element. Binding a
 * row near the end can emit a load-more request through the relay, at most once for each list
 * size.
 */
package com.cylara.commonui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LegacyListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
    private final List<LegacyItemType> itemTypes = new ArrayList<>();
    private List<T> items = new ArrayList<>();
    private ItemEventRelay<T> listener;
    private boolean loadMoreEnabled = false;
    /**
     * A load-more request fires once this many rows or fewer remain after the row being bound.
     */
    private int loadMoreThreshold = 8;
    /**
     * Holds the item count at the last load-more request; a new request needs the list to have
     * grown past it. It starts at 0.
     */
    private int lastLoadedCount;

    public void setItems(List<T> items) {
        this.items.clear();
        // appendItems ignores a null list, so setItems(null) just empties the adapter.
        appendItems(items);
        notifyDataSetChanged();
    }

    public void setFilteredItems(List<T> items) {
        this.items.clear();
        appendItems(filterItems(items));
        notifyDataSetChanged();
    }

    private List<T> filterItems(List<T> items) {
        return ListUtils.filterNonNull(items);
    }

    private void appendItems(List<T> items) {
        if (items == null) return;
        this.items.addAll(items);
    }

    protected T getItem(int position) {
        // Past the end this returns null instead of throwing; position must not be negative.
        if (items == null || position >= items.size()) return null;
        return items.get(position);
    }

    @Override public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override public long getItemId(int position) {
        // With stable ids turned on, the id is the position itself, so ids follow positions rather
        // than elements.
        return hasStableIds() ? position : super.getItemId(position);
    }

    @Override public int getItemViewType(int position) {
        T item = items.get(position);
        for (int i = 0; i < itemTypes.size(); i++) {
            // The first match wins, so register more specific types before general ones.
            if (itemTypes.get(i).matches(item)) return i;
        }
        // -1 marks an element that no type accepts; both onCreateViewHolder and onBindViewHolder
        // check for it.
        return -1;
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A recycler-aware type is attached once per attach call, and only if some current element
        // matches it; types added later, or with no matching element at that moment, are not
        // attached.
        for (int i = 0; i < itemTypes.size(); i++) {
            LegacyItemType type = itemTypes.get(i);
            if (type instanceof RecyclerAwareItemType) {
                for (int j = 0; j < getItemCount(); j++) {
                    if (type.matches(getItem(j))) {
                        ((RecyclerAwareItemType) type).attachRecyclerView(recyclerView);
                        break;
                    }
                }
            }
        }
    }

    @Override public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type -1 inflates the error layout, which onBindViewHolder then fills through
        // errorMessage.
        ViewDataBinding view = DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), viewType > -1 ? itemTypes.get(viewType).getLayoutId() : LayoutIds.list_item_type_adapter_missing_error, parent, false);
        return new BindingViewHolder<>(view);
    }

    public void addItemType(LegacyItemType type) {
        itemTypes.add(type);
    }

    @Override public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
        int type = getItemViewType(position);
        T item = items.get(position);

        if (type > -1) {
            itemTypes.get(type).bind(holder.getBinding(), item, listener, position);
        } else {
            // For an element whose toString is "X", the row shows "No type adapter for item: X".
            holder.getBinding().setVariable(BindingVariables.errorMessage, "No type adapter for item: " + (item != null ? item.toString() : "null"));
        }

        // Applies the pending binding changes immediately instead of waiting for the next frame.
        holder.getBinding().executePendingBindings();
        maybeLoadMore(position);
    }

    private void maybeLoadMore(int position) {
        if (!loadMoreEnabled) return;
        // With 20 items and a threshold of 8, binding position 11 leaves 8 remaining and fires if
        // lastLoadedCount is below 20; binding position 15 afterwards does nothing until the list
        // grows past 20.
        int remaining = getItemCount() - (position + 1);
        boolean shouldLoad = lastLoadedCount < getItemCount();
        if (remaining <= loadMoreThreshold && shouldLoad) {
            // Recording the count here stops later binds from requesting again until new items
            // arrive.
            lastLoadedCount = getItemCount();
            listener.publishLoadMore(position);
        }
    }
}
