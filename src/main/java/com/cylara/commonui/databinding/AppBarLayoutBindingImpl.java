/*
 * Binds a coordinator layout that holds an included toolbar layout and a content frame. The
 * constructor maps the inflated views into slots, clears their tags and calls invalidateAll, which
 * sets bit 0x2 and queues a rebind. executeBindings then swaps out the dirty bits under the object
 * lock. When bit 0x2 is set, it pushes the toolbar configuration from the AppConfig singleton into
 * the included binding, then runs that binding's own pending work. The change callback,
 * invalidateAll and executeBindings share state only through mDirtyFlags.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.logic.config.AppConfig;

public class AppBarLayoutBindingImpl extends CoordinatorBinding  {

    /**
     * Four binding slots: the view in slot 1 receives the view_toolbar include, whose binding is
     * stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final AppBarLayout mboundView1;

    static {
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] { R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 3);
    }

    public AppBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0. Only a whole-object change (BR.all) sets bit 0x1 and reports the
     * change as handled.
     */
    private boolean onToolbarChanged(HeaderToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the flags out under the lock lets a change that arrives during the bind set
        // fresh bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            contentBinding.setConfig(AppConfig.getInstance().getToolbarConfig());
        }
        // Runs after the config is set, so the toolbar picks it up in this same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the bit that triggers the config push.
                mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    private AppBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (the toolbar binding, id 0). Slots 0, 3 and 2 become the root
        // coordinator, the content frame and the toolbar binding.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (HeaderToolbarBinding) bindings[2]
            );
        this.coordinatorRoot.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }
}
