/*
 * Shows or hides a StyledTabLayout according to the tabsVisible boolean. setTabsVisible ORs bit
 * 0x1 into the dirty flags and invalidateAll sets 0x2. Whenever either bit is set, executeBindings
 * turns the value into a visibility through BooleanConversionAdapters. Nothing is observed, so the
 * visibility changes only through the setter or a full rebind.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.StyledTabLayout;

public class TabLayoutBinding2 extends TabLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final StyledTabLayout tabLayout;

    /**
     * The flags start at -1, so the first executeBindings sees both bits set.
     */
    private long mDirtyFlags = -1L;

    public void setTabsVisible(boolean Visible) {
        this.tabsVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabsVisible);
        super.requestRebind();
    }

    public TabLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.tabLayout = (com.cylara.commonui.widgets.StyledTabLayout) bindings[0];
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
        if (BR.tabsVisible == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException instead
            // of returning false.
            setTabsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabsVisible = this.tabsVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            this.tabLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(tabsVisible));
        }
    }
}
