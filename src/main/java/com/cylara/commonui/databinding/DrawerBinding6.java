/*
 * Binds a drawer layout whose content container, toolbar and content frame are located in the
 * inflated view. It declares no variables, so a binding pass only clears the dirty bits and no
 * view is updated from data.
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

import com.cylara.commonui.R;

public class DrawerBinding6 extends BaseBffData {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and the content frame are found by id rather than by binding tag. They land
        // at indexes 2 and 3 of the bindings array, after the root (0) and the tagged container
        // (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contentFrame, 3);
    }
    @NonNull
    private final LinearLayout contentContainer;

    public DrawerBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped in total, which matches the highest index, 3, from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything, because the layout has no
        // variables to route.
        boolean variableSet = true;
        return variableSet;
    }

    private DrawerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The drawer root, the content frame (index 3) and the toolbar (index 2) go to
        // BaseBffData's constructor; only the content container is kept in this class.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (View) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
