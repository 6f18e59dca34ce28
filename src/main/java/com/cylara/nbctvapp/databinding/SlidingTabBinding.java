/*
 * Binds a layout whose only mapped view is a SlidingTabLayout at the root. The single variable,
 * tabsEnabled, is accepted but never reaches the view, so each binding pass only clears the dirty
 * flags.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.commonui.widgets.tabview.SlidingTabLayout;

public class SlidingTabBinding extends EmptyBindingBase {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS_NONE;
    @Nullable
    private static final SparseIntArray ID_MAP_NONE;
    static {
        // With no includes and no id map, mapBindings fills only slot 0, the root tab layout.
        INCLUDED_LAYOUTS_NONE = null;
        ID_MAP_NONE = null;
    }

    @NonNull
    private final SlidingTabLayout tabLayout;

    private long mDirtyFlags = -1L;

    public SlidingTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS_NONE, ID_MAP_NONE));
    }
    private SlidingTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (SlidingTabLayout) bindings[0];
        this.tabLayout.setTag(null);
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
        // 65 is the tabsEnabled variable id. The cast unboxes the value to a primitive boolean.
        if (65 == variableId) {
            setTabsEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and requests no rebind, so the value has no effect on the layout.
     */
    public void setTabsEnabled(boolean TabsEnabled) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after a single pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
