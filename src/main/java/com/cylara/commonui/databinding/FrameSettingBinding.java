/*
 * Binds a layout made of a single FrameLayout root. setVariable accepts loading, viewModel and
 * visible and routes them to setters with empty bodies, so no value reaches a view and
 * executeBindings only clears the dirty mask. Bit 0x1 marks a view model _all change and 0x8 an
 * invalidateAll.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.viewmodel.BaseViewModel;

public class FrameSettingBinding extends FrameSettingBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FrameSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root FrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private FrameSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
        );
        // frame is the parent's field, assigned by the super call from slot 0; its tag is cleared
        // after mapBindings has used it to locate the view.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false again.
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
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(BaseViewModel ViewModel, int fieldId) {
        // An _all change sets 0x1 and returns true so a rebind is scheduled, which only clears the
        // mask.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.loading == variableId) {
            // Casts to Boolean, not boolean, so a null value passes through to the nullable
            // setters.
            setLoading((Boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setFrameViewModel((BaseViewModel) variable);
        }
        else if (BindingVariables.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFrameViewModel(@Nullable BaseViewModel viewModel) {}

    public void setLoading(@Nullable Boolean loading) {}

    public void setVisible(@Nullable Boolean visible) {}

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
