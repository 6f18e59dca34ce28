/*
 * Abstract binding base for a layout with three recycler views, a loading view, title and subtitle
 * text views and a content frame, kept as public final fields, plus one bindable ShowsViewModel.
 * Subclasses look up the views, pass them to the constructor and supply the binding logic around
 * the view model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShowsBinding2 extends ViewDataBinding {

    // Field Variables
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cylara.commonui.widgets.ThreeDotLoadingView loadingView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @Bindable
    protected com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel viewModel;

    protected ShowsBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout linearLayout
            , com.cylara.commonui.components.customview.NestedCoordinatorLayout nestedScrollRecyclerView
            , com.cylara.commonui.widgets.ThreeDotLoadingView loadingView
            , androidx.appcompat.widget.AppCompatTextView titleView
            , androidx.recyclerview.widget.RecyclerView firstRecyclerView
            , androidx.recyclerview.widget.RecyclerView secondRecyclerView
            , androidx.appcompat.widget.AppCompatTextView subtitleView
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
            , android.widget.FrameLayout contentFrame
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
        // The views are stored only after that call returns.
        super(_bindingComponent, _root, _localFieldCount);


        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.subtitleView = subtitleView;
        this.contentFrame = contentFrame;
    }
}
