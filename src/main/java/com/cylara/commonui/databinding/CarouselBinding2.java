/*
 * Declares the views and bindable state shared by carousel layout bindings: an app bar, a content
 * frame and an included loading layout. The bindable state forms two groups of inputs. One pairs a
 * HomeViewModel with an item relay, a loading flag, a current page and page list. The other pairs
 * a BffViewModel with page data, page index, indicator visibility and alignment, a page-change
 * callback and an item adapter. Concrete subclasses supply every abstract setter, so callers can
 * set these values through this type alone.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.Item;

import java.util.List;

public abstract class CarouselBinding2 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel bffViewModel;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> items;
    @androidx.databinding.Bindable
    protected boolean showLoading;
    @androidx.databinding.Bindable
    protected int currentPage;
    @androidx.databinding.Bindable
    protected java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> carouselPages;

    /**
     * Binding of the included loading layout, registered as a child binding in the constructor.
     */
    @NonNull
    public final CarouselBinding3 loadingContent;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Second group of inputs, read together with pageData and pageIndex to draw the page indicator
     * and track paging.
     */
    @Bindable
    protected boolean showIndicator;

    @Bindable
    protected List<CarouselScrollPageData> pageData;

    @Bindable
    protected int pageIndex;

    @Bindable
    protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

    @Bindable
    protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    @Bindable
    protected ItemEventRelay<Item> itemAdapter;

    @Bindable
    protected BffViewModel viewModel;

    /**
     * Abstract setters for the BffViewModel group, so callers can set these values through this
     * type without knowing the concrete binding.
     */
    public abstract void setShowIndicator(boolean showIndicator);
    public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);
    public abstract void setPageIndex(int pageIndex);
    public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);
    public abstract void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeListener);
    public abstract void setViewModel(@Nullable BffViewModel viewModel);
    public abstract void setItemAdapter(@Nullable ItemEventRelay<Item> itemAdapter);

    /**
     * localFieldCount is the number of observation slots the concrete binding uses. The views come
     * from its bindings array.
     */
    protected CarouselBinding2(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , android.widget.FrameLayout contentFrame
            , CollapsingToolbarLayout collapsingToolbarLayout
            , com.cylara.commonui.databinding.CarouselBinding3 loadingContent) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentFrame = contentFrame;
        this.loadingContent = loadingContent;
        // Links the included loading binding to this one.
        setContainedBinding(this.loadingContent);
    }

    /**
     * Abstract setters for the HomeViewModel group of inputs.
     */
    public abstract void setBffViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel value);

    public abstract void setItems(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<Item> value);

    public abstract void setShowLoading(boolean value);

    public abstract void setCurrentPage(int value);

    public abstract void setCarouselPages(@androidx.annotation.Nullable java.util.List<CarouselScrollPageData> value);
}
