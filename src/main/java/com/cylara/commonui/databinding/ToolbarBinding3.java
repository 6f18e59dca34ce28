/*
 * Binds a toolbar layout made of a Toolbar, an image and a text view, and takes no variables. Its
 * only work is to set the image's content description to the labeling brand name from AppConfig on
 * a full invalidation.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.logic.config.AppConfig;

public class ToolbarBinding3 extends ToolbarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text view has an id but no binding expression, so it is mapped to index 2.
        sViewsWithIds.put(CommonUiViewIds.close_toolbar_text, 2);
    }
    // Invalidate flag manager
    private long mDirtyFlags = -1L;

    public ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The description is applied only when the build SDK check passes; otherwise the image
            // is left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                // The name is read at bind time, so a later change in AppConfig appears only after
                // another invalidateAll.
                this.imageView.setContentDescription(AppConfig.getInstance().getLabelingBrandName());
            }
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the Toolbar root, 1 the image with the binding and 2 the id-only text view; 0
        // observable slots are used.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (Toolbar) bindings[0]
        );
        this.imageView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * No observables are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
