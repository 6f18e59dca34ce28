/*
 * Routes clicks on the two buttons to the ProviderSelectionViewModel: the primary button calls
 * selectMvpdFirst and the secondary one calls selectNbcFirst. The listeners are attached in the
 * first rebind after construction, which invalidateAll triggers. Setting the view model only
 * stores it and marks bit 0x1, because onItemClick reads the model when the click arrives. A click
 * before any view model is set does nothing.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.login.viewmodel.ProviderSelectionViewModel;

/**
 * Binds the provider fork (fragment_fork_auth): the primary button signs in with a TV provider,
 * the secondary one with a profile.
 */
public class ForkBinding extends BaseForkBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ForkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped slots: the root LinearLayout and the four views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatButton) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets 0x2, the only bit executeBindings tests, so this first pass is what attaches both
        // listeners.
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
            // A null view model is accepted and makes later clicks no-ops; any other id returns
            // false.
            setViewModel((ProviderSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProviderSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The pass this schedules changes no view, since executeBindings tests only bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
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
            mDirtyFlags = 0;
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x2 is 0, so the block is
        // skipped; the listeners attached at construction stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reading the field at click time means the view model set most recently is used even if
        // no rebind has run.
        ProviderSelectionViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Source 1 is the primary button's listener and 2 the secondary's; any other id falls
        // through and does nothing.
        switch (sourceId) {
            case 1:
                viewModel.selectMvpdFirst();
                break;
            case 2:
                viewModel.selectNbcFirst();
                break;
        }
    }
}
