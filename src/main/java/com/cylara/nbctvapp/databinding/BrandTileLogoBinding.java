/*
 * Holds a BrandLandingViewModel2 for a layout whose only mapped view is the root FrameLayout.
 * setViewModel stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * schedule a rebind. executeBindings then takes and clears the flags without touching any view.
 * The model is kept as a plain field with no observation registered, so changes inside it trigger
 * nothing here.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;

/**
 * Binds the network landing screen (activity_brand_landing); its content is added by the
 * screen, the binding holds the screen's view model.
 */
public class BrandTileLogoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @Bindable
    protected BrandLandingViewModel2 viewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BrandTileLogoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped view: the root FrameLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BrandTileLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first scheduled pass only clears the flags, since no expression reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            // Any other id returns false, and the stored model stays as it was.
            setViewModel((BrandLandingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandLandingViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        // The scheduled pass changes no view; it only resets the flags.
        super.requestRebind();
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
            // After this, hasPendingBindings returns false until the next setter or invalidateAll
            // sets a bit.
            mDirtyFlags = 0;
        }
    }
}
