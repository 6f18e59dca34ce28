/*
 * Binds a BrandViewModel to a browse screen: category titles in a row list, network tiles in a
 * poster list, tray items in a rows grid, plus a loading view, content frame, gradient frame,
 * empty text and an included error view. setViewModel registers the model under local field 11 and
 * sets bit 0x800; each observable inside it is registered under its own field id, 0 to 12, and its
 * change handler sets bit 1 shifted by that id. executeBindings takes and clears the flags,
 * rereads and re-registers only the groups whose mask matches, then pushes those values into the
 * views. Bits 0x800 (model) and 0x2000 (invalidateAll) sit in every group mask, so either forces a
 * full rebind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.util.binding.ViewBindingAdapters;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.nbctvapp.shows.bindings.ShowsBindingAdapters;
import com.cylara.nbctvapp.brand.BrandViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworkShowsBinding extends BrowseRowsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots; slot 1 holds the included error layout, whose binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[] {"bff_error_data_view"},
                new int[] {9},
                new int[] {R.layout.bff_error_data_view});
        // Slots 10, 11 and 12 are located by view id and handed to the parent; no value is bound
        // to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_selected, 10);
        sViewsWithIds.put(R.id.network_selected_text, 11);
        sViewsWithIds.put(R.id.show_list_holder, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final BaseBinding error;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills the thirteen slots that the private
     * constructor casts to their view types.
     */
    public NetworkShowsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NetworkShowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 matches the local field ids 0 to 12 that onFieldChange dispatches.
        super(bindingComponent, root, 13
            , (androidx.leanback.widget.HorizontalGridView) bindings[4]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[7]
            , (androidx.leanback.widget.HorizontalGridView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.leanback.widget.VerticalGridView) bindings[5]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[12]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.rowList.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The error view comes from an included layout, so it is registered as a contained binding
        // rather than having its tag cleared.
        this.error = (BaseBinding) bindings[9];
        setContainedBinding(this.error);
        this.posterList.setTag(null);
        this.subtitleText.setTag(null);
        this.rowsGrid.setTag(null);
        this.posterFocusFrame.setTag(null);
        this.emptyText.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 alone passes the 0x3fff outer test and every inner group mask, so all
                // views are rebound.
                mDirtyFlags = 0x2000L;
        }
        // The included error binding is invalidated with this one, and its pending state also
        // counts in hasPendingBindings.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 75 is accepted; any other id returns false and leaves the binding unchanged.
        if (75 == variableId) {
            setViewModel((BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrandViewModel ViewModel) {
        // Registering under field 11 moves observation from any previous model to this one, or to
        // none for null, so later reports from it set 0x800 through onChangeViewModel.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed on to the included error binding.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type executeBindings registers under that field id, so the ids
        // here and in the updateRegistration calls must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitles((ObservableArrayList<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadStateLive((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowItems((ObservableArrayList<BrandTileItem>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBrowseSectionGradientStartLive((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBrowseSectionGradientEndLive((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadState((ErrorViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSecondaryFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPrimaryFlag((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedShow((ObservableField<BrandTileItem>) object, fieldId);
            case 11 :
                return onChangeViewModel((BrandViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelTrayItems((ObservableArrayList<Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitles(ObservableArrayList<String> ViewModelTitles, int fieldId) {
        // Every handler below follows one rule: only fieldId 0 sets its bit (1 shifted by the
        // local field id, here 0x1) and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStateLive(MutableLiveData<ErrorViewModel> ViewModelLoadStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowItems(ObservableArrayList<BrandTileItem> ViewModelShowItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrowseSectionGradientStartLive(MutableLiveData<Integer> ViewModelBrowseSectionGradientStartLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrowseSectionGradientEndLive(MutableLiveData<Integer> ViewModelBrowseSectionGradientEndLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(ErrorViewModel ViewModelLoadState, int fieldId) {
        // Field 6 observes the ErrorViewModel value itself, registered separately from its LiveData in
        // field 1. A change in either one sets a bit inside mask 0x2842.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryFlag(ObservableBoolean ViewModelSecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryFlag(ObservableBoolean ViewModelPrimaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedShow(ObservableField<BrandTileItem> ViewModelSelectedShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BrandViewModel ViewModel, int fieldId) {
        // Bit 0x800 is in every group mask, so a field-0 report from the model itself rereads and
        // re-registers all its observables.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrayItems(ObservableArrayList<Item> ViewModelTrayItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; changes reported during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null, false, 0) for groups that are not dirty or when the
        // model is null; a view is touched only when its own group mask matched.
        BrandViewModel viewModel = this.viewModel;
        ObservableArrayList<BrandTileItem> viewModelShowItems = null;
        ItemEventRelay<BrandTileItem> viewModelShowItemBinder = null;
        ObservableArrayList<String> viewModelTitles = null;
        ItemEventRelay<String> viewModelTitleBinder = null;
        ErrorViewModel viewModelLoadStateValue = null;
        ItemEventRelay<Item> viewModelTrayItemBinder = null;
        ObservableArrayList<Item> viewModelTrayItems = null;
        boolean viewModelTrayItemsNotEmpty = false;
        boolean viewModelLoadingGet = false;
        boolean viewModelSecondaryFlagGet = false;
        boolean viewModelPrimaryFlagGet = false;
        BrandTileItem viewModelSelectedShowGet = null;
        PreviewCoordinator viewModelPreviewCallback = null;
        int viewModelGradientEndValue = 0;
        String viewModelTitleTextGet = null;
        int viewModelGradientStartValue = 0;
        // 0x3fff covers all fourteen flag bits, so this block runs for any dirty flag.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2804L) != 0) {
                if (viewModel != null) {
                    viewModelShowItemBinder = viewModel.networkItemBinder;
                    viewModelShowItems = viewModel.networkItems;
                }
                // Re-registering under id 2 replaces the previously observed list, so a model that
                // hands out a new list instance is still tracked.
                updateRegistration(2, viewModelShowItems);
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (viewModel != null) {
                    viewModelTitles = viewModel.titles;
                    viewModelTitleBinder = viewModel.titleBinder;
                }
                updateRegistration(0, viewModelTitles);
            }
            // The LiveData is registered as field 1 and its current value as field 6; a null
            // model, null LiveData or unset value hands the error view null.
            if ((dirtyFlags & 0x2842L) != 0) {
                LiveData viewModelLoadStateLive = null;
                if (viewModel != null) {
                    viewModelLoadStateLive = viewModel.getErrorLiveData();
                }
                updateLiveDataRegistration(1, viewModelLoadStateLive);
                if (viewModelLoadStateLive != null) {
                    viewModelLoadStateValue = (ErrorViewModel) viewModelLoadStateLive.getValue();
                }
                updateRegistration(6, viewModelLoadStateValue);
            }
            // Tray items, their binder and the preview callback are read together under 0x3800,
            // which holds the tray list's own bit 0x1000 plus the model and invalidation bits.
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    viewModelTrayItemBinder = viewModel.trayItemBinder;
                    viewModelTrayItems = viewModel.trayItems;
                    viewModelPreviewCallback = viewModel.getPreviewCallback();
                }
                updateRegistration(12, viewModelTrayItems);
                // a missing list counts as not empty
                viewModelTrayItemsNotEmpty = !(viewModelTrayItems != null ? viewModelTrayItems.isEmpty() : false);
            }
            // Example: loading turning true sets 0x8, which matches only mask 0x2808, so below
            // only the loading view and content frame are updated.
            if ((dirtyFlags & 0x2808L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x2830L) != 0) {
                LiveData viewModelGradientStartLive = null;
                LiveData viewModelGradientEndLive = null;
                if (viewModel != null) {
                    viewModelGradientStartLive = viewModel.browseSectionGradientStartLive;
                    viewModelGradientEndLive = viewModel.browseSectionGradientEndLive;
                }
                updateLiveDataRegistration(4, viewModelGradientStartLive);
                updateLiveDataRegistration(5, viewModelGradientEndLive);
                // A null LiveData or a null value gives null here, and safeUnbox turns that into
                // 0.
                Integer viewModelGradientStartLiveValue = viewModelGradientStartLive != null ? (Integer) viewModelGradientStartLive.getValue() : null;
                Integer viewModelGradientEndLiveValue = viewModelGradientEndLive != null ? (Integer) viewModelGradientEndLive.getValue() : null;
                viewModelGradientStartValue = safeUnbox(viewModelGradientStartLiveValue);
                viewModelGradientEndValue = safeUnbox(viewModelGradientEndLiveValue);
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(7, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                ObservableBoolean viewModelSecondaryFlag = null;
                if (viewModel != null) {
                    viewModelSecondaryFlag = viewModel.secondaryFlag;
                }
                updateRegistration(8, viewModelSecondaryFlag);
                if (viewModelSecondaryFlag != null) {
                    viewModelSecondaryFlagGet = viewModelSecondaryFlag.get();
                }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                ObservableBoolean viewModelPrimaryFlag = null;
                if (viewModel != null) {
                    viewModelPrimaryFlag = viewModel.getPrimaryFlag();
                }
                updateRegistration(9, viewModelPrimaryFlag);
                if (viewModelPrimaryFlag != null) {
                    viewModelPrimaryFlagGet = viewModelPrimaryFlag.get();
                }
            }
            // Bit 0x400 comes from the selectedNetwork field, registered as field 10.
            if ((dirtyFlags & 0x2c00L) != 0) {
                ObservableField<BrandTileItem> viewModelSelectedShow = null;
                if (viewModel != null) {
                    viewModelSelectedShow = viewModel.selectedNetwork;
                }
                updateRegistration(10, viewModelSelectedShow);
                if (viewModelSelectedShow != null) {
                    viewModelSelectedShowGet = viewModelSelectedShow.get();
                }
            }
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            ShowsBindingAdapters.setSelectedTitle(this.rowList, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            ShowsBindingAdapters.bindCategoryItems(this.rowList, viewModelTitles, viewModelTitleBinder);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            ThreeDotLoadingView.setLoading(this.loadingView, viewModelLoadingGet);
            // The content frame's visibility takes the same loading boolean as the loading view.
            this.contentFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x2842L) != 0) {
            // The error binding gets a new view model whenever the LiveData, its value, the model
            // or an invalidation changed.
            this.error.setViewModel(viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            // One primary flag sets the enabled state of both the poster list and the subtitle
            // text.
            ViewBindingAdapters.setEnabledState(this.posterList, viewModelPrimaryFlagGet);
            ViewBindingAdapters.setEnabledState(this.subtitleText, viewModelPrimaryFlagGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            ShowsBindingAdapters.bindSelectedNetwork(this.posterList, viewModelSelectedShowGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            ShowsBindingAdapters.bindNetworkItems(this.posterList, viewModelShowItems, viewModelShowItemBinder);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Example: an emptied tray list sets 0x1000; the rows grid is set to enabled false and
            // rebound with the empty list.
            ViewBindingAdapters.setEnabledState(this.rowsGrid, viewModelTrayItemsNotEmpty);
            ShowsBindingAdapters.bindAllShowsItems(this.rowsGrid, viewModelTrayItems, viewModelTrayItemBinder, viewModelPreviewCallback);
        }
        if ((dirtyFlags & 0x2830L) != 0) {
            // Colors are passed end first, then start; a missing gradient value arrives as 0.
            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.posterFocusFrame, viewModelGradientEndValue, viewModelGradientStartValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // The secondary flag drives only the empty text's enabled state.
            ViewBindingAdapters.setEnabledState(this.emptyText, viewModelSecondaryFlagGet);
        }
        // The included error view runs its own pending bindings after setViewModel has handed it
        // the new state.
        executeBindingsOn(error);
    }
}
