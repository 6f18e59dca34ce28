package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Abstract base that holds the tile's views as non-null finals. They are resolved from the layout
 * and passed into the constructor.
 */
public abstract class TileItemBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView metaView;

  @NonNull
  public final TextView badgeView;

  @Bindable
  protected VideoItem mTileItem;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected float mAlpha;

  @Bindable
  protected ItemEventRelay<VideoItem> mItemLiveData;

  @Bindable
  protected BffImage mBrandInfo;

  @Bindable
  protected boolean mFocusable;

  @Bindable
  protected boolean mHidden;

  @Bindable
  protected PreviewCoordinator mBrandTheme;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected GardatixAnalyticsData mColorScheme;

  /**
   * _localFieldCount sizes the observable slots that updateRegistration uses. Every view argument
   * is expected to be non-null.
   */
  protected TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView imageView, FrameLayout overlayContainer,
      TextView subtitleView, TextView metaView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.overlayContainer = overlayContainer;
    this.subtitleView = subtitleView;
    this.metaView = metaView;
    this.badgeView = badgeView;
  }
}
