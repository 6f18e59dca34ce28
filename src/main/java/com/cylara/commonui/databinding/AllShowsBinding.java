/*
 * Binds a ShowsViewModel to a shows screen. The screen holds category, brand and show lists in
 * three RecyclerViews, a loading indicator, title and subtitle visibility, a gradient background
 * and an included error layout. Each observable the view model exposes is registered in a numbered
 * slot. A change in slot n arrives through onFieldChange, sets that slot's bit in mDirtyFlags and
 * schedules a rebind. executeBindings then snapshots and clears the flags, re-reads only the
 * members whose bits are set, and pushes the values into the views through the static helpers of
 * ShowsBinding and the other adapters. setViewModel and invalidateAll set bits that every block
 * tests, so either one forces a full refresh.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.util.binding.ViewBindingAdapters;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.allshows.binding.ShowsBinding;
import com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

public class AllShowsBinding extends ShowsBinding2 {

    /**
     * Describes the single include: the view at bindings index 7 hosts bff_error_data_view, and
     * that layout's binding is stored at index 9 of the 14-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(7, new String[]{"bff_error_data_view"}, new int[]{9}, new int[]{LayoutIds.bff_error_data_view});
        // Views that have an id but no binding expression; mapBindings stores each one at the
        // index given here (10 to 13), so the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.R.id.layout_nested_coordinator, 10);
        sViewsWithIds.put(CommonUiViewIds.app_bar, 11);
        sViewsWithIds.put(CommonUiViewIds.toolbar_layout, 12);
        sViewsWithIds.put(com.cylara.commonui.R.id.filter_container, 13);
    }

    // views
    @NonNull
    private final FitSystemWindowFrameLayout fitSystemWindowLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Binding of the included error layout. It receives the error view model, its root visibility
     * follows hasError, and it shares this binding's lifecycle owner and pending-binding state.
     */
    @Nullable
    private final ToggleBaseBinding errorDataBinding;
    // Invalidate flag manager
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-element array with the views, found by
     * layout tag or by the ids in sViewsWithIds, plus the included binding. The private
     * constructor then unpacks that array.
     */
    public AllShowsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Registers the model in slot 9 so its property notifications reach onChangeViewModel. It also
     * sets 0x200, which every block of executeBindings tests, so all values are re-read from the
     * new model. With null, the old listener is dropped and the views get the default locals (null
     * lists, false flags, 0 colors).
     */
    public void setViewModel(@Nullable final ShowsViewModel viewModel) {
        updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock. A change flagged from another callback
        // while the views are being written then lands in a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Locals filled in the read phase. Any block that is not reached leaves null, false or 0,
        // and those defaults are what the views receive when the view model is null.
        BrandTileItem viewModelSelectedBrand = null;
        int androidxDatabindingViewDataBindingSafeUnboxSeriesSubscription = 0;
        ObservableField<String> viewModelSelectedCategory = null;
        ObservableArrayList<BrandTileItem> viewModelBrandTiles = null;
        Boolean viewModelIsEmptyGetValue = null;
        ItemEventRelay<BrandTileItem> viewModelBrandSelectionSubject = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGet = false;
        ObservableArrayList<String> viewModelCategories = null;
        boolean viewModelBrandTilesIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBrandTilesIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetViewVISIBLEViewGONE = 0;
        ItemEventRelay<String> viewModelCategorySelectionSubject = null;
        ItemEventRelay<SeriesItem> viewModelItemClickSubject = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoSubscription1 = 0;
        ErrorViewModel viewModelGetErrorLiveData1 = null;
        ObservableArrayList<Item> viewModelItems = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        String viewModelSelectedCategoryGet = null;
        ShowsViewModel viewModel = this.viewModel;
        LiveData<ErrorViewModel> viewModelGetErrorLiveData = null;
        ObservableBoolean viewModelHasError = null;
        ObservableBoolean viewModelIsLoading = null;
        LiveData<BrandTileItem> viewModelSelectedBrand1 = null;
        LiveData<Boolean> viewModelIsEmpty = null;
        // Read phase. 0x3fff covers every bit from 0x1 to 0x2000. Each block below re-reads one
        // source when its own bit, 0x200 or 0x2000 is set, and re-registers it so the listener
        // follows whatever instance the model now holds.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x2204 is brand tiles (0x4), view model and full invalidation. When brandTiles is
            // null, isEmpty stays false, so the negated value is true and the title is shown. An
            // empty list gives false and hides it.
            if ((dirtyFlags & 0x2204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandSelectionSubject
                        viewModelBrandSelectionSubject = viewModel.brandSelectionSubject;
                        // read viewModel.brandTiles
                        viewModelBrandTiles = viewModel.brandTiles;
                    }
                    updateRegistration(2, viewModelBrandTiles);


                    if (viewModelBrandTiles != null) {
                        // read viewModel.brandTiles.isEmpty()
                        viewModelBrandTilesIsEmpty = viewModelBrandTiles.isEmpty();
                    }
                // read !(viewModel.brandTiles.isEmpty())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBrandTilesIsEmpty = !(viewModelBrandTilesIsEmpty);
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryLabels
                        viewModelCategories = viewModel.categoryLabels;
                        // read viewModel.categorySelectionSubject
                        viewModelCategorySelectionSubject = viewModel.categorySelectionSubject;
                    }
                    updateRegistration(0, viewModelCategories);


            }
            // The error LiveData is observed in slot 1 and its current value, an ErrorViewModel,
            // separately in slot 5. A new value and a property change on that value (0x20) both
            // rebind the included error layout.
            if ((dirtyFlags & 0x2222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorLiveData()
                        viewModelGetErrorLiveData = viewModel.getErrorLiveData();
                    }
                    // LiveData slots deliver changes only once a lifecycle owner has been set
                    // through setLifecycleOwner.
                    updateLiveDataRegistration(1, viewModelGetErrorLiveData);


                if (viewModelGetErrorLiveData != null) {
                    // read viewModel.getErrorLiveData().getValue()
                    viewModelGetErrorLiveData1 = viewModelGetErrorLiveData.getValue();
                }
                    updateRegistration(5, viewModelGetErrorLiveData1);


            }
            if ((dirtyFlags & 0x2208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.hasError;
                    }
                    updateRegistration(3, viewModelHasError);


                // A null hasError observable leaves the flag false, so the error layout is set to
                // GONE.
                if (viewModelHasError != null) {
                    // read viewModel.hasError.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGet = viewModelHasError.get();
                }
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGet ? 0x8000L : 0x4000L;
                // read viewModel.hasError.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickSubject
                        viewModelItemClickSubject = viewModel.itemClickSubject;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(10, viewModelItems);


            }
            if ((dirtyFlags & 0x2210L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateRegistration(4, viewModelIsLoading);


                // A null isLoading observable is treated as not loading.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x2240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCategory
                        viewModelSelectedCategory = viewModel.selectedCategory;
                    }
                    updateRegistration(6, viewModelSelectedCategory);


                if (viewModelSelectedCategory != null) {
                    // read viewModel.selectedCategory.get()
                    viewModelSelectedCategoryGet = viewModelSelectedCategory.get();
                }
            }
            if ((dirtyFlags & 0x2280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    updateLiveDataRegistration(7, viewModelIsEmpty);


                // isEmpty holds a Boolean that may be null when the LiveData has no value yet; it
                // is passed on unchanged.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
            }
            // 0x3a00 joins the series (0x800) and video (0x1000) subscription notifications with
            // the view model and full-invalidation bits. Both ensure calls run on every such pass.
            // With a null model they are skipped and both values stay 0.
            if (((dirtyFlags & 0x3a00L) != 0) && (viewModel != null)) {

                // read viewModel.ensureSeriesSubscription()
                androidxDatabindingViewDataBindingSafeUnboxSeriesSubscription = viewModel.ensureSeriesSubscription();

                // read viewModel.ensureVideoSubscription()
                androidxDatabindingViewDataBindingSafeUnboxVideoSubscription1 = viewModel.ensureVideoSubscription();
            }
            if ((dirtyFlags & 0x2300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedBrand
                        viewModelSelectedBrand1 = viewModel.selectedBrand;
                    }
                    updateLiveDataRegistration(8, viewModelSelectedBrand1);


                // selectedBrand may hold null, and that null is passed through to
                // setSelectedNetwork.
                if (viewModelSelectedBrand1 != null) {
                    // read viewModel.selectedBrand.getValue()
                    viewModelSelectedBrand = viewModelSelectedBrand1.getValue();
                }
            }
        }
        // Write phase. Each view is updated under the same mask that guarded its read, so a source
        // that has not changed leaves its views alone.
        if ((dirtyFlags & 0x2240L) != 0) {

            ShowsBinding.setSelectedCategory(this.recyclerView, viewModelSelectedCategoryGet);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            ShowsBinding.setCategoryItems(this.recyclerView, viewModelCategories, viewModelCategorySelectionSubject);
        }
        if ((dirtyFlags & 0x2210L) != 0) {

            ThreeDotLoadingView.setLoading(this.loadingView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet);
            // The content frame's visibility comes from the same loading flag as the dots,
            // converted through booleanToVisibility.
            this.contentFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet));
        }
        if ((dirtyFlags & 0x3a00L) != 0) {

            // The gradient helper takes the video value before the series value, the reverse of
            // the order they were read in.
            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.fitSystemWindowLayout, androidxDatabindingViewDataBindingSafeUnboxVideoSubscription1, androidxDatabindingViewDataBindingSafeUnboxSeriesSubscription);
        }
        if ((dirtyFlags & 0x2208L) != 0) {

            // The error root is VISIBLE only while hasError is true; it is GONE otherwise,
            // including when the observable is null.
            this.errorDataBinding.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2222L) != 0) {

            this.errorDataBinding.setViewModel(viewModelGetErrorLiveData1);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // titleView is visible while the brand-tile list is non-empty or null, as computed in
            // the read phase.
            ViewBindingAdapters.setVisible(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelBrandTilesIsEmpty);
            ShowsBinding.setNetworkItems(this.firstRecyclerView, viewModelBrandTiles, viewModelBrandSelectionSubject);
        }
        if ((dirtyFlags & 0x2300L) != 0) {

            // When the view model changes, this block runs after setNetworkItems in the same pass,
            // so the selection is applied to a list that already holds the current tiles.
            ShowsBinding.setSelectedNetwork(this.firstRecyclerView, viewModelSelectedBrand);
        }
        if ((dirtyFlags & 0x2600L) != 0) {

            ShowsBinding.setShowItems(this.secondRecyclerView, viewModelItems, viewModelItemClickSubject);
        }
        if ((dirtyFlags & 0x2280L) != 0) {

            ViewBindingAdapters.setVisible(this.subtitleView, viewModelIsEmptyGetValue);
        }
        // Runs the included layout's pending bindings after its view model was set above, so the
        // error view reflects the new value in this same pass.
        ViewDataBinding.executeBindingsOn(errorDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included error binding
        // still has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2000 is enough for a full rebind because every mask in
            // executeBindings includes that bit. The included binding is invalidated as well.
            mDirtyFlags = 0x2000L;
        }
        errorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered in, and fieldId is the property that
        // changed. A true return means a dirty bit was set and a rebind follows. The slot number,
        // not the handler's name, decides which bit is set, so a new registration needs matching
        // cases here and in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitles((ObservableArrayList<String>) object, fieldId);
            case 1:
                return onChangeStatus((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 2:
                return onChangeShows((ObservableArrayList<BrandTileItem>) object, fieldId);
            case 3:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCategory((ErrorViewModel) object, fieldId);
            case 6:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeFeatured((MutableLiveData<BrandTileItem>) object, fieldId);
            case 9:
                return onChangeViewModel((ShowsViewModel) object, fieldId);
            case 10:
                return onChangeItems((ObservableArrayList<Item>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout must observe LiveData with the same owner; without an owner, its
        // LiveData-bound values would not update.
        super.setLifecycleOwner(lifecycleOwner);
        errorDataBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // it was not applied.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ShowsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private AllShowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 0 is the root FitSystemWindowFrameLayout, 1 to 8 are views with binding
        // expressions (7 is the frame hosting the include), 9 is the included binding, and 10 to
        // 13 are the id-only views. The 11 is the number of observable slots, 0 to 10.
        super(bindingComponent, root, 11
                , (AppBarLayout) bindings[11]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[13]
                , (NestedCoordinatorLayout) bindings[10]
                , (ThreeDotLoadingView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (CollapsingToolbarLayout) bindings[12]
                , (FrameLayout) bindings[5]
        );
        // Clears the layout tags that mapBindings used to locate each view.
        this.recyclerView.setTag(null);
        this.loadingView.setTag(null);
        this.fitSystemWindowLayout = (FitSystemWindowFrameLayout) bindings[0];
        this.fitSystemWindowLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        this.errorDataBinding = (ToggleBaseBinding) bindings[9];
        // Registers the include as a child of this binding.
        setContainedBinding(this.errorDataBinding);
        this.titleView.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentFrame.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Runs last, once every field is assigned: sets 0x2000 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Each handler reacts only to BindingVariables._all, the whole-object or list change
     * notification, and sets the bit for its slot. Other property ids are ignored and return
     * false.
     */
    private boolean onChangeShows(ObservableArrayList<BrandTileItem> Shows, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(MutableLiveData<Boolean> Visible, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisible(ObservableBoolean ProgressVisible, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableArrayList<Item> Items, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitles(ObservableArrayList<String> Titles, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeatured(MutableLiveData<BrandTileItem> Featured, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(MutableLiveData<ErrorViewModel> Status, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategory(ErrorViewModel Category, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ShowsViewModel ViewModel, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (localFieldId == BindingVariables.seriesSubscription) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (localFieldId == BindingVariables.videoSubscription) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
