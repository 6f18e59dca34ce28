/*
 * Binds a carousel recycler view inside a relative-layout container to its section data, items,
 * callbacks, position and loading state. Each setter stores its value in a field inherited from
 * CarouselBinding3, ORs in one dirty bit, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the bits and calls only those CarouselBindingAdapter
 * methods whose masks match. Bit 0x100, set only by invalidateAll, is in every mask, so a full
 * rebind refreshes all three calls. setVariable dispatches by BR id to the same setters, while the
 * three plain setters at the end store values without marking anything.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

public class CarouselBinding4 extends CarouselBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CarouselBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped, the container at index 0 and the carousel at index 1; there
        // are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPageData(@Nullable List<CarouselScrollPageData> PageData) {
        this.mPageData = PageData;
        synchronized (this) {
            // Bit 0x1 is part of the slide-show mask only, so a new page list redraws the section
            // without touching position or animation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every input is copied to a local before binding, so the pass works on one consistent
        // snapshot. The loading flag is read from the field enabled, and the decoration callback
        // from pageIndicatorData.
        List<CarouselScrollPageData> mPageData = this.mPageData;
        boolean loading = this.enabled;
        PreviewCoordinator decorationCallback = this.pageIndicatorData;
        Section carouselData = this.mCarouselData;
        ItemEventRelay<Item> items = this.mItems;
        PageIndicatorDecoration.IndicatorAlignment indicatorAlignment = this.mIndicatorAlignment;
        int position = this.mPosition;
        CarouselScrollListener.OnPageChangeCallback pageChangeCallback = this.mPageChangeCallback;
        // 0x140 is the position bit 0x40 plus the invalidateAll bit 0x100. For example, after
        // setPosition(3) alone the flags are 0x40, so this is the only adapter call made.
        if ((dirtyFlags & 0x140L) != 0) {
            CarouselBindingAdapter.bindCarouselPosition(this.carousel, position);
        }
        // 0x102 pairs the loading bit 0x2 with 0x100, so toggling loading changes only whether the
        // carousel animates.
        if ((dirtyFlags & 0x102L) != 0) {
            CarouselBindingAdapter.bindCarouselShouldAnimate(this.carousel, loading);
        }
        // 0x1bd is 0x1 + 0x4 + 0x8 + 0x10 + 0x20 + 0x80 + 0x100, which is every setter bit except
        // loading (0x2) and position (0x40). A change to page data, decoration callback, carousel
        // data, items, alignment or page-change callback therefore rebuilds the slide show with
        // all current values, and the two other arguments are always null.
        if ((dirtyFlags & 0x1bdL) != 0) {
            CarouselBindingAdapter.bindSlideShowSection(this.carousel, carouselData, items, pageChangeCallback, indicatorAlignment, mPageData, null, null, decorationCallback);
        }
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
    public void invalidateAll() {
        // Assigns 0x100 instead of OR-ing it in, which discards the individual bits. Nothing is
        // skipped by this, because 0x100 appears in all three masks.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so no field-change callback can
        // mark it dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The boolean and int variables are unboxed by the casts below, so passing null for
        // loading or position throws NullPointerException.
        if (BR.pageData == variableId) {
            setPageData((List<CarouselScrollPageData>) variable);
        } else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (BR.decorationCallback == variableId) {
            setDecorationCallback((PreviewCoordinator) variable);
        } else if (BR.carouselData == variableId) {
            setCarouselData((Section) variable);
        } else if (BR.items == variableId) {
            setItems((ItemEventRelay<Item>) variable);
        } else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((PageIndicatorDecoration.IndicatorAlignment) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((CarouselScrollListener.OnPageChangeCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CarouselBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The carousel from bindings[1] and the container from bindings[0] are handed to
        // CarouselBinding3's constructor, with an observed-field count of 0.
        super(bindingComponent, root, 0
            , (CarouselRecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.carousel.setTag(null);
        this.carouselContainer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x100, so the first pass runs all
        // three adapter calls.
        invalidateAll();
    }

    /**
     * Loading uses bit 0x2. The setters below follow the same pattern with their own bits:
     * decoration callback 0x4, carousel data 0x8, items 0x10, alignment 0x20, position 0x40 and
     * page-change callback 0x80.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.enabled = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setDecorationCallback(@Nullable PreviewCoordinator DecorationCallback) {
        // The callback is kept in pageIndicatorData, which executeBindings passes as the last
        // slide-show argument.
        this.pageIndicatorData = DecorationCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.decorationCallback);
        super.requestRebind();
    }
    @Override
    public void setCarouselData(@Nullable Section CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carouselData);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ItemEventRelay<Item> Items) {
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }
    @Override
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment IndicatorAlignment) {
        this.mIndicatorAlignment = IndicatorAlignment;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.indicatorAlignment);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback PageChangeCallback) {
        this.mPageChangeCallback = PageChangeCallback;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * setPageIndex, setShowIndicator and setItemAdapter only assign inherited fields. They set no
     * dirty bit, send no notification and request no rebind, and executeBindings reads none of
     * these fields.
     */
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
    }

    public void setShowIndicator(boolean ShowIndicator) {
        this.showIndicator = ShowIndicator;
    }

    public void setItemAdapter(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> ItemAdapter) {
        this.itemAdapter = ItemAdapter;
    }
}
