/*
 * Declares the bindable state for a carousel layout, the two views it binds to, and an abstract
 * setter for each variable, leaving how values reach the views to the concrete binding that
 * extends it. The container and the CarouselRecyclerView are fixed at construction, while every
 * other field is protected and written through the setters. Several variables hold the same kind
 * of data under different names and types; for example pages, carouselPages and pageData are all
 * lists of CarouselScrollPageData. A caller must therefore use the setter whose name matches the
 * variable its layout reads.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;

import java.util.List;

public abstract class CarouselViewBindingBase extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean showIndicators;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback onPageChangeCallback;
    @androidx.databinding.Bindable
    protected boolean autoScroll;
    @androidx.databinding.Bindable
    protected java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> pages;
    @androidx.databinding.Bindable
    protected int currentPosition;
    @androidx.databinding.Bindable
    protected int position;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> itemsAdapter;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback pageChangeCallback;
    /**
     * Typed as HomeViewModel, unlike viewModel below, which holds a BffViewModel; each has its own
     * setter.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel bffViewModel;
    @androidx.databinding.Bindable
    protected boolean showLoading;
    @androidx.databinding.Bindable
    protected java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> carouselPages;
    /**
     * Both view references are final and non-null, assigned once in the constructor and never
     * through a setter.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CarouselRecyclerView recyclerView;
    @Bindable
    protected ItemEventRelay<Item> items;
    @Bindable
    protected int currentPage;
    @Bindable
    protected List<CarouselScrollPageData> pageData;
    @Bindable
    protected boolean scrollEnabled;
    @Bindable
    protected BffViewModel viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; it sizes the slots the base class
     * uses to observe values.
     */
    protected CarouselViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, CarouselRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }


    public abstract void setCurrentPage(int currentPage);

    public abstract void setItems(@Nullable ItemEventRelay<Item> items);

    /**
     * No field in this class stores the indicator alignment, unlike most of the other setters.
     */
    public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);

    /**
     * Takes the same callback type as setPageChangeCallback; the two are separate variables.
     */
    public abstract void setOnPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);

    public abstract void setViewModel(@Nullable BffViewModel viewModel);

    public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);

    public abstract void setScrollEnabled(boolean scrollEnabled);

    public abstract void setShowIndicators(boolean showIndicators);

    public abstract void setCurrentPosition(int inCurrentPosition);

    public abstract void setItemsAdapter(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> ItemsAdapter);

    public abstract void setPages(@androidx.annotation.Nullable java.util.List<com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData> Pages);

    public abstract void setAutoScroll(boolean AutoScroll);

    public abstract void setPosition(int Position);

    public abstract void setPageChangeCallback(@androidx.annotation.Nullable com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener.OnPageChangeCallback PageChangeCallback);

    public abstract void setBffViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel value);

    public abstract void setShowLoading(boolean value);

    public abstract void setCarouselPages(@androidx.annotation.Nullable java.util.List<CarouselScrollPageData> value);
}
