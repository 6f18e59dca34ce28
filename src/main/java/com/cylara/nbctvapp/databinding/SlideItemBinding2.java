/*
 * Abstract binding for a slide item with title, subtitle and description text, a progress bar and
 * a container. It is bound to a SlideItem and a CtaLink.DestinationType through abstract setters.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @Bindable
  protected SlideItem mSlide;

  /**
   * Despite its name, this field holds a CtaLink.DestinationType, which setViewModel writes.
   */
  @Bindable
  protected CtaLink.DestinationType mViewModel;

  /**
   * Title, subtitle and description are all TextViews, so callers must keep this order.
   */
  protected SlideItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout container, ProgressBar progress, TextView subtitle,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.progress = progress;
    this.subtitle = subtitle;
    this.description = description;
  }

  public abstract void setSlide(@Nullable SlideItem slide);

  public abstract void setViewModel(@Nullable CtaLink.DestinationType viewModel);
}
