/*
 * Abstract binding for a carousel slide, holding title, progress bar, image and subtitle views and
 * the bindable variables a subclass sets through the four abstract setters: a CarouselPresenter, a
 * SlideItem and two DestinationType values.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.CarouselPresenter;
import com.cylara.data.model.api.bff.CtaLink.DestinationType;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideItemBinding extends ViewDataBinding {
    /**
     * Same type as presenter; each has its own abstract setter.
     */
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.CtaLink.DestinationType slideHandler;

  @NonNull
  public final TextView titleView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView subtitleView;
  @Bindable
  protected CarouselPresenter viewModel;
  @Bindable
  protected SlideItem slideItem;
  @Bindable
  protected DestinationType presenter;

  protected SlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout linearLayout, ProgressBar progressBar,
      ImageView imageView, TextView subtitleView) {
    // The local field count passes through unchanged; the subclass decides how many observables it
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  /**
   * Each setter takes null, so a subclass must bind views sensibly while any variable is unset.
   */
  public abstract void setViewModel(@Nullable CarouselPresenter viewModel);

  public abstract void setItem(@Nullable SlideItem slideItem);

  public abstract void setPresenter(@Nullable DestinationType presenter);

    public abstract void setSlideHandler(@androidx.annotation.Nullable DestinationType value);
}
