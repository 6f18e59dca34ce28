/*
 * Data-binding base for an overlay layout holding a FrameLayout, a LinearLayout, an image, two
 * text views and an included BrandLogoBinding. It also holds eight bindable variables: a
 * VideoResponse, a PreviewCoordinator, GardatixAnalyticsData, a SearchClickHandler, an AlgoliaHit,
 * a query string and two boolean flags. No setters are declared here, so subclasses write these
 * fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.logic.model.AlgoliaHit;

import app.cache.model.VideoResponse;

abstract public class PlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final ImageView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final BrandLogoBinding playerBinding;

  @Bindable
  protected VideoResponse mPlaybackListener;

  @Bindable
  protected PreviewCoordinator mPlaybackConfig;

  @Bindable
  protected GardatixAnalyticsData mAnalyticsData;

  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mHit;

  @Bindable
  protected String mQuery;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mFeatured;

  protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, LinearLayout contentLayout, ImageView imageView, TextView titleView,
      TextView subtitleView, BrandLogoBinding playerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the parameter names, and the mapping is positional: rootLayout
    // becomes brandLogoContainer, and contentLayout, imageView, titleView and subtitleView become
    // mboundView0, mboundView2, mboundView3 and mboundView4.
    this.brandLogoContainer = rootLayout;
    this.mboundView0 = contentLayout;
    this.mboundView2 = imageView;
    this.mboundView3 = titleView;
    this.mboundView4 = subtitleView;
    this.playerBinding = playerBinding;
    // Links the included player binding to this one, so its pending bindings are executed together
    // with this binding's.
    setContainedBinding(this.playerBinding);
  }
}
