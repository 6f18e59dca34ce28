/*
 * Binds a drawer layout whose drawer, content frame and toolbar view are handed to the base class,
 * with an inner linear layout held locally. The layout has no bound expressions, so
 * executeBindings has nothing to push and only clears the dirty bit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiViewIds;

/**
 * Binding for a drawer layout with a toolbar and a content frame.
 */

public class DrawerBinding7 extends BaseBffData
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static
    {
        includedLayouts = null;
        // Views found by id are the toolbar in slot 2 and the content frame in slot 3. Slots 0 and
        // 1, the drawer and the linear layout, are located by binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(CommonUiViewIds.toolbar, 2);
        viewIdMap.put(CommonUiViewIds.contentFrame, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout contentLayout;

    public DrawerBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DrawerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero local observable slots: this binding registers no observables of its own.
        super(bindingComponent, root, 0
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[2]
        );
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This single bit keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

}
