/*
 * Binds the provider-selection screen to a ProvidersViewModel, switching a three-dot loading view
 * against the subtitle, provider list and retry button as the view model's isLoading LiveData
 * changes. It observes two local fields: slot 1 is the view model and slot 0 the isLoading
 * LiveData, which is re-registered in each binding pass so it follows whichever view model is
 * current. A change in either slot sets a dirty bit, and executeBindings recomputes both
 * visibilities from one read of isLoading.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class ProvidersBinding extends ProvidersBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(CommonUiViewIds.titleSelectProvider, 5);
        // These ids put two text views at bindings[6] and bindings[5]; the other views are found
        // at indices 1 to 4.
        viewIdMap.put(CommonUiViewIds.subtitle, 6);
    }

    /**
     * Bit 0x1 is isLoading, 0x2 viewModel and 0x4 full invalidate.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProvidersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ProvidersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the slots used by updateLiveDataRegistration and
        // updateRegistration.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (ThreeDotLoadingView) bindings[2]
                , (NBCRecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (Button) bindings[4]
        );
        this.subtitleView.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providersList.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProvidersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProvidersViewModel ViewModel) {
        // Moves the observation in slot 1 to the new view model, dropping the old one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers must match those passed to updateLiveDataRegistration and
                // updateRegistration, or these casts fail.
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onViewModelChanged((ProvidersViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ProvidersViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPosition = 0;
        ProvidersViewModel viewModel = this.viewModel;
        int viewModelVisible = 0;
        LiveData<Boolean> viewModelIsLoading = null;

        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading;
            }
            // Runs on every pass, so a new or null view model moves or drops the LiveData
            // observer; a null isLoading leaves nothing observed.
            updateLiveDataRegistration(0, viewModelIsLoading);

            Boolean viewModelIsLoadingGetValue = null;
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }

            // safeUnbox turns a missing value into false. Example: when getValue() is null the
            // screen is treated as not loading, so the loading view gets
            // booleanToVisibility(false) and the other three get booleanToVisibility(true).
            viewModelVisible = BooleanConversionAdapters.booleanToVisibility(safeUnbox(viewModelIsLoadingGetValue));
            // viewModelPosition holds the visibility for the subtitle, list and retry button,
            // taken from the negated flag.
            viewModelPosition = BooleanConversionAdapters.booleanToVisibility(!safeUnbox(viewModelIsLoadingGetValue));
        }
        if ((dirtyFlags & 7) != 0) {

            // the loading view follows isLoading, the other views its negation
            this.subtitleView.setVisibility(viewModelPosition);
            this.loadingView.setVisibility(viewModelVisible);
            this.providersList.setVisibility(viewModelPosition);
            this.retryButton.setVisibility(viewModelPosition);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidate sets 0x4, so setLoading(true) is applied once at first bind
            // rather than on each isLoading change; visibility alone shows or hides the view.
            ThreeDotLoadingView.setLoading(this.loadingView, true);
        }
    }
}
