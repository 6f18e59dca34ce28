/*
 * Concrete data binding for a horizontal list layout: it finds the root LinearLayout, the
 * HorizontalRecyclerView and a header FrameLayout in the inflated view, and on its first binding
 * pass adds a spacing decoration to the list using a dimension resource. It has no bindable
 * variables, so the only dirty bit is the one invalidateAll sets, and a later pass with no new
 * invalidation changes nothing.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.RecyclerViewBindingAdapter;
import com.nbcu.tve.oxygentv.androidtv.R;

public class HorizontalGridBinding extends AbstractHorizontalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the header_container view id to slot 2 of the three-slot bindings array, so
        // mapBindings can find that view by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 2);
    }
    @NonNull
    private final LinearLayout container;

    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the value to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public HorizontalGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private HorizontalGridBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[1]
        );
        // Clears the tag that mapBindings used to locate this view; the container below gets the
        // same treatment.
        this.recyclerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only bit and only invalidateAll sets it, so the decoration is added on
        // the first pass and again after each invalidateAll call; the third spacing argument comes
        // from R.dimen.horizontal_grid_right.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerViewBindingAdapter.addSpacingDecoration(this.recyclerView, 0f, 0f, this.recyclerView.getResources().getDimension(R.dimen.horizontal_grid_right));
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
