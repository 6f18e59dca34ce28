package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class HeroToolbarBaseBinding extends ViewDataBinding {
    /**
     * Subclasses must pass the layout's views in exactly this parameter order. Each one is stored
     * in the field of its position.
     */
    protected HeroToolbarBaseBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout container,
      TextView titleView,
      ImageView artView,
      FrameLayout footer,
      TextView subtitleView,
      TextView durationView,
      TextView badgeView
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.headerFrame = container;
                    this.headlineText = titleView;
                    this.thumbnailImage = artView;
                    this.previewContainer = footer;
                    this.infoText = subtitleView;
                    this.secondaryTitleText = durationView;
                    this.subtitleText = badgeView;
                  }
    /**
     * These are bindable layout variables. A concrete subclass's setters store into them and mark
     * them dirty, and its executeBindings reads them.
     */
    @Bindable
        protected VideoItem item;
    @Bindable
        protected boolean highlighted;
    @Bindable
        protected float alpha;
    @Bindable
        protected com.cylara.data.model.api.bff.BffImage placeholder;
    @Bindable
        protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> itemsSource;
    @Bindable
        protected boolean loading;
    @Bindable
        protected boolean focused;
    @Bindable
        protected PreviewCoordinator previewCoordinator;
    @Bindable
        protected com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent gradientEvent;
    @Bindable
        protected com.cylara.commonui.model.label.GardatixAnalyticsData analyticsData;
        /**
         * The view references are final. They are set once in the constructor and stay the same
         * across every rebind.
         */
        @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView secondaryTitleText;
    @NonNull
    public final TextView subtitleText;

}
