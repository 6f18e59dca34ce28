/*
 * Binding for a layout with a ConstraintLayout root and one image view reached by id. It declares
 * no variables, so its rebind cycle only clears the dirty flag.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiViewIds;

public class SuccessImageBinding2 extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two slots: 0 is the root and 1 is the success image, located by id because there are no
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.success_image, 1);
    }
    
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Only bit 0x1, set by invalidateAll, is ever used; executeBindings has nothing to apply and
     * just clears it.
     */
    private long mDirtyFlags = -1L;

    public SuccessImageBinding2 (
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids; the method returns true for whatever id is passed and
        // stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private SuccessImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which is why onFieldChange never has an id to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
