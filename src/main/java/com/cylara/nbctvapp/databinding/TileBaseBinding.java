/*
 * Holds the views and bindable inputs shared by series tile bindings such as
 * BffSectionSeriesItemBinding. The views are a brand logo, a poster image, a title and a nested
 * video preview. The inputs are the item, its event relay, a gradient event, selected and compact
 * flags, a preview overlay and analytics data. Subclasses write these fields in their setters and
 * read them in executeBindings.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class TileBaseBinding extends ViewDataBinding {

  @NonNull
  public final BrandLogoBinding3 brandLogo;

  @NonNull
  public final OptimizedImageView posterImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BrandLogoBinding videoPreview;

  @Bindable
  protected SeriesItem mItem;

  @Bindable
  protected ItemEventRelay<SeriesItem> mItemState;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected boolean mSelected;

  /**
   * BffSectionSeriesItemBinding passes this flag to videoPreview.setLoop.
   */
  @Bindable
  protected boolean mCompact;

  @Bindable
  protected PreviewCoordinator mOverlay;

  @Bindable
  protected GardatixAnalyticsData mTileColors;

  protected TileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandLogoBinding3 brandLogo, OptimizedImageView posterImage, TextView titleText,
      BrandLogoBinding videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    // Both nested bindings are registered with this binding so they are treated as part of it.
    setContainedBinding(this.brandLogo);
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.videoPreview = videoPreview;
    setContainedBinding(this.videoPreview);
  }

}
