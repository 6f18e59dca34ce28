/*
 * Binds an error screen to a ShowDetailsScreenViewModel. The view model's error LiveData is
 * observed, and its current ErrorViewModel is passed to the included error-data view. A string
 * resource is pushed once into the back-to-start include held as toolbarBinding. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and refreshes only the parts they mark. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both includes so they stay in step with this
 * binding.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class BffErrorBinding extends BrowseContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Index 0 is the root BrowseFrameLayout, which holds the
        // error-data include at slot 3. Index 1 is the FrameLayout that holds the back-to-start
        // include at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bff_error_data_view"},
            new int[] {3},
            new int[] {R.layout.bff_error_data_view});
        sIncludes.setIncludes(1, 
            new String[] {"view_back_to_start"},
            new int[] {2},
            new int[] {R.layout.view_back_to_start});
        // No views are looked up by id alone, so mapBindings only fills the tagged views and the
        // includes.
        sViewsWithIds = null;
    }
    @Nullable
    private final BaseBinding mboundView2;

    public BffErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-entry array that the
        // private constructor unpacks by index, so that order must match the sIncludes indices
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BffErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observation slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageTextBinding) bindings[2]
            , (BrowseFrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.browseLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView2 = (BaseBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Starts the first pass with bit 0x40 set, so executeBindings runs both the string push
        // and the error read on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full pass. It lies within the 0x4b mask, so invalidation also
                // re-reads the error LiveData, and it is the only bit that triggers the string
                // push to toolbarBinding.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty bits, so each is invalidated separately.
        toolbarBinding.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding or either include has dirty bits not yet consumed.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which leaves the binding untouched. A known id given a
        // value of the wrong type throws ClassCastException at the cast.
        if (376 == variableId) {
            setRetryFocusListener((View.OnFocusChangeListener) variable);
        }
        else if (379 == variableId) {
            setBackFocusListener((View.OnFocusChangeListener) variable);
        }
        else if (75 == variableId) {
            setViewModel((ShowDetailsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryFocusListener(@Nullable View.OnFocusChangeListener value) {
    }
    public void setBackFocusListener(@Nullable View.OnFocusChangeListener value) {
    }
    public void setViewModel(@Nullable ShowDetailsScreenViewModel ViewModel) {
        // Slot 1 now watches the new view model in place of the old one, so a field-id-0 change
        // from it sets bit 0x2 through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes share the owner this binding uses for the LiveData observed in
        // slot 0.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShowDetailsScreenViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelBackToStart((ImageTextBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEpisode((ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableLiveData<ErrorViewModel> ViewModelData, int fieldId) {
        // Only field id 0 marks this slot dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShowDetailsScreenViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackToStart(ImageTextBinding ViewModelBackToStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisode(ErrorViewModel ViewModelEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        BaseViewModel viewModel = this.viewModel;
        ErrorViewModel viewModelEpisode = null;
        // 0x4b is 0x40 | 0x8 | 0x2 | 0x1, so a full pass, an ErrorViewModel change, a new view
        // model or a LiveData change each re-read the error value, while bit 0x4 alone does not.
        // Example: with only 0x1 set, 0x1 & 0x4b = 0x1, so the section runs.
        long viewModelDirtyFlags = dirtyFlags & 0x4bL;

        if (viewModelDirtyFlags != 0) {
                LiveData<ErrorViewModel> viewModelData;
                if (viewModel != null) {
                    viewModelData = viewModel.getErrorLiveData();
                }
                else {
                    viewModelData = null;
                }
                // Re-registering slot 0 moves observation to the current view model's LiveData. A
                // null view model passes null here, so nothing stays observed.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // getValue can return null before the LiveData is first set, and the include
                    // then receives null.
                    viewModelEpisode = viewModelData.getValue();
                }
                // Slot 3 watches the ErrorViewModel itself, so its own changes set 0x8 and re-run
                // this section.
                updateRegistration(3, viewModelEpisode);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarBinding.setImageUrl(this.getRoot().getResources().getString(R.string.back_to_start_return_start));
        }
        if (viewModelDirtyFlags != 0) {
            this.mboundView2.setViewModel(viewModelEpisode);
        }
        // The includes execute after their variables are set, so they bind the new values in this
        // same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(mboundView2);
    }
    // bit set of the bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
