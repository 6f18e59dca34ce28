/*
 * Declares the views and bindable state of a show or movie tile layout: a nested brand-logo
 * binding, an image and a title, plus a CaptionPreviewViewModel and a SeriesTile that concrete
 * subclasses take in through the abstract setters.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

public abstract class AlternateShowMovieBinding extends ViewDataBinding {

  @NonNull
  public final BrandLogoBinding3 brandLogo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CaptionPreviewViewModel mViewModel;

  @Bindable
  protected SeriesTile mSeriesTile;

  protected AlternateShowMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandLogoBinding3 brandLogo, ImageView image, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    // Registers the nested binding with this one so that it is treated as part of it.
    setContainedBinding(this.brandLogo);
    this.image = image;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CaptionPreviewViewModel viewModel);

  public abstract void setSeriesTile(@Nullable SeriesTile seriesTile);
}
