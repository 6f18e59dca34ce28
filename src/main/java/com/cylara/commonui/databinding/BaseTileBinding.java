/*
 * Abstract binding base for a search result tile. It exposes six views and holds the tile's
 * inputs: an Algolia hit, included entities, an image string, an alpha level, an overlay flag and
 * a SearchClickHandler. Four setters are abstract; the image, alpha and overlay fields have no
 * setter declared here.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseTileBinding extends ViewDataBinding {
    /**
     * Separate from mIncludedEntities below. setIncludedEntity and setIncludedEntities are
     * distinct abstract setters, so each subclass decides which field each one writes.
     */
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities includedEntity;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView episodeText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected java.lang.String mImage;
    @Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities mIncludedEntities;
    /**
     * Primitive float, so it reads 0 until assigned.
     */
    @Bindable
    protected float mAlphaLevel;
    @Bindable
    protected com.cylara.logic.model.AlgoliaHit mHit;
    @Bindable
    protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler mClickHandler;
    /**
     * Primitive boolean, so the overlay reads false until assigned.
     */
    @Bindable
    protected boolean mShowOverlay;

    /**
     * Views must be passed as container, titleText, dateText, thumbnail, episodeText,
     * subtitleText. Several share the TextView type, so a swap would still compile but bind the
     * wrong view.
     */
    protected BaseTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView titleText, android.widget.TextView dateText, android.widget.ImageView thumbnail, android.widget.TextView episodeText, android.widget.TextView subtitleText, android.widget.TextView p6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
        this.container = container;
        this.episodeText = episodeText;
        this.subtitleText = subtitleText;
    }

    public abstract void setIncludedEntities(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities includedEntities);

    public abstract void setHit(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaHit hit);

    public abstract void setClickHandler(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler);

    public abstract void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);
}
