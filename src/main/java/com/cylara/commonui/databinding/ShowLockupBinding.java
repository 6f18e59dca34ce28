/*
 * Abstract binding for a show lockup tile. It holds the thumbnail, label, title, container and a
 * right-hand touch view, and four bindable values (click handler, hit and two included-entity
 * slots) that subclasses fill through the abstract setters. SearchResultBaseBinding embeds one of
 * these as its right binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class ShowLockupBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities entity;
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities includedEntity;
    @NonNull
    public final ImageView searchThumbnail;
    @NonNull
    public final TextView searchTileLabel;
    @NonNull
    public final View searchTileViewTouchRight;
    @NonNull
    public final TextView title;
    @NonNull
    public final android.view.View container;
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;

    /**
     * Views are matched by position, not name: the first TextView becomes searchTileLabel and the
     * second becomes title, so a caller that swaps them mixes up the two fields.
     */
    protected ShowLockupBinding(Object _bindingComponent, View _root, int _localFieldCount, View searchTileViewTouchRight, android.view.View container, ImageView searchThumbnail, TextView searchTileLabel, View p4, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchThumbnail = searchThumbnail;
        this.searchTileLabel = searchTileLabel;
        this.searchTileViewTouchRight = searchTileViewTouchRight;
        this.title = title;
        this.container = container;
    }

    /**
     * Each abstract setter is the typed way to fill its protected bindable field, and the layout's
     * subclass defines how the value reaches the views.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler);

    public abstract void setHit(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaHit hit);

    public abstract void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);

    public abstract void setEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);
}
