/*
 * Binds a frame that wraps one included loading layout and keeps it in its loading state; it takes
 * no variables and observes nothing. Every full rebind sets the child's loading flag to true, and
 * each pass then runs the child's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed down to the child.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.LayoutIds;

public class ViewScreenLoaderBinding extends BaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        // Two slots: the include sits inside the view at slot 0 and fills slot 1, using the
        // auth_button_loading_content layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, 
            new String[] {"auth_button_loading_content"},
            new int[] {1},
            new int[] {LayoutIds.auth_button_loading_content});
        sparseIds = null;
    }
    // views
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final AuthButtonLoadingBinding loadingContentBinding;

    public ViewScreenLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIds));
    }
    private ViewScreenLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.loadingContentBinding = (AuthButtonLoadingBinding) bindings[1];
        // Registers the include as a child of this binding so it rebinds together with the parent.
        setContainedBinding(this.loadingContentBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so both layouts refresh on the next pass.
        loadingContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are clear, but the child may still have changes queued.
        if (loadingContentBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the included layout observe LiveData with the same owner as this frame.
        loadingContentBinding.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // True is set only on a full rebind, the one bit this binding has.
                this.loadingContentBinding.setLoading(true);
        }
        // Runs on every pass, not only after a full rebind, so changes queued in the child are
        // applied here.
        executeBindingsOn(loadingContentBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind, shows the loading content
    flag mapping end*/
}
