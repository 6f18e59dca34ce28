package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class CardItemBinding extends ViewDataBinding {
    protected CardItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout root,
      TextView rating,
      TextView titleView,
      ImageView iconView,
      TextView subtitleView,
      TextView durationView,
      TextView ratingView
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.root = root;
                    this.titleView = titleView;
                    this.iconView = iconView;
                    this.subtitleView = subtitleView;
                    this.durationView = durationView;
                    this.ratingView = ratingView;
                  }
                    /**
                     * Subclasses must implement setters for focusListener, hit, clickHandler,
                     * includedEntities and tagValue. focused, scale and badgeText have no abstract
                     * setter here.
                     */
                    public abstract void setFocusListener(@Nullable android.view.View.OnFocusChangeListener focusListener);
    @Bindable
        protected android.view.View.OnFocusChangeListener focusListener;
    public abstract void setHit(@Nullable AlgoliaHit hit);
    @Bindable
        protected com.cylara.logic.model.AlgoliaHit hit;
    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);
    @Bindable
        protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler;
    public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);
    @Bindable
        protected com.cylara.logic.model.AlgoliaIncludedEntities includedEntities;
    public abstract void setTagValue(@Nullable String tagValue);
    @Bindable
        protected String tagValue;
    /**
     * Primitive variables hold false and 0.0 until they are set.
     */
    @Bindable
        protected boolean focused;
    @Bindable
        protected float scale;
    @Bindable
        protected String badgeText;
        /**
         * Every view reference is assigned once in the constructor and never changes.
         */
        @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView ratingView;

}
