/*
 * Binds a collapsing app bar layout whose content frame includes a featured carousel layout. It
 * forwards paging state, the item adapter, indicator settings, and the view model's featured item
 * and sections listener into that included binding, loadingContent. Setters store a value, OR a
 * bit into mDirtyFlags under the lock and request a rebind, while observable sources registered in
 * slots 0 to 4 set bits through onFieldChange. executeBindings then snapshots and clears the
 * flags, recomputes only the values whose bits are set, and pushes them to loadingContent and to
 * the app bar's visibility. Last, it runs the included binding's own pending work.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;

public class CollapsingCarouselBinding extends CarouselBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all: slot 1, the content frame, includes the featured carousel
        // layout, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_featured_carousel"},
            new int[] {2},
            new int[] {R.layout.view_featured_carousel});
        sViewsWithIds = new android.util.SparseIntArray();
        // The collapsing toolbar has an id but no expressions, so it is mapped by id to slot 3.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
    }
    // dirty bits: 0x1 sectionState, 0x2 featuredCarousel, 0x4 featured item, 0x8 viewModel, 0x10 loading,
    // 0x20 pageData, 0x40 showIndicator, 0x80 pageIndex, 0x100 itemAdapter, 0x200 indicatorAlignment,
    // 0x400 pageChangeCallback, 0x800 all
    private long mDirtyFlags = -1L;

    public CollapsingCarouselBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in slot order, which the private constructor casts into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollapsingCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots and matches local field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.cylara.commonui.databinding.CarouselBinding3) bindings[2]
            );
        // The tags used to locate these views are cleared once the views are mapped.
        this.appBarLayout.setTag(null);
        this.contentFrame.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the all bit, and every mask in executeBindings includes it, so a full
                // invalidation refreshes every view and forwards every value.
                mDirtyFlags = 0x800L;
        }
        // The included carousel binding keeps its own flags, so it has to be invalidated
        // separately.
        loadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings here
        // finishes by running it.
        if (loadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a generic caller can tell that the variable doesn't belong
        // to this layout.
        boolean variableSet = true;
        if (BR.pageData == variableId) {
            setPageData((java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData>) variable);
        }
        else if (BR.showIndicator == variableId) {
            // Because of unboxing, showIndicator and pageIndex must be passed as non-null Boolean
            // and Integer values.
            setShowIndicator((boolean) variable);
        }
        else if (BR.sectionState == variableId) {
            setSectionState((com.cylara.commonui.components.ui.bffcomponent.state.SectionState) variable);
        }
        else if (BR.pageIndex == variableId) {
            setPageIndex((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
        }
        else if (BR.itemAdapter == variableId) {
            setItemAdapter((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item>) variable);
        }
        else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageData(@Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> pageData) {
        // Each setter follows the same order: store the field, set its dirty bit under the lock,
        // notify observers of this binding, then request a rebind that runs executeBindings later.
        this.pageData = pageData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }
    @Override
    public void setShowIndicator(boolean ShowIndicator) {
        this.showIndicator = ShowIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showIndicator);
        super.requestRebind();
    }
    // not used by this layout's bindings
    public void setSectionState(@Nullable com.cylara.commonui.components.ui.bffcomponent.state.SectionState SectionState) {
    }
    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pageIndex);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
        // Registering in slot 3 moves the change listener from the previous view model to this
        // one, so a later whole-object change on the view model sets 0x8 again through
        // onViewModelChanged.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemAdapter(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> ItemAdapter) {
        this.itemAdapter = ItemAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.itemAdapter);
        super.requestRebind();
    }
    @Override
    public void setIndicatorAlignment(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment IndicatorAlignment) {
        this.indicatorAlignment = IndicatorAlignment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.indicatorAlignment);
        super.requestRebind();
    }
    @Override
    public void setPageChangeCallback(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback PageChangeCallback) {
        this.pageChangeCallback = PageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        loadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration:
        // slot 2 is the featured item LiveData and slot 4 is the loading flag.
        switch (localFieldId) {
            case 0 :
                return onSectionStateChanged((com.cylara.commonui.components.ui.bffcomponent.state.SectionState) object, fieldId);
            case 1 :
                return onFeaturedCarouselChanged((com.cylara.commonui.databinding.CarouselBinding3) object, fieldId);
            case 2 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section>) object, fieldId);
            case 3 :
                return onViewModelChanged((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSectionStateChanged(com.cylara.commonui.components.ui.bffcomponent.state.SectionState SectionState, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; any other field id returns false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeaturedCarouselChanged(com.cylara.commonui.databinding.CarouselBinding3 FeaturedCarousel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // A change to the ObservableBoolean arrives as a BR._all notification, so a change in
        // loading lands here and sets 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter that runs during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> pageData = this.pageData;
        com.cylara.data.model.api.bff.Section liveDataValue = null;
        boolean getLoading = false;
        boolean showIndicator = this.showIndicator;
        int pageIndex = this.pageIndex;
        com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel = this.viewModel;
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> itemAdapter = this.itemAdapter;
        androidx.databinding.ObservableBoolean loading = null;
        com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment indicatorAlignment = this.indicatorAlignment;
        com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback pageChangeCallback = this.pageChangeCallback;
        com.cylara.commonui.carousel.PreviewCoordinator viewModelSectionsListener = null;
        androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.Section> liveData = null;

        // 0x81c covers all, viewModel, featured item and loading, which are the three groups below
        // that read from the view model.
        if ((dirtyFlags & 0x81cL) != 0) {

            // The sections listener depends only on the view model itself (0x808).
            if ((dirtyFlags & 0x808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionsListener
                        viewModelSectionsListener = viewModel.getSectionsListener();
                    }
            }
            if ((dirtyFlags & 0x80cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFeaturedItem()
                        liveData = viewModel.getFeaturedItem();
                    }
                    // Registering the LiveData in slot 2 means a new featured item value sets 0x4
                    // and re-reads just getValue; passing null removes the previous registration.
                    updateLiveDataRegistration(2, liveData);


                    if (liveData != null) {
                        // read viewModel.getFeaturedItem().getValue()
                        liveDataValue = liveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x818L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        loading = viewModel.getLoading();
                    }
                    // The loading flag is registered in slot 4 in the same way, so the app bar
                    // reacts to it without the view model being replaced.
                    updateRegistration(4, loading);


                    if (loading != null) {
                        // read viewModel.loading.get()
                        getLoading = loading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x818L) != 0) {

            // Example: loading changes to true, onLoadingChanged sets 0x10, 0x818 matches,
            // loading.get() is re-read and the app bar gets true; 0x80c doesn't match, so the
            // featured item is neither re-read nor re-sent.
            VisibilityBindingAdapters.setVisibleWithFadeIn(this.appBarLayout, getLoading);
        }
        // Each plain variable maps to one forwarding call guarded by its own bit plus 0x800, e.g.
        // 0x880 for pageIndex.
        if ((dirtyFlags & 0x880L) != 0) {

                loadingContent.setPageIndex(pageIndex);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                loadingContent.setPageChangeCallback(pageChangeCallback);
        }
        if ((dirtyFlags & 0x840L) != 0) {

                loadingContent.setShowIndicator(showIndicator);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                loadingContent.setIndicatorAlignment(indicatorAlignment);
        }
        if ((dirtyFlags & 0x820L) != 0) {

                loadingContent.setPageData(pageData);
        }
        if ((dirtyFlags & 0x900L) != 0) {

                loadingContent.setItemAdapter(itemAdapter);
        }
        // Sent when the view model or its featured item changes; a null view model or null
        // LiveData sends null.
        if ((dirtyFlags & 0x80cL) != 0) {

                loadingContent.setCarouselData(liveDataValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {

                loadingContent.setDecorationCallback(viewModelSectionsListener);
        }

        // Runs the included binding's pending bindings now, so the values just forwarded reach its
        // views in this same pass.
        executeBindingsOn(loadingContent);
    }

    public void setCarouselPages(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> CarouselPages) {
        this.carouselPages = CarouselPages;
    }

    public void setCurrentPage(int CurrentPage) {
        this.currentPage = CurrentPage;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.showLoading = ShowLoading;
    }

    public void setItems(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> Items) {
        this.items = Items;
    }

    public void setBffViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel BffViewModel) {
        this.bffViewModel = BffViewModel;
    }
}
