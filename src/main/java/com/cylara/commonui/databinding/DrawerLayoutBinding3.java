/*
 * Binds a drawer layout whose content column holds an included toolbar. The only bound value is
 * the toolbar's short description, taken from AppConfig's labeling brand name on a full
 * invalidation. The constructor maps four slots and calls invalidateAll. executeBindings writes
 * the brand name when bit 0x2 is set and then flushes the toolbar binding, and lifecycle and
 * invalidation are also forwarded to that binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DrawerLayoutBinding3 extends DrawerLayoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // The four slots are 0 the drawer layout, 1 contentLayout, which holds the view_toolbar
        // include placed in slot 2, and 3 the id-only contentFrame.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.cylara.commonui.LayoutIds.view_toolbar});
    }
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.cylara.commonui.CommonUiViewIds.contentFrame, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    /**
     * Bit 0x1 marks a toolbar notification and 0x2 a full invalidation; only 0x2 triggers the
     * brand-name update.
     */
    private long mDirtyFlags = -1L;
    public DrawerLayoutBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private DrawerLayoutBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed slot is the toolbar binding, handled by case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.cylara.commonui.databinding.HeaderToolbarBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.cylara.commonui.databinding.HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.cylara.commonui.databinding.HeaderToolbarBinding Toolbar, int fieldId) {
        // A toolbar notification sets 0x1 and schedules a rebind. executeBindings writes the brand
        // name only for 0x2, so that pass just flushes the included binding.
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        if ((dirtyFlags & 0x2L) != 0) {
            // AppConfig.getInstance() is read on each full rebind, so a changed brand name shows
            // after the next invalidateAll.
            this.includedBinding.setShortDescription(com.cylara.logic.config.AppConfig.getInstance().getLabelingBrandName());
        }
        executeBindingsOn(includedBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
