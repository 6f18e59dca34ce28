/*
 * Concrete data binding that shows or hides a loading indicator. setLoading, or setVariable with
 * id 132, stores the flag in the inherited isLoading field, marks dirty bit 0x1 and requests a
 * rebind; executeBindings then passes the flag to the ThreeDotLoadingView and turns it into a
 * visibility for the loading frame. Bit 0x2 is the invalidate-all bit set by the constructor, so
 * the first pass also applies the current flag.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LoadingFrameBinding extends AbstractLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the contentFrame id slot 3 of the four-slot bindings array; slots 0 to 2 hold the
        // base frame, the loading frame and the loading view.
        sViewsWithIds.put(R.id.contentFrame, 3);
    }
    @NonNull
    private final FrameLayout baseFrame;
    @NonNull
    private final FrameLayout loadingFrame;

    private long dirtyFlags = 0xffffffffffffffffL;
    public LoadingFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private LoadingFrameBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[2]
        );
        this.loadingView.setTag(null);
        this.baseFrame = (FrameLayout) bindings[0];
        this.baseFrame.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[1];
        this.loadingFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            // The cast unboxes to a primitive, so a null value throws NullPointerException.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 132 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(132);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read outside the lock, so several setLoading calls before one pass collapse into the
        // last value.
        boolean IsLoading = this.isLoading;
        // Mask 0x3 covers both bits; for example setLoading(false) sets 0x1, 0x1 & 0x3 is nonzero,
        // so the loading view gets false and the frame's visibility is recomputed from false.
        if ((dirtyFlags & 0x3L) != 0) {
            ThreeDotLoadingView.setLoading(this.loadingView, IsLoading);
            this.loadingFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(IsLoading));
        }
    }

    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
