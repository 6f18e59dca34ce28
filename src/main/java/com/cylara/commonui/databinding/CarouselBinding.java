/*
 * Binds a carousel layout, made of a container and a recycler view, to pages, auto-scroll,
 * position, an item relay and a view model. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, and it calls only the adapters whose mask overlaps them. The view model is
 * observed as local field 1 and its featured-item LiveData as local field 0, so a change in either
 * sets a bit through onFieldChange. The featured item, the view model's preview coordinator, the
 * item relay and the pages all feed one hero-image adapter call.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideItem;

public class CarouselBinding extends CarouselViewBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CarouselBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the two tagged views into an array. The private
        // constructor casts them by index: 0 is the RelativeLayout container and 1 is the
        // CarouselRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. It covers the featured-item LiveData slot (0) and the
        // view model slot (1) that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (CarouselRecyclerView) bindings[1]
            );
        // The tags served only to locate the views in mapBindings, and they are cleared now that
        // the fields hold those views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2000, so the first pass runs
        // every binding step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask in executeBindings (0x2087, 0x2010 and 0x2008), so
                // a full invalidation reruns the hero-image, position and auto-scroll adapters
                // together.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone featured-item or view-model
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for ids this layout does not declare, so a caller can tell that
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.pages == variableId) {
            setPages((java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData>) variable);
        }
        else if (BR.autoScroll == variableId) {
            // These are unboxing casts: a null value for autoScroll or position throws
            // NullPointerException.
            setAutoScroll((boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.playbackState == variableId) {
            setPlaybackState((PreviewCoordinator) variable);
        }
        else if (BR.videoItem == variableId) {
            setVideoItem((Section) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
        }
        else if (BR.items == variableId) {
            setItems((ItemEventRelay<Item>) variable);
        }
        else if (BR.slides == variableId) {
            setSlides((AdapterItem<SlideItem>) variable);
        }
        else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (BR.slideItems == variableId) {
            setSlideItems((ItemEventRelay<SlideItem>) variable);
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
    public void setPages(@Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> Pages) {
        this.pages = Pages;
        synchronized(this) {
            // 0x4 lies in the 0x2087 mask, so new pages rerun the hero-image binding but not the
            // position or auto-scroll adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pages);
        super.requestRebind();
    }
    @Override
    public void setAutoScroll(boolean AutoScroll) {
        this.autoScroll = AutoScroll;
        synchronized(this) {
            // 0x8 matches only the 0x2008 mask, so only the auto-scroll adapter runs for this
            // change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.autoScroll);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // 0x10 matches only the 0x2010 mask. For example, setPosition(3) on its own yields
            // dirtyFlags 0x10, which skips the hero branch and calls bindCarouselPosition with 3.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setPlaybackState(@Nullable PreviewCoordinator PlaybackState) {
    }
    public void setVideoItem(@Nullable Section VideoItem) {
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
        // The view model is registered as local field 1 before it is stored, so its BR.all
        // notifications come back through onFieldChange as case 1. Passing null drops the previous
        // registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ItemEventRelay<Item> Items) {
        this.items = Items;
        synchronized(this) {
            // 0x80 falls in the 0x2087 mask, so a new relay reruns the hero-image call.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }
    public void setSlides(@Nullable AdapterItem<SlideItem> Slides) {
    }
    @Override
    public void setIndicatorAlignment(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration.IndicatorAlignment IndicatorAlignment) {
    }
    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem SlideItem) {
    }
    public void setSlideItems(@Nullable ItemEventRelay<SlideItem> SlideItems) {
    }
    @Override
    public void setPageChangeCallback(@Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback PageChangeCallback) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots passed to updateLiveDataRegistration(0, …) and
        // updateRegistration(1, …). A true return marks this binding for another pass.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section>) object, fieldId);
                case 1 :
                    return onChangeViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.Section> ViewModelLiveData, int fieldId) {
        // Only BR.all is treated as a change. Any other fieldId returns false and leaves the flags
        // untouched.
        if (fieldId == BR.all) {
            synchronized(this) {
                    // Flag 0x1 makes the next pass re-read the featured item's current value.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter called while the adapters
            // run therefore sets fresh bits for a following pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every adapter call in this pass sees one
        // consistent set of values.
        java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> pages = this.pages;
        boolean autoScroll = this.autoScroll;
        int position = this.position;
        com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel = this.viewModel;
        ItemEventRelay<Item> items = this.items;
        Section videoItem = null;
        PreviewCoordinator playbackState;
        // The 0x2087 mask gathers the featured item, view model, pages, items and full
        // invalidation. When none of these changed, playbackState stays null, but it is used only
        // in the call guarded by the same mask.
        if ((dirtyFlags & 0x2087L) != 0) {
            LiveData<Section> viewModelFeaturedItem;
            if (viewModel != null) {
                playbackState = viewModel.getPreviewCoordinator();
                viewModelFeaturedItem = viewModel.getFeaturedItem();
            } else {
                viewModelFeaturedItem = null;
                playbackState = null;
            }
            // Slot 0 is re-registered on the LiveData that the current view model returns. A
            // swapped or null view model therefore moves or drops the observation of the old
            // LiveData.
            updateLiveDataRegistration(0, viewModelFeaturedItem);
            if (viewModelFeaturedItem != null) {
                // With no view model or no LiveData, videoItem stays null and the adapter receives
                // null.
                videoItem = viewModelFeaturedItem.getValue();
            }
        } else {
            playbackState = null;
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter.bindCarouselPosition(this.recyclerView, position);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter.bindCarouselShouldAnimate(this.recyclerView, autoScroll);
        }
        // This check uses the same mask as the first block, so videoItem and playbackState hold
        // the values just read from the view model.
        if ((dirtyFlags & 0x2087L) != 0) {
            com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselHeroImageBindingAdapter.bindSlideShowSectionHeroImage(this.recyclerView, videoItem, items, null, pages, playbackState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.featuredItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): pages
        flag 3 (0x8L): autoScroll
        flag 4 (0x10L): position
        flag 7 (0x80L): items
        flag 13 (0x2000L): null
    flag mapping end*/

    public void setCarouselPages(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> CarouselPages) {
        this.carouselPages = CarouselPages;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.showLoading = ShowLoading;
    }

    public void setBffViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel BffViewModel) {
        this.bffViewModel = BffViewModel;
    }

    public void setItemsAdapter(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> ItemsAdapter) {
        this.itemsAdapter = ItemsAdapter;
    }

    public void setCurrentPosition(int CurrentPosition) {
        this.currentPosition = CurrentPosition;
    }

    public void setCurrentPage(int CurrentPage) {
        this.currentPage = CurrentPage;
    }

    public void setOnPageChangeCallback(@androidx.annotation.Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback OnPageChangeCallback) {
        this.onPageChangeCallback = OnPageChangeCallback;
    }

    public void setPageData(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> PageData) {
        this.pageData = PageData;
    }

    public void setScrollEnabled(boolean ScrollEnabled) {
        this.scrollEnabled = ScrollEnabled;
    }

    public void setShowIndicators(boolean ShowIndicators) {
        this.showIndicators = ShowIndicators;
    }
}
