/*
 * Binds the splash screen layout, which has no variables. The one binding turns the three-dot
 * loading animation on when a full invalidation is executed. The splash image and error message
 * views are found by id and passed to the superclass.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class SplashScreenBinding extends ThreeDotLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        // No included layouts. The splash image and error message views have no expressions, so
        // they are mapped by id into slots 2 and 3.
        INCLUDES = null;
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(CommonUiViewIds.splashScreen, 2);
        SPARSE_INCLUDES.put(CommonUiViewIds.errorMessage, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array: slot 0 is the root frame, and slot 1 is the
        // loading view, which has a binding expression.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INCLUDES));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by the superclass: slot 3 is the error message frame, slot 1
        // the loading view and slot 2 the splash image.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (ThreeDotLoadingView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.loadingView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit executeBindings tests.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x1, so loading is switched on once after construction and
        // again after any later invalidateAll call.
        if ((dirtyFlags & 0x1L) != 0) {
            ThreeDotLoadingView.setLoading(this.loadingView, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
