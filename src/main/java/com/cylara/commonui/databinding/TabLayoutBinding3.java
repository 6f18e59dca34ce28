/*
 * Shows or hides a RippleStyledTabLayout from one boolean variable registered under BR.enabled.
 * setVisible stores the value in the enabled field and sets dirty bit 0x1; the next binding pass
 * converts it with booleanToVisibility and applies it to the tabs. Nothing is observed, so the
 * visibility changes only when the variable is set again or the binding is invalidated.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class TabLayoutBinding3 extends TabLayoutBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.cylara.commonui.widgets.RippleStyledTabLayout tabs;

    public TabLayoutBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabLayoutBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; bindings[0], the only mapped view, is the tab layout.
        super(bindingComponent, root, 0
            );
        this.tabs = (com.cylara.commonui.widgets.RippleStyledTabLayout) bindings[0];
        this.tabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so a full invalidation reapplies the current enabled
                // value.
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
        if (BR.enabled == variableId) {
            // The value is cast to Boolean and unboxed for setVisible, so it must be non-null.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.enabled = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // enabled
        boolean enabled = this.enabled;

        // Either bit reapplies visibility: setVisible(true) leaves dirtyFlags 0x1, 0x1 & 0x3 is
        // nonzero, and the tabs get booleanToVisibility(true).
        if ((dirtyFlags & 0x3L) != 0) {

            this.tabs.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(enabled));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
}
