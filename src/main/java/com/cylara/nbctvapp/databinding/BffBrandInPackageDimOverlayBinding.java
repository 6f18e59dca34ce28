/*
 * Shows or hides the root FrameLayout from the boolean selected flag, which is a field of the base
 * class. setSelected, or setVariable with the matching id, stores the flag and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. The next executeBindings takes and clears the flags under the
 * lock and reapplies visibility when either bit is set. No observable field is registered, so a
 * new value only arrives through the setters.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;

/**
 * Binds the dim overlay of a brand in the package (bff_brand_in_package_dim_overlay): the overlay
 * is shown while selected is set.
 */
public class BffBrandInPackageDimOverlayBinding extends ComponentBinding {

    /**
     * Null because the layout includes no other layouts and has no id-only views for mapBindings
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BffBrandInPackageDimOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a one-slot array; index 0 is the root
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BffBrandInPackageDimOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first scheduled pass applies the
        // current selected value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, and the 0x3 mask in executeBindings includes it, so
            // a full rebind always reapplies visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (188 == variableId) {
            // setSelected takes a primitive, so the cast Boolean is unboxed; a null variable
            // throws NullPointerException.
            setSelected((Boolean) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next frame are applied in one pass.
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
            // Clearing inside the lock means a setter that runs while the views are updated sets
            // its bit again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        // Example: setSelected(true) after the first pass leaves flags at 0x1, and 0x1 & 0x3 is
        // nonzero, so visibility is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(selected));
        }
    }
}
