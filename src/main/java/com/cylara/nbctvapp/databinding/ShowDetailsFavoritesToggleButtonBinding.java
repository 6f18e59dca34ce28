/*
 * Binds a row with a toggle button to two variables, a focused flag and a focus listener, and
 * tracks which of them changed in a bit mask. Each setter records its value, sets its bit under
 * the lock, notifies observers and requests a rebind. executeBindings then takes a snapshot of the
 * mask, clears it, and applies the selected state to the container and the listener to the button.
 * Bit 0x1 is the flag, 0x2 the listener, and 0x4 a full rebind after invalidateAll.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the show details watchlist toggle (show_details_favorites_toggle_button): the button reports focus changes to
 * the listener and the container shows the focused state.
 */
public class ShowDetailsFavoritesToggleButtonBinding extends BaseWatchlistButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ShowDetailsFavoritesToggleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected from the inflated tree by index: 0 is the container, 1 the
        // button and 2 the label. There are no included layouts and no views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShowDetailsFavoritesToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the markers the lookup used, so the views carry no binding tag
        // afterwards.
        this.button.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set, from a setter call or invalidateAll, until the next
        // executeBindings clears the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 204 and 379 are the ids of the focused and focusListener variables, the same ids the
        // setters notify. A null passed for 204 throws a NullPointerException when the Boolean is
        // unboxed for setFocused.
        if (204 == variableId) {
            setFocused((Boolean) variable);
        }
        else if (379 == variableId) {
            setFocusListener((View.OnFocusChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFocused(boolean Focused) {
        this.mFocused = Focused;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    public void setFocusListener(@Nullable View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean focused = this.mFocused;
        View.OnFocusChangeListener focusListener = this.mFocusListener;
        // Worked case: after setFocused(true) the snapshot is 0x1. It hits 0x5, so the container
        // becomes selected, but it misses 0x6, so the button's listener is left alone. After
        // invalidateAll the snapshot is 0x4, which hits both masks and reapplies both values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setSelected(focused);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnFocusChangeListener(focusListener);
        }
    }
}
