/*
 * Abstract binding base for a search result row that holds the row's views and the bindable values
 * a subclass binds into them, such as the hit, click handler, highlight, font scale and query. It
 * has no binding logic of its own: the constructor passes the component, root and observable field
 * count to ViewDataBinding and copies each view into the field of the same name.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SearchResultItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean mAvailable;
    @androidx.databinding.Bindable
    protected String mImage;
    @androidx.databinding.Bindable
    protected float mOpacity;
    @androidx.databinding.Bindable
    protected float alpha;
    @androidx.databinding.Bindable
    protected boolean dimmed;
    @androidx.databinding.Bindable
    protected String image;

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Fields marked Nullable, such as thumbnail, subtitleText, badgeImage and rootLayout, may hold
     * null, so check them before use.
     */
    @Nullable
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView titleContainer;
    @Nullable
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    public final android.widget.ImageView badgeImage;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtextView;
    @NonNull
    public final android.widget.TextView footerText;
    // variables
    @Bindable
    protected com.cylara.logic.model.AlgoliaHit hit;
    @Bindable
    protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected float fontScale;
    @Bindable
    protected java.lang.String query;

    //region Constructor

    protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleContainer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView durationText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView badgeImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView statusText
        , android.widget.TextView subtextView
        , android.widget.TextView footerText) {
        // The parameters take titleContainer before titleText, which is the reverse of the field
        // order. Each one is assigned by name, so a subclass must pass them in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.subtextView = subtextView;
        this.footerText = footerText;
    }
    //endregion
}
