/*
 * Connects a fixed success layout that has no variables to its views: the id map puts the image,
 * text and divider in slots 1 to 3 for LiveErrorViewBinding, and the root sits at slot 0. With no
 * variables or observed fields, each binding pass only clears the dirty flags.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiViewIds;

public class SuccessBinding extends LiveErrorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(CommonUiViewIds.success_image, 1);
        viewIdMap.put(CommonUiViewIds.success_text, 2);
        viewIdMap.put(CommonUiViewIds.divider, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which remains
     * until the first pass.
     */
    private long dirtyFlags = -1L;
    public SuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    
    private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing here is observed.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        setRootTag(root);
        invalidateAll();
    }

    /**
     * callback receives the {@link #invalidateAll()} and {@link #requestRebind()}
     * event
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on data, so clearing the flags is all a pass does, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    /**
     * checks if at least 1 variable is updated
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * initiate the first dirty flag
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can be reported here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
