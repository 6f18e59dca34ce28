/*
 * Shows or hides one target view from an enabled value, passing the negation of enabled to
 * booleanToVisibility. No observables are registered, so only setEnabled and invalidateAll mark
 * the binding dirty, and executeBindings then applies the new visibility.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewVisibilityBinding extends DimOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final android.view.View target;

    /**
     * Bit 0x1 marks a new enabled value and 0x2 a full invalidation. executeBindings acts when
     * either is set, using the mask 0x3.
     */
    private long mDirtyFlags = -1L;
    public ViewVisibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private ViewVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed slots, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            );
        this.target = (android.view.View) bindings[0];
        this.target.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (com.cylara.commonui.BindingVariables.enabled == variableId) {
                // The Boolean is unboxed for setEnabled, so the value passed for this id must not
                // be null.
                setEnabled((java.lang.Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        // The field is not observed; a new value takes effect only through this bit and the rebind
        // request.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledViewGONEViewVISIBLEEnabled = false;
        boolean enabled = this.enabled;
        long enabledFlags = dirtyFlags & 0x3L;

        if (enabledFlags != 0) {

                // read !enabled
                enabledViewGONEViewVISIBLEEnabled = !enabled;
        }
        // batch finished
        if (enabledFlags != 0) {
            this.target.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(enabledViewGONEViewVISIBLEEnabled));
        }
    }
    

    /**
     * Like setSelected, this only stores the field, with no dirty bit or rebind, and
     * executeBindings does not read it.
     */
    public void setShowOverlay(boolean ShowOverlay) {
        this.showOverlay = ShowOverlay;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
}
