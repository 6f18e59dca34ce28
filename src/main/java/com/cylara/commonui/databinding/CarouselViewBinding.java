/*
 * Binds a carousel layout, made of a RelativeLayout container and a CarouselRecyclerView, to its
 * variables through the ViewDataBinding dirty-flag cycle. Each bound setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and runs only the binding adapters whose masks match. The view model and its
 * featured-item LiveData are observed through local field slots 1 and 0, so a change in either
 * sets a bit through onFieldChange and rebinds the hero image. Many setters accept a value but
 * bind nothing.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;

import java.util.List;

public class CarouselViewBinding extends CarouselViewBindingBase {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds only the views
     * tagged in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x2000. Bits: 0x1 is the LiveData, 0x2 viewModel, 0x4 pageData, 0x8 showIndicators, 0x10
     * currentPosition, 0x80 itemsAdapter and 0x2000 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CarouselViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array: index 0 is the container and index 1 the
        // recycler view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarouselViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the local field count: slot 0 holds the featured-item LiveData
        // and slot 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every adapter.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the LiveData in slot 0 reports a change. Only a
     * whole-object change (BR._all) sets bit 0x1, and returning true tells the framework a rebind
     * is needed.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot: slot 0 is the LiveData registered in executeBindings and slot
        // 1 is the view model registered by setViewModel. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPageData(@Nullable List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> PageData) {
        this.pageData = PageData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setShowIndicators(boolean showIndicators) {
        this.showIndicators = showIndicators;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showIndicators);
        super.requestRebind();
    }

    @Override
    public void setCurrentPosition(int inCurrentPosition) {
        this.currentPosition = inCurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.currentPosition);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
        // Registers the view model in slot 1 before storing it. Later property changes on it then
        // come back through onViewModelChanged, and any earlier registration in that slot is
        // replaced.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemsAdapter(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> ItemsAdapter) {
        // Bit 0x80 is also inside mask 0x2087, so a new adapter re-runs the hero-image adapter
        // with it.
        this.itemsAdapter = ItemsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemsAdapter);
        super.requestRebind();
    }

    public void setSeriesData(@Nullable com.cylara.data.model.api.bff.Section SeriesData) {
        // not used, ignore
    }

    public void setSlideAdapter(@Nullable com.cylara.commonui.adapters.AdapterItem<com.cylara.data.model.api.bff.SlideItem> SlideAdapter) {
        // not used, ignore
    }

    public void setSlideItems(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SlideItem> SlideItems) {
        // not used, ignore
    }

    @Override
    public void setOnPageChangeCallback(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback OnPageChangeCallback) {
        // not used, ignore
    }

    @Override
    public void setIndicatorAlignment(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment IndicatorAlignment) {
        // not used, ignore
    }

    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem SlideItem) {
        // not used, ignore
    }

    public void setPagingState(@Nullable com.cylara.commonui.carousel.PreviewCoordinator PagingState) {
        // not used, ignore
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so setters called while binding set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so every adapter in this pass sees the same values.
        java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> pageData = this.pageData;
        boolean showIndicators = this.showIndicators;
        int currentPosition = this.currentPosition;
        com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel = this.viewModel;
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> itemsAdapter = this.itemsAdapter;
        androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.Section> liveSectionData = null;
        com.cylara.commonui.carousel.PreviewCoordinator sectionsListener = null;
        com.cylara.data.model.api.bff.Section viewModelSectionData = null;

        // Mask 0x2087 = 0x2000|0x80|0x4|0x2|0x1, so this runs after a change to the view model,
        // its LiveData, pageData or itemsAdapter, or after invalidateAll. For example, setPageData
        // alone leaves 0x4, and 0x4 & 0x2087 is nonzero, so the view model is re-read.
        if ((dirtyFlags & 0x2087L) != 0) {
            if (viewModel != null) {
                sectionsListener = viewModel.getSectionsListener();
            }
            if (viewModel != null) {
                liveSectionData = viewModel.getFeaturedItem();
            }
            // Runs even when liveSectionData is null, so slot 0 always follows the current view
            // model's LiveData. With no view model, slot 0 is set to null and the section stays
            // null.
            updateLiveDataRegistration(0, liveSectionData);

            if (liveSectionData != null) {
                viewModelSectionData = liveSectionData.getValue();
            }
        }
        // Mask 0x2010 covers a currentPosition change or a full invalidation.
        if ((dirtyFlags & 0x2010L) != 0) {
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter.bindCarouselPosition(this.recyclerView, currentPosition);
        }
        // Mask 0x2008 covers showIndicators, which is passed as the animate argument.
        if ((dirtyFlags & 0x2008L) != 0) {
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter.bindCarouselShouldAnimate(this.recyclerView, showIndicators);
        }
        if ((dirtyFlags & 0x2087L) != 0) {
            // The fourth argument is always null. The section is null when there is no view model,
            // no LiveData or no value in it.
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselHeroImageBindingAdapter.bindSlideShowSectionHeroImage(this.recyclerView, viewModelSectionData, itemsAdapter, null, pageData, sectionsListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving the single 0x2000 bit
                // that every mask in executeBindings includes.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
         if (BR.pageData == variableId) {
            setPageData((java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData>) variable);
        }
        else if (BR.showIndicators == variableId) {
            setShowIndicators((boolean) variable);
        }
        else if (BR.currentPosition == variableId) {
            setCurrentPosition((int) variable);
        }
       else if (BR.pagingState == variableId) {
            setPagingState((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (BR.seriesData == variableId) {
            setSeriesData((com.cylara.data.model.api.bff.Section) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
        }
        else if (BR.itemsAdapter == variableId) {
            setItemsAdapter((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item>) variable);
        }
        else if (BR.slideAdapter == variableId) {
            setSlideAdapter((com.cylara.commonui.adapters.AdapterItem<com.cylara.data.model.api.bff.SlideItem>) variable);
        }
        else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (BR.slideItems == variableId) {
            setSlideItems((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SlideItem>) variable);
        }
        else if (BR.onPageChangeCallback == variableId) {
            setOnPageChangeCallback((com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and those below only store the field. They set no dirty bit, notify nothing and
     * request no rebind, and executeBindings reads none of these fields.
     */
    public void setCarouselPages(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> CarouselPages) {
        this.carouselPages = CarouselPages;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.showLoading = ShowLoading;
    }

    public void setBffViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel BffViewModel) {
        this.bffViewModel = BffViewModel;
    }

    public void setPageChangeCallback(@androidx.annotation.Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback PageChangeCallback) {
        this.pageChangeCallback = PageChangeCallback;
    }

    public void setPosition(int Position) {
        this.position = Position;
    }

    public void setCurrentPage(int CurrentPage) {
        this.currentPage = CurrentPage;
    }

    public void setItems(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> Items) {
        this.items = Items;
    }

    public void setScrollEnabled(boolean ScrollEnabled) {
        this.scrollEnabled = ScrollEnabled;
    }

    public void setPages(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> Pages) {
        this.pages = Pages;
    }

    public void setAutoScroll(boolean AutoScroll) {
        this.autoScroll = AutoScroll;
    }
}
