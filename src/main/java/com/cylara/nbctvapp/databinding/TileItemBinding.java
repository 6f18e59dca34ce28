/*
 * Abstract data-binding base for a video tile, holding seven non-null view references plus the
 * bindable inputs a concrete subclass binds: the VideoItem and its BffImage, selected, highlighted
 * and playing flags, alpha, a click relay, a preview coordinator, a gradient event and analytics
 * data. The constructor sets none of the inputs, so each starts at its Java default of null, false
 * or 0.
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
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class TileItemBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final TextView clipBadge;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final FrameLayout videoPreviewContainer;

  @NonNull
  public final TextView infoLineText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected VideoItem videoItem;

  @Bindable
  protected boolean selected;

  @Bindable
  protected float alpha;

  @Bindable
  protected ItemEventRelay<VideoItem> clickHandler;

  @Bindable
  protected BffImage bffImage;

  @Bindable
  protected boolean highlighted;

  @Bindable
  protected boolean playing;

  @Bindable
  protected PreviewCoordinator previewCoordinator;

  @Bindable
  protected GradientBackgroundEvent gradientEvent;

  @Bindable
  protected GardatixAnalyticsData analyticsData;

  /**
   * Views are stored by argument position, not by parameter name: the second argument becomes
   * clipBadge and the last becomes subtitleText, so callers must pass the views in the order the
   * fields are declared.
   */
  protected TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView imageView, FrameLayout overlayContainer,
      TextView subtitleView, TextView metaView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogoContainer = container;
    this.clipBadge = titleView;
    this.tileImage = imageView;
    this.videoPreviewContainer = overlayContainer;
    this.infoLineText = subtitleView;
    this.titleText = metaView;
    this.subtitleText = badgeView;
  }
}
