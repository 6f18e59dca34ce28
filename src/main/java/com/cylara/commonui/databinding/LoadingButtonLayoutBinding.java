/*
 * Concrete binding for a button's loading layout whose only content is an included three-dot
 * loading binding. Construction maps the root and the included layout, links the child, and calls
 * invalidateAll. The next executeBindings then sets the child's loading flag to true and runs the
 * child's own bindings. Pending-binding checks, invalidation and the lifecycle owner are each
 * forwarded to the child.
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

public class LoadingButtonLayoutBinding extends SimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Two binding slots: index 0 is the root, which includes the loading-content layout stored
        // at index 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0,
                new String[]{"auth_button_loading_content"},
                new int[]{1},
                new int[]{LayoutIds.auth_button_loading_content});
    }

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @Nullable
    private final ThreeDotLoadingBinding2 loadingContent;
    @NonNull
    private final FrameLayout root;

    private long mDirtyFlags = -1L;

    public LoadingButtonLayoutBinding(@Nullable DataBindingComponent component,
                                      @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoadingButtonLayoutBinding(DataBindingComponent component,
                                       View root,
                                       Object[] bindings) {
        super(component, root, 0);

        // loadingContent must be assigned here, before invalidateAll below, because invalidateAll
        // calls loadingContent.invalidateAll.
        loadingContent = (ThreeDotLoadingBinding2) bindings[1];
        setContainedBinding(loadingContent);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (loadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isHandled = true;
        return isHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty flag this binding uses.
            mDirtyFlags = 1;
        }
        loadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This runs only after invalidation, and the included view is always bound as loading,
        // because nothing here passes false.
        if ((dirtyFlags & 1) != 0) {
            loadingContent.setLoading(true);
        }
        executeBindingsOn(loadingContent);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe under one lifecycle.
        loadingContent.setLifecycleOwner(lifecycleOwner);
    }
}
