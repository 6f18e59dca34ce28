/*
 * Binds a drawer layout that has no bound variables, so it only maps views and clears their tags.
 * The inflated tree is mapped into four slots. The drawer, the content frame and the toolbar go to
 * the superclass, and the linear content layout stays here. A single dirty bit makes
 * hasPendingBindings report work until the first executeBindings, which clears that bit and
 * touches no view.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerLayoutBinding extends BaseBffData  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 must match the casts in the private constructor; slots 0 and 1 are not
        // listed, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.toolbar, 2);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.contentFrame, 3);
    }
    @NonNull
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1L;
    public DrawerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is one more than the highest slot index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout)bindings[0]
            , (FrameLayout)bindings[3]
            , (View)bindings[2]
        );
        // Tags read by mapBindings are cleared once the view is held in a field.
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; it stays set until executeBindings resets the
                // field to 0.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
            // Reading and zeroing under the lock keeps any flag set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
