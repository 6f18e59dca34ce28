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

/**
 * Holds an image, a title and a subtitle over a nested BrandLogoBinding player. The hit, query,
 * click handler and the expanded and visible flags are bindable state for subclasses.
 */
abstract public class PlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final BrandLogoBinding playerBinding;

  @Bindable
  protected VideoResponse videoViewModel;

  @Bindable
  protected PreviewCoordinator playbackViewModel;

  @Bindable
  protected GardatixAnalyticsData overlayViewModel;

  @Bindable
  protected SearchClickHandler clickHandler;

  @Bindable
  protected AlgoliaHit hit;

  @Bindable
  protected String query;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected boolean visible;

  protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, LinearLayout contentLayout, ImageView imageView, TextView titleView,
      TextView subtitleView, BrandLogoBinding playerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.playerBinding = playerBinding;
    // Marking the player binding as contained makes its pending bindings run when this overlay
    // runs its own. Without it the nested player views would not refresh.
    setContainedBinding(this.playerBinding);
  }
}
