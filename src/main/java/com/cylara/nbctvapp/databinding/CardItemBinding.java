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
                    this.frameTile = root;
                    this.mediaRowTitle = titleView;
                    this.icon = iconView;
                    this.boxSubTitle = subtitleView;
                    this.tvRuntime = durationView;
                    this.episodeText = ratingView;
                  }
                    /**
                     * Subclasses must implement setters for mFocusListener, mHit, mClickHandler,
                     * mIncludedEntities and mTagValue. mDimmed, mAlpha and mImage have no abstract
                     * setter here.
                     */
                    public abstract void setFocusListener(@Nullable android.view.View.OnFocusChangeListener focusListener);
    @Bindable
        protected android.view.View.OnFocusChangeListener mFocusListener;
    public abstract void setHit(@Nullable AlgoliaHit hit);
    @Bindable
        protected com.cylara.logic.model.AlgoliaHit mHit;
    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);
    @Bindable
        protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler mClickHandler;
    public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);
    @Bindable
        protected com.cylara.logic.model.AlgoliaIncludedEntities mIncludedEntities;
    public abstract void setTagValue(@Nullable String tagValue);
    @Bindable
        protected String mTagValue;
    /**
     * Primitive variables hold false and 0.0 until they are set.
     */
    @Bindable
        protected boolean mDimmed;
    @Bindable
        protected float mAlpha;
    @Bindable
        protected String mImage;
        /**
         * Every view reference is assigned once in the constructor and never changes.
         */
        @NonNull
    public final FrameLayout frameTile;
    @NonNull
    public final TextView mediaRowTitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView boxSubTitle;
    @NonNull
    public final TextView tvRuntime;
    @NonNull
    public final TextView episodeText;

}
