/*
 * Binds a layout whose root FrameLayout and inner LinearLayout react to an ErrorViewModel. The
 * root's visibility follows the model's loading flag, a highlighted flag colours the inner layout,
 * and a retry button pushes clicks into the model's subject. Setters store a value, set a dirty
 * bit under the object lock, notify the property and request a rebind. executeBindings then takes
 * and clears the bits and updates only the views those bits affect. The model and its isLoading
 * flag are observed in local slots 1 and 0, so their changes come back through onFieldChange as
 * bits 0x2 and 0x1.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.error.ErrorViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class RetryViewBindingImpl extends BaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id-mapped views, mapBindings returns only the
        // tagged bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public RetryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array: index 0 holds the FrameLayout and
        // index 1 holds the LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RetryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two observed slots: isLoading in slot 0 and the view model in
        // slot 1.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask that executeBindings tests (0x37, 0x28, 0x23,
                // 0x22), so this one value rebinds every view.
                mDirtyFlags = 0x20L;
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
        // Ids other than these four return false, telling the caller this layout has no such
        // variable. The int and boolean casts unbox, so a null value throws NullPointerException.
        if (389 == variableId) {
            setPosition((int) variable);
        }
        else if (361 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (356 == variableId) {
            setLoading((boolean) variable);
        }
        else if (35 == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(389);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    public void setLoading(boolean Loading) {
        // The loading value is kept in focused, and executeBindings reads it back as loading; bit
        // 0x10 reaches only the focus-visibility call.
        this.focused = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorViewModel ViewModel) {
        // Moves the slot-1 observer to the new model, or drops it when null, so the model's later
        // changes arrive as onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the framework the change needs a rebind; the slot numbers
                // are those passed to updateRegistration.
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStateModelChanged((ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports each change with field id 0; any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateModelChanged(ErrorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, field id 0, marks the model dirty; notifications for
            // single properties return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        boolean highlighted = this.highlighted;
        boolean loading = this.focused;
        ObservableBoolean viewModelLoading = null;
        ErrorViewModel viewModel = this.viewModel;
        int mboundView1BackgroundColor = 0;
        boolean viewModelLoadingGet;

        if ((dirtyFlags & 0x37L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading;
            }
            // Re-registering on every pass moves the slot-0 observer to the current model's flag,
            // or clears it when the model is null.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            else {
                // When the model or its flag is null, loading counts as false.
                viewModelLoadingGet = false;
            }
        }
        else {
            viewModelLoadingGet = false;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // highlighted rows get the dark primary background, others stay transparent
            mboundView1BackgroundColor = highlighted
                    ? getColorFromResource(this.mboundView1, R.color.colorPrimaryDark)
                    : getColorFromResource(this.mboundView1, android.R.color.transparent);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Runs only when the flag, the model or a full rebind (0x23) is dirty.
            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // the retry button asks the current error to retry the page
            View retryButton = this.mboundView1.findViewById(R.id.retry_button);
            if (retryButton != null) {
                retryButton.setOnClickListener(viewModel == null ? null : v -> viewModel.getSubject().onNext(v));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This block uses the same 0x28 mask as the colour calculation, so the initial 0 never
            // reaches the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1BackgroundColor));
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Mask 0x37 covers all four inputs: the loading flag, the model, position and the
            // loading value, so a change in any of them reruns this call.
            VisibilityBindingAdapters.setVisibilityWithFocusId(this.mboundView1, viewModelLoadingGet, R.id.retry_button, position, loading);
        }
    }
    // dirty flag bits: 0x1 viewModel.isLoading, 0x2 viewModel, 0x4 position,
    // 0x8 highlighted, 0x10 loading, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
