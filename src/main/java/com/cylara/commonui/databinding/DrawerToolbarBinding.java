/*
 * Binds a drawer layout whose toolbar container holds an included toolbar layout beside a content
 * frame. The constructor casts the four mapped views, passes the drawer, frame and toolbar binding
 * up to the superclass and invalidates everything. No variables are held here; the one value
 * written is the AppConfig brand name, pushed into contentBinding on a full rebind. Invalidation,
 * pending checks and the lifecycle owner are forwarded to contentBinding, and each executeBindings
 * pass ends by running its bindings.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class DrawerToolbarBinding extends DrawerContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the drawer root, the view_toolbar include sits inside the view at
        // slot 1 with its binding in slot 2, and the contentFrame id maps to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.cylara.commonui.LayoutIds.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.contentFrame, 3);
    }
    @NonNull
    private final android.widget.LinearLayout toolbarContainer;

    public DrawerToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DrawerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single slot 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.cylara.commonui.databinding.HeaderToolbarBinding) bindings[2]
            );
        this.drawer.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the brand name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.cylara.commonui.databinding.HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.cylara.commonui.databinding.HeaderToolbarBinding contentBinding, int fieldId) {
        // A toolbar-wide change sets 0x1; executeBindings writes nothing for that bit and only
        // reruns contentBinding.
        if (fieldId == BR._all) {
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
            // Only 0x2, set by invalidateAll, triggers the write; a toolbar change alone (0x1)
            // fails this test.
            if ((dirtyFlags & 0x2L) != 0) {
                    this.contentBinding.setBrandName(com.cylara.logic.config.AppConfig.getInstance().getLabelingBrandName());
            }
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
