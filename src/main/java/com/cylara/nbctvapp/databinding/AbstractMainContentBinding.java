/*
 * Abstract binding base for a content card: it exposes six views as final public fields and
 * declares ten bindable properties. These cover the VideoItem shown, selection, highlight and
 * featured state, alpha, image, an item event relay, a PreviewCoordinator, a gradient background
 * event and analytics data. It only holds these references and passes the construction arguments
 * up to ViewDataBinding; subclasses set the properties.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class AbstractMainContentBinding extends ViewDataBinding {
  @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView labelView;
  /**
   * Bindable properties are protected, so they are set from subclasses rather than directly by
   * callers.
   */
  @Bindable
    protected VideoItem mVideoItem;
  @Bindable
    protected boolean mSelected;
  @Bindable
    protected float mAlpha;
  @Bindable
    protected BffImage mImage;
  @Bindable
    protected ItemEventRelay<VideoItem> mItemCallback;
  @Bindable
    protected boolean mHighlighted;
  @Bindable
    protected boolean mFeatured;
  @Bindable
    protected PreviewCoordinator mPlaybackState;
  @Bindable
    protected GradientBackgroundEvent mGradientEvent;
  @Bindable
    protected GardatixAnalyticsData mDisplayState;
  /**
   * The containerLayout argument is stored as previewContainer.
   */
  protected AbstractMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, TextView titleView, ImageView imageView,
      FrameLayout containerLayout, TextView subtitleView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.imageView = imageView;
        this.previewContainer = containerLayout;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
  }
}
