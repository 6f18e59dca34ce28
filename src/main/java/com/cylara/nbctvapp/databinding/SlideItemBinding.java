/*
 * Binding for a carousel slide. It exposes the slide's image, overlays, title and description
 * texts, brand, sponsor and rating views, two progress bars, and the movie and tune-in sections.
 * It also carries bindable values for the slide's adapter item, a preview coordinator, the slide
 * item, a destination type, an item event relay, analytics data, and focused and selected flags.
 * Six abstract setters take those types; the relay and analytics fields have no setter declared
 * here.
 */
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
import com.cylara.data.model.api.bff.CtaLink;

public abstract class SlideItemBinding extends ViewDataBinding {

  @Bindable
  protected AdapterItem<SlideItem> mSlideViewModel;

  /**
   * Typed as PreviewCoordinator, the same type that setPreviewCoordinator accepts.
   */
  @Bindable
  protected PreviewCoordinator mTileViewModel;

  public abstract void setSlideViewModel(@Nullable AdapterItem<SlideItem> slideViewModel);

  @Bindable
  protected SlideItem mSlideItem;

  public abstract void setPreviewCoordinator(@Nullable PreviewCoordinator previewCoordinator);

  /**
   * Holds a CtaLink destination type, which is the type setDestinationType takes.
   */
  @Bindable
  protected CtaLink.DestinationType mSlideInfo;

  @Bindable
  protected ItemEventRelay<SlideItem> mSlideList;

  public abstract void setSlideItem(@Nullable SlideItem slideItem);

  public abstract void setDestinationType(@Nullable CtaLink.DestinationType destinationType);

  /**
   * Focus and selection are separate flags, each with its own setter, so one can change without
   * the other.
   */
  @Bindable
  protected boolean mFocused;

  @Bindable
  protected boolean mSelected;

  public abstract void setFocused(boolean focused);

  public abstract void setSelected(boolean selected);

  @Bindable
  protected GardatixAnalyticsData mActionHandler;

  /**
   * Arguments are positional, and many share a type (ConstraintLayout, TextView, View). A subclass
   * passing them in a different order would still compile.
   */
  protected SlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageScrim, ImageView slideImage, FrameLayout slideContainer, ConstraintLayout container,
      ConstraintLayout infoLayout, FrameLayout brandLogoContainer, TextView descriptionText,
      ConstraintLayout ctaButton, View imageOverlay, ConstraintLayout landscapeParent, ImageView brandLogo,
      TextView titleText, ImageView titleLogoImage, TextView labelBadgeText,
      ConstraintLayout movieLayout, View colorOverlayMovie, TextView movieDescriptionText,
      ProgressBar movieProgressBar, TextView movieSecondaryTitleText, ConstraintLayout tuneInLayout,
      ProgressBar infoProgressBar, TextView ratingText, TextView secondaryTitleText,
      ConstraintLayout itemParent, ImageView sponsorLogoImage, TextView sponsorAltText,
      TextView tuneInText, ConstraintLayout errorFallback, View errorBackground, View colorOverlayError,
      TextView videoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view below is stored for direct access. The parents that take no field are accepted
    // but not kept.
    this.imageScrim = imageScrim;
    this.slideImage = slideImage;
    this.container = container;
    this.infoLayout = infoLayout;
    this.brandLogoContainer = brandLogoContainer;
    this.descriptionText = descriptionText;
    this.ctaButton = ctaButton;
    this.imageOverlay = imageOverlay;
    this.brandLogo = brandLogo;
    this.titleText = titleText;
    this.titleLogoImage = titleLogoImage;
    this.labelBadgeText = labelBadgeText;
    this.movieLayout = movieLayout;
    this.movieDescriptionText = movieDescriptionText;
    this.movieProgressBar = movieProgressBar;
    this.movieSecondaryTitleText = movieSecondaryTitleText;
    this.tuneInLayout = tuneInLayout;
    this.infoProgressBar = infoProgressBar;
    this.ratingText = ratingText;
    this.secondaryTitleText = secondaryTitleText;
    this.sponsorLogoImage = sponsorLogoImage;
    this.sponsorAltText = sponsorAltText;
    this.tuneInText = tuneInText;
    this.videoTitleText = videoTitleText;
  }

  @NonNull
  public final View imageScrim;

  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Both the brand logo and its container frame are kept, so each can be reached directly.
   */
  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout ctaButton;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleLogoImage;

  @NonNull
  public final TextView labelBadgeText;

  /**
   * The views prefixed movie form a second set of description, secondary title and progress,
   * alongside the info ones. Code that updates slide text must pick the set it targets.
   */
  @NonNull
  public final ConstraintLayout movieLayout;

  @NonNull
  public final TextView movieDescriptionText;

  @NonNull
  public final ProgressBar movieProgressBar;

  @NonNull
  public final TextView movieSecondaryTitleText;

  /**
   * The tune-in layout and tune-in text are kept separately, so either can be reached without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout tuneInLayout;

  /**
   * This bar is distinct from movieProgressBar. Both are ProgressBar, so mixing them up still
   * compiles.
   */
  @NonNull
  public final ProgressBar infoProgressBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView secondaryTitleText;

  @NonNull
  public final ImageView sponsorLogoImage;

  @NonNull
  public final TextView sponsorAltText;

  @NonNull
  public final TextView tuneInText;

  @NonNull
  public final TextView videoTitleText;
}
