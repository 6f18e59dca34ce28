/*
 * Binds an authentication toolbar layout to an AuthViewModel. Setters and observable callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the affected views. The title text's
 * visibility follows an ObservableBoolean reached through the view model's toolbar state. A click
 * on the title goes through IndexedClickListener to onItemClick, which sends CLOSE to the view
 * model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;

public class AuthToolbarBinding2 extends com.cylara.commonui.databinding.AuthToolbarBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // 0x1: view model, 0x2: toolbar state flag, 0x4: initial binding
    private  long mDirtyFlags = -1L;

    public AuthToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, 0 for the toolbar and 1 for the title text, which matches
        // the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AuthToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback6 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Leaves only the initial-binding bit set, so the first executeBindings attaches the click
        // listener and computes the title visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x4 alone is enough, because executeBindings
                // tests it both on its own and inside mask 0x7, which recomputes everything.
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final AuthViewModel ViewModel) {
        // Registers the view model as observable slot 0 before storing it, so its property changes
        // reach onFieldChange and set bit 0x1; passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.authViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitleNavHistIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        // Only the catch-all field id marks the view model dirty. A notification for one specific
        // property returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleNavHistIsEmpty(androidx.databinding.ObservableBoolean ViewModelTitleNavHistIsEmpty, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = authViewModel;
        // Mask 0x7 covers all three bits, so a view model change, a flag change or the initial
        // pass each recompute the title visibility.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean titleNavHistIsEmptyGet = false;

        if (viewModelDirtyFlags != 0) {
            com.cylara.commonui.components.ui.authentication.helper.AuthToolbarState titleNavHist = null;
            androidx.databinding.ObservableBoolean titleNavHistIsEmpty = null;
            // A null view model or toolbar state leaves the flag null. That unregisters slot 1,
            // and the visibility is then bound from false.
            if (viewModel != null) {
                titleNavHist = viewModel.getToolbarState();
            }
            if (titleNavHist != null) {
                titleNavHistIsEmpty = titleNavHist.isHistoryEmpty();
            }
            // Slot 1 tracks the toolbar state flag so its later changes mark bit 0x2.
            updateRegistration(1, titleNavHistIsEmpty);
            if (titleNavHistIsEmpty != null) {
                titleNavHistIsEmptyGet = titleNavHistIsEmpty.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback6);
        }
        if (viewModelDirtyFlags != 0) {
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleNavHistIsEmptyGet));
        }
    }

    /**
     * Only one listener exists, so the id is ignored. With no view model the click is dropped;
     * otherwise CLOSE goes to handleAction.
     */
    @Override public final void onItemClick(int id, android.view.View view) {
        // localize variables for thread safety
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel = this.authViewModel;
        boolean authViewModelJavaLangObjectNull = false;

        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {
            authViewModel.handleAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.CLOSE);
        }
    }

    /**
     * Only stores the reference: no registration, dirty bit or rebind follows, so the title is not
     * rebound from this call, though onItemClick uses the new value on the next click.
     */
    public void setAuthViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel AuthViewModel) {
        this.authViewModel = AuthViewModel;
    }
}
