/*
 * Holds the views and bindable inputs of a brand tile. The views are a logo, a poster, a title and
 * a nested video-preview binding. The inputs are the item, its event relay, enabled and selected
 * flags, a gradient event, a preview overlay and analytics data. No setters are declared here, so
 * subclasses both write these fields and bind them into the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.BrandTileItem;

public abstract class BaseBrandTileBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final BrandLogoBinding videoPreview;

  @Bindable
  protected BrandTileItem mItem;

  @Bindable
  protected ItemEventRelay<BrandTileItem> mItemState;

  /**
   * Boxed, so unlike mSelected it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected PreviewCoordinator mOverlay;

  @Bindable
  protected GardatixAnalyticsData mTileColors;

  protected BaseBrandTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, AppCompatImageView poster, AppCompatTextView title,
      BrandLogoBinding videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.poster = poster;
    this.title = title;
    this.videoPreview = videoPreview;
    // Makes the nested video-preview binding part of this binding.
    setContainedBinding(this.videoPreview);
  }

}
