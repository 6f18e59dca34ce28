/*
 * Declares the views and two bindable variables, item and settings, for a playback info layout.
 * setItem and setSettings are left abstract for a subclass to store and bind the values.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.VideoTile;

public abstract class PlaybackInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @Bindable
  protected VideoEndCardViewModel item;

  @Bindable
  protected VideoTile settings;

  /**
   * Nine views are passed in, but only six are kept as public fields. primaryLabel,
   * primaryTouchStop and secondaryOverlay are accepted without being stored.
   */
  protected PlaybackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, TextView primaryLabel, View primaryTouchStop, ImageView secondaryImage,
      ImageView secondaryOverlay, ProgressBar progressBar, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setItem(@Nullable VideoEndCardViewModel item);

  public abstract void setSettings(@Nullable VideoTile settings);
}
