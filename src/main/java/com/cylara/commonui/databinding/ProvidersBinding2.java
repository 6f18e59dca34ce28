/*
 * Binds a drawer layout whose content is a LinearLayout holding an included view_toolbar layout.
 * The only value it pushes to views is the toolbar's short description, the labeling brand name
 * from AppConfig. It writes that during a full invalidation. Change notices from the toolbar and
 * view model mark bits in mDirtyFlags, and executeBindings snapshots and clears those bits under
 * the instance lock. Lifecycle owner, pending-binding checks and invalidation are all forwarded to
 * the toolbar binding, so the pair acts as one unit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.logic.config.AppConfig;

public class ProvidersBinding2 extends DrawerCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Dirty bits: 0x1 means the toolbar binding reported a whole-object change, 0x2 means the view
     * model did, and 0x4 is set only by invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    public ProvidersBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a three-slot array: slot 0 is the DrawerLayout, slot 1 the
        // LinearLayout content and slot 2 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ProvidersBinding2.INCLUDES, ProvidersBinding2.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated lands in a fresh flag word and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the invalidation bit triggers work. For example, flags 0x1 from a toolbar notice
        // give 0x1 & 0x4 = 0, so the description is not set again.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            super.toolbarBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // Runs the toolbar's own pending bindings right away, so the description set above shows
        // up in the same pass.
        executeBindingsOn((ViewDataBinding)super.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts, so callers waiting for bindings to
        // settle include it.
        if (super.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, so any bits 0x1 and 0x2 already
            // collected are replaced by 0x4.
            this.mDirtyFlags = 4L;
        }
        super.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public void setViewModel(@Nullable final ProvidersViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onToolbarChanged((HeaderToolbarBinding)object, fieldId);
            }
            case 1: {
                return this.onViewModelChanged((ProvidersViewModel)object, fieldId);
            }
        }
    }

    private boolean onToolbarChanged(final HeaderToolbarBinding headerToolbarBinding, final int fieldId) {
        // Only whole-object notifications, identified by BindingVariables.all, mark this binding
        // dirty; any other property id is reported as not handled.
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onViewModelChanged(final ProvidersViewModel providersViewModel, final int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean variableSet = true;
        // The only variable id accepted is viewModel; for any other id it returns false so the
        // caller knows the variable was not taken.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        this.setViewModel((ProvidersViewModel)variable);
        return variableSet;
    }

    private ProvidersBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 2 passed to the superclass is the number of local observable field ids, matching
        // cases 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (DrawerLayout)bindings[0], (HeaderToolbarBinding)bindings[2], null);
        // The -1 is replaced at once by invalidateAll below, which leaves only the 0x4 bit set
        // before the first bind.
        this.mDirtyFlags = -1L;
        super.drawerLayout.setTag(null);
        (this.mRoot = (LinearLayout)bindings[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(3)).setIncludes(1, new String[] { "view_toolbar" }, new int[] { 2 }, new int[] { LayoutIds.view_toolbar });
        // No views are looked up by id alone. The include set up above places view_toolbar inside
        // slot 1 and keeps its binding in slot 2.
        VIEW_IDS = null;
    }
}
