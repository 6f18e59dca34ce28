/*
 * Binds a providers screen to a ProvidersViewModel and its isLoading LiveData. The view model is
 * observed as field 1 through setViewModel. The LiveData is registered as field 0 during each
 * executeBindings pass, so both swapping the view model and a new loading value dirty the binding.
 * Each pass turns the loading value into visibility: the loading view gets it, and the subtitle,
 * list and retry button get its inverse. A full invalidation also calls setLoading with true on
 * the loading view.
 */
package com.cylara.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class ProvidersLayoutBindingImpl extends ProvidersBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are mapped by id; mapBindings fills seven slots, with the root at 0.
        viewIds.put(com.cylara.commonui.CommonUiViewIds.titleSelectProvider, 5);
        viewIds.put(com.cylara.commonui.CommonUiViewIds.subtitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProvidersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ProvidersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 covers both observed fields: the isLoading LiveData at 0 and the view model at 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[2]
            , (com.cylara.commonui.widgets.NBCRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.subtitleView.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providersList.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel) {
        // Uses slot 1, because slot 0 is reserved for the isLoading LiveData registered in
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData; its changes set bit 0x1, so the next pass rereads
                // getValue.
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.commonui.viewmodel.ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.viewmodel.ProvidersViewModel object, int fieldId) {
        if (fieldId == BR.all) {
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean notLoading = false;
        com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel = viewModel;
        java.lang.Boolean viewModelIsLoadingValue = null;
        boolean isLoading = false;

        // Mask 0x7 covers the LiveData, the view model and invalidateAll, so any of them causes
        // the loading state to be reread.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = ViewModel.isLoading;
            }
            // Registering on every pass, even with null, keeps observation on whichever LiveData
            // the current view model exposes. After a view model swap, this drops the old
            // LiveData.
            updateLiveDataRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingValue = viewModelIsLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            notLoading = !isLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The loading view receives isLoading while the other three views receive its inverse,
            // so they never get the same flag.
            this.subtitleView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(notLoading));
            this.loadingView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isLoading));
            this.providersList.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(notLoading));
            this.retryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(notLoading));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when the invalidateAll bit is set, not on each loading change.
            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
