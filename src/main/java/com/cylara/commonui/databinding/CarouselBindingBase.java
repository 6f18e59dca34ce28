/*
 * Abstract data-binding holder for a carousel entry. It keeps a top-cropping image view and an
 * included slide item binding, and declares bindable variables for a presenter, a slide item and a
 * CTA destination type that a concrete subclass binds to its views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.CarouselPresenter;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class CarouselBindingBase extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.CtaLink.DestinationType mSlideHandler;
  @NonNull
  public final TopCropImageView cropImage;

  @NonNull
  public final SlideItemBinding latestIssueSlide;

  @Bindable
  protected CarouselPresenter presenter;

  @Bindable
  protected SlideItem slideItem;

  @Bindable
  protected CtaLink.DestinationType destinationType;

  /**
   * Stores the crop image and included slide binding, and registers the slide binding as contained
   * so it joins this binding's rebind passes and lifecycle.
   */
  protected CarouselBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TopCropImageView cropImage, FrameLayout root, SlideItemBinding latestIssueSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.latestIssueSlide = latestIssueSlide;
    setContainedBinding(this.latestIssueSlide);
  }
}
