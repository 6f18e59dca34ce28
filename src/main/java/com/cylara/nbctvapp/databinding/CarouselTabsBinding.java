/*
 * Abstract binding for a screen with a carousel, a shelf list, tabs, a loading indicator and an
 * included back-to-start layout, plus one bindable HomeViewModel2 named shelfFragment. The
 * constructor keeps the views it exposes as public final fields and links the included layout's
 * binding to this one.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

public abstract class CarouselTabsBinding extends ViewDataBinding {

    @NonNull
    public final CarouselView carousel;
    @NonNull
    public final ShelfRecyclerView shelfRecycler;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ImageTextBinding backToStart;

    @Bindable
    protected HomeViewModel2 shelfFragment;

    protected CarouselTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, CarouselView carousel, View thumbnail, ShelfRecyclerView shelfRecycler, BrowseFrameLayout browseFrame, FrameLayout container, ThreeDotLoadingView loadingView, TabLayout tabLayout, ImageTextBinding backToStart) {
        super(_bindingComponent, _root, _localFieldCount);

        this.carousel = carousel;
        this.shelfRecycler = shelfRecycler;
        this.browseFrame = browseFrame;
        this.container = container;
        this.loadingView = loadingView;
        // The constructor's tabLayout argument is exposed under the name tabs.
        this.tabs = tabLayout;
        this.backToStart = backToStart;
        // Registering the included ImageTextBinding as contained routes its rebind requests
        // through this binding, so the two update together instead of independently.
        setContainedBinding(this.backToStart);
    }
}
