/*
 * Shows a list in a RecyclerView with focus and selection handling, optional circular scrolling
 * and events sent to an optional ItemEventRelay. Each view holder gets focus and click listeners
 * when it is created. Focus changes scale the row and publish focus or focus-loss events. Gaining
 * focus selects the row when selectOnFocus is false, and a click selects it when selectOnFocus is
 * true. In circular mode the adapter reports 100 copies of the list and maps adapter positions
 * back to real indices with a modulo. Binding applies the selected state, requests initial focus
 * once and may emit a load-more request. setItems, setCircular and setSelectedItem do not notify
 * RecyclerView, so the caller has to refresh the adapter after calling them.
 */
package com.cylara.commonui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.analytics.SafeScaleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
    /**
     * Item count when load more last fired; setItems resets it to 0 so a new list can request
     * again.
     */
    private int loadedCount = 0;
    private final List<T> items = new ArrayList<>();
    /**
     * Returned from onFailedToRecycleView; false tells RecyclerView not to recycle a holder whose
     * view has transient state.
     */
    private boolean recycleOnFailure = false;
    /**
     * Compared with equals, so selection follows the element and not its position; in circular
     * mode every copy of the element shows as selected.
     */
    @Nullable private T selectedItem = null;
    /**
     * Held weakly so a row view that RecyclerView drops is not kept alive; it is used only to
     * clear the old row's selected flag.
     */
    private WeakReference<View> selectedView = new WeakReference<>(null);
    @Nullable private ItemEventRelay<T> listener = null;
    private boolean selectOnFocus = false;
    private boolean circular = false;
    private boolean loadMoreEnabled = false;
    private int loadMoreThreshold = 8;
    /**
     * The real index that should take focus on the first bind; -1 means none, and the default is
     * 0.
     */
    private int focusedPosition = 0;
    /**
     * Set once the initial focus request has run, so later binds skip requestInitialFocus; nothing
     * here clears it, not even setItems.
     */
    private boolean focusHandled = false;
    private final List<PositionalItemType<ViewDataBinding, T>> itemTypes = new ArrayList<>();

    private void bindFocusListener(final BindingViewHolder<ViewDataBinding> viewHolder) {
        viewHolder.getBinding().getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION occurs while a holder is being removed or before layout, and an
                // empty list has no element to map to.
                if (position == RecyclerView.NO_POSITION || items.size() <= 0) return;
                // Losing focus never clears the selection; only selecting another row replaces it.
                if (hasFocus && !selectOnFocus) selectItem(viewHolder, getItem(position));
                notifyFocusChanged(viewHolder, getItem(position), hasFocus);
            }
        });
    }

    private void bindClickListener(final BindingViewHolder<ViewDataBinding> viewHolder) {
        viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                final int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (selectOnFocus) selectItem(viewHolder, getItem(position));
                // The position sent is the real index; for example, adapter position 23 with 10
                // items gives 3.
                if (listener != null) listener.publishSelect(new AdapterItem<>(getItem(position), toRealPositionOf(viewHolder)));
            }
        });
    }

    public List<T> getItems() {
        return items;
    }

    private T getItem(int position) {
        if (circular) {
            // With 10 items the adapter reports 1000 rows, and position 537 maps to element 7.
            return items.get(toRealPosition(position));
        } else {
            return items.get(position);
        }
    }

    @Override public int getItemCount() {
        // In circular mode the items are repeated so the list appears endless
        if (circular && !items.isEmpty()) {
            return 100 * items.size();
        } else {
            return items.size();
        }
    }

    @Override public long getItemId(int position) {
        return hasStableIds() ? (long) position : super.getItemId(position);
    }

    @Override public int getItemViewType(int position) {
        // This always maps through toRealPosition, so in circular mode view types repeat every
        // items.size() rows.
        T item = items.get(toRealPosition(position));

        for (int i = 0; i < itemTypes.size(); i++) {
            // The first matching type wins, and matches receives the real index rather than the
            // adapter position.
            if (itemTypes.get(i).matches(item, toRealPosition(position))) return i;
        }

        return -1;
    }

    private void requestInitialFocus(final BindingViewHolder<ViewDataBinding> viewHolder) {
        if (focusHandled) return;
        final int position = toRealPositionOf(viewHolder);
        // Only a holder whose real index equals focusedPosition asks for focus; when the two
        // differ and focusedPosition is not -1, later binds keep checking.
        if (focusedPosition == position) {
            final View view = viewHolder.getBinding().getRoot();
            // post runs requestFocus later on the main thread, after this bind has returned.
            view.post(new Runnable() {
                @Override public void run() {
                    view.requestFocus();
                    notifyFocusRequested(position);
                }
            });
        } else if (focusedPosition == -1) {
            // -1 means no initial focus: this marks focus as handled and still publishes -1 to
            // scroll subscribers.
            notifyFocusRequested(-1);
        }
    }

    private void notifyItemClicked(BindingViewHolder<ViewDataBinding> viewHolder, T item) {
        if (listener != null) listener.publishClick(new AdapterItem<>(item, toRealPositionOf(viewHolder)));
    }

    @Override public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType > -1 ? itemTypes.get(viewType).getLayoutId() : LayoutIds.list_item_type_adapter_missing_error, parent, false);
        BindingViewHolder<ViewDataBinding> viewHolder = new BindingViewHolder<>(view);
        // The listeners are attached once per holder and read getAdapterPosition only when an
        // event fires, so they stay correct after the holder is rebound to another row.
        bindFocusListener(viewHolder);
        bindClickListener(viewHolder);
        return viewHolder;
    }

    // Number of actual items, not repeated by circular mode
    public int getRawItemCount() {
        return items.size();
    }

    private int toRealPosition(int position) {
        if (items.isEmpty()) {
            // Returns -1 for an empty list; the callers that index items with it run only when
            // getItemCount is above 0.
            return -1;
        } else {
            // In a non-circular list, positions are already below the size, so they come back
            // unchanged.
            return position % items.size();
        }
    }

    private void notifyFocusRequested(int position) {
        focusHandled = true;
        if (listener != null) listener.publishScroll(position);
    }

    private int toRealPositionOf(BindingViewHolder<ViewDataBinding> viewHolder) {
        if (items.isEmpty()) {
            return -1;
        } else {
            return viewHolder.getAdapterPosition() % items.size();
        }
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // Resetting loadedCount lets the new list trigger load more again.
        loadedCount = 0;
    }

    private void updateSelectionState(BindingViewHolder<ViewDataBinding> viewHolder, @Nullable T item) {
        boolean isSelected = item != null && item.equals(selectedItem);
        // Both the view state and the selected binding variable are written, and cleared when the
        // element doesn't match, because a recycled holder may still carry a previous row's state.
        viewHolder.getBinding().getRoot().setSelected(isSelected);
        viewHolder.getBinding().setVariable(BindingVariables.selected, isSelected);
    }

    private void maybeLoadMore(int position) {
        if (!loadMoreEnabled) return;
        // In circular mode getItemCount is 100 times the size, so with 10 items this fires only
        // near row 1000, for example at position 991 (8 remaining); the position published is the
        // adapter position, not the real index.
        int remaining = getItemCount() - (position + 1);
        boolean shouldLoad = loadedCount < getItemCount();
        if (remaining <= loadMoreThreshold && shouldLoad) {
            loadedCount = getItemCount();
            if (listener != null) listener.publishLoadMore(position);
        }
    }

    public void addItemType(PositionalItemType<ViewDataBinding, T> type) {
        itemTypes.add(type);
    }

    @Override public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
        int type = getItemViewType(position);
        // getItem repeats the circular mapping that getItemViewType already did.
        T item = getItem(position);

        if (type > -1) {
            // Item types receive the listener as it is set, and it may be null.
            itemTypes.get(type).bind(holder.getBinding(), item, listener);
        } else {
            holder.getBinding().setVariable(BindingVariables.errorMessage, "No type adapter for item");
        }

        holder.getBinding().executePendingBindings();
        // Focus is requested after executePendingBindings, and the selection is applied after the
        // type's bind, so the final selected value comes from selectedItem.
        requestInitialFocus(holder);
        updateSelectionState(holder, item);
        maybeLoadMore(position);
        notifyItemBound(holder, item);
    }

    public void setSelectOnFocus(boolean selectOnFocus) {
        this.selectOnFocus = selectOnFocus;
    }

    private void notifyItemBound(BindingViewHolder<ViewDataBinding> holder, T item) {
        if (listener == null) return;
        listener.publishBound(new AdapterItem<>(item, toRealPositionOf(holder)));
    }

    public int getSelectedPosition() {
        if (!items.isEmpty() && selectedItem != null) {
            // Gives the first real index of an equal element, or -1 when the list is empty,
            // nothing is selected or the element is absent; the index is real even in circular
            // mode.
            return  items.indexOf(selectedItem);
        } else {
            return -1;
        }
    }

    @Override public boolean onFailedToRecycleView(BindingViewHolder<ViewDataBinding> holder) {
        return recycleOnFailure;
    }

    private void selectItem(BindingViewHolder<ViewDataBinding> viewHolder, T item) {
        View current = selectedView.get();
        // The old row is cleared first; if it is the same view, setSelected(true) below turns it
        // back on.
        if (current != null) current.setSelected(false);
        selectedView = new WeakReference<>(viewHolder.getBinding().getRoot());
        selectedItem = item;
        View selected = selectedView.get();
        if (selected != null) selected.setSelected(true);
        // Every selection also publishes a click event with the real index.
        notifyItemClicked(viewHolder, item);
    }

    private void notifyFocusChanged(BindingViewHolder<ViewDataBinding> viewHolder, T item, Boolean hasFocus) {
        viewHolder.getBinding().setVariable(BindingVariables.isFocused, hasFocus);
        viewHolder.getBinding().setVariable(BindingVariables.hasFocus, hasFocus);
        AdapterItem<T> adapterItem = new AdapterItem<>(item, toRealPositionOf(viewHolder));

        if (hasFocus) {
            if (listener != null) listener.publishFocus(adapterItem);
            // The row is scaled to 1.08 while it has focus and back to 1.0 when it loses focus.
            SafeScaleUtils.scaleIfAttached(1.08F, viewHolder.itemView);
        } else {
            if (listener != null) listener.publishSelected(adapterItem);
            SafeScaleUtils.scaleIfAttached(1.0F, viewHolder.itemView);
        }
    }

    public void setListener(@Nullable ItemEventRelay<T> listener) {
        // Null is allowed: every publish path in this adapter checks for it, so events are dropped
        // while no listener is set.
        this.listener = listener;
    }

    public void setFocusedPosition(int focusedPosition) {
        // Takes a real index, or -1 for no initial focus; it has an effect only until initial
        // focus has been handled.
        this.focusedPosition = focusedPosition;
    }

    public void setCircular(boolean circular) {
        // getItemCount changes at once, so the adapter has to be refreshed after switching.
        this.circular = circular;
    }

    @SuppressWarnings("unused") public void setSelectedItem(@Nullable T selectedItem) {
        // Bound rows keep their old selected state until they are next bound.
        this.selectedItem = selectedItem;
    }
}
