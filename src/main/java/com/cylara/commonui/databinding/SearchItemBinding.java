/*
 * Abstract binding base for a search result row. It holds the bound AlgoliaHit and
 * SearchClickHandler and exposes the row's views as final fields for subclasses. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores the
 * views; of these, only subtitleView may be null.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;

public abstract class SearchItemBinding extends ViewDataBinding {

    @Bindable
    protected com.cylara.logic.model.AlgoliaHit algoliaHit;

    @Bindable
    protected SearchClickHandler clickHandler;

    /**
     * Each view reference is set once, in the constructor, from the views the subclass mapped out
     * of the layout.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView posterView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.ImageView posterView
        , android.widget.TextView subtitleView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.posterView = posterView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

}
