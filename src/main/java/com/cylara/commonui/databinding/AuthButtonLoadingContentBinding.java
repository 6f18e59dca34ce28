/*
 * Binds a loading indicator inside a container frame to one boolean. setLoading stores the value,
 * marks a dirty bit and requests a rebind, and executeBindings then starts or stops the three-dot
 * animation and shows or hides the container. Variables set by id arrive through setVariable,
 * which forwards the loading id to setLoading.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class AuthButtonLoadingContentBinding extends ThreeDotLoadingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    // values
    private long dirtyFlags = -1L;

    /**
     * Two slots: 0 is the container frame and 1 the loading view; there are no includes or id-only
     * views.
     */
    public AuthButtonLoadingContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 0x1 marks the loading value as changed, and observers of this binding are notified
        // before the rebind is queued.
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean loading;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // ======================================
        // sets the default values for if we're not getting data
        // ======================================
        int loadingViewVisibility = View.VISIBLE;

        loading = this.loading;
        // Mask 0x3 covers both the setter bit 0x1 and the 0x2 bit from invalidateAll, so either
        // path applies the state again; for example, loading false stops the dots and gives the
        // container the visibility that booleanToVisibility returns for false.
        if ((dirtyFlags & 0x3L) != 0L) {
            ThreeDotLoadingView.setLoading(this.loadingView, loading);
            loadingViewVisibility = BooleanConversionAdapters.booleanToVisibility(loading);
        }

        // ======================================
        // only bind the values that we grabbed above if they were actually set
        // ======================================
        if ((dirtyFlags & 0x3L) != 0L) {
            this.container.setVisibility(loadingViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flags are checked; it has no includes.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0), so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            // The cast to Boolean is unboxed by setLoading, so a null variable throws here.
            setLoading((Boolean) variable);
        }
        else {
            // An unknown id returns false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    private AuthButtonLoadingContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[1],
                (android.widget.FrameLayout) bindings[0]);
        this.loadingView.setTag(null);
        this.container.setTag(null);
        super.setRootTag(root);
        // The first pass then applies whatever loading holds at that time.
        invalidateAll();
    }

}
