package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.DestinationType;

/**
 * Binding for one carousel slide. It holds the slide data, the preview coordinator and the views
 * that cover each tile layout.
 */
public abstract class SlideItemBinding extends ViewDataBinding {

  @Bindable
  protected AdapterItem<SlideItem> slideViewModel;

  @Bindable
  protected PreviewCoordinator tileViewModel;

  /**
   * Subclasses must set each value and notify the binding so the layout expressions re-evaluate.
   */
  public abstract void setSlideViewModel(@Nullable AdapterItem<SlideItem> slideViewModel);

  @Bindable
  protected SlideItem slideItem;

  public abstract void setTileViewModel(@Nullable PreviewCoordinator previewViewModel);

  @Bindable
  protected DestinationType slideInfo;

  @Bindable
  protected ItemEventRelay<SlideItem> slideList;

  public abstract void setSlideItem(@Nullable SlideItem slideItem);

  public abstract void setSlideInfo(@Nullable DestinationType slideInfo);

  /**
   * Focused and selected are separate states with separate setters.
   */
  @Bindable
  protected boolean focused;

  @Bindable
  protected boolean selected;

  public abstract void setFocused(boolean focused);

  public abstract void setSelected(boolean selected);

  @Bindable
  protected GardatixAnalyticsData actionHandler;

  /**
   * Views are handed over once at construction and are final afterward.
   */
  protected SlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View background,
      ImageView thumbnail,
      FrameLayout container, ConstraintLayout imageOverlay, ConstraintLayout infoLayout,
      FrameLayout topmostOverlay,
      TextView topmostText, ConstraintLayout progressParent, View colorOverlay, ConstraintLayout landscapeParent,
      ImageView watchImage, TextView duration, ImageView movieImage, TextView movieAge, ConstraintLayout movieParent,
      View colorOverlayMovie, TextView movieName, ProgressBar circularProgress, TextView movieTime,
      ConstraintLayout movieProgressParent, ProgressBar linearProgress, TextView itemTitle, TextView itemSubtitle,
      ConstraintLayout itemParent, ImageView itemImage, TextView providerInfo, TextView carouselName,
      ConstraintLayout errorFallback, View errorBackground, View colorOverlayError, TextView errorName) {
    // The superclass must be initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view below is stored for direct access. The background, the overlays and the parents
    // that take no field are accepted but not kept.
    this.thumbnail = thumbnail;
    this.container = container;
    this.imageOverlay = imageOverlay;
    this.infoLayout = infoLayout;
    this.topmostOverlay = topmostOverlay;
    this.topmostText = topmostText;
    this.progressParent = progressParent;
    this.watchImage = watchImage;
    this.duration = duration;
    this.movieImage = movieImage;
    this.movieAge = movieAge;
    this.movieName = movieName;
    this.circularProgress = circularProgress;
    this.movieTime = movieTime;
    this.movieProgressParent = movieProgressParent;
    this.linearProgress = linearProgress;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemImage = itemImage;
    this.providerInfo = providerInfo;
    this.carouselName = carouselName;
    this.errorFallback = errorFallback;
    this.errorBackground = errorBackground;
    this.colorOverlayError = colorOverlayError;
    this.errorName = errorName;
  }

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout imageOverlay;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout topmostOverlay;

  @NonNull
  public final TextView topmostText;

  @NonNull
  public final ConstraintLayout progressParent;

  @NonNull
  public final ImageView watchImage;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView movieAge;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final TextView movieTime;

  @NonNull
  public final ConstraintLayout movieProgressParent;

  @NonNull
  public final ProgressBar linearProgress;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView providerInfo;

  @NonNull
  public final TextView carouselName;

  @NonNull
  public final ConstraintLayout errorFallback;

  @NonNull
  public final View errorBackground;

  @NonNull
  public final View colorOverlayError;

  @NonNull
  public final TextView errorName;
}
