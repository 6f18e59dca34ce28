/*
 * Declares the abstract binding for a video list item. It holds the artwork, title and subtitle
 * views and a bindable Video for subclasses to fill.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class VideoItemBinding3 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView artwork;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  /**
   * Bindable, so that changes to the video can be announced to observers.
   */
  @Bindable
  protected com.cylara.logic.model.Video mVideo;

  protected VideoItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView BadgeText, android.widget.ImageView artwork
    , android.widget.TextView titleText, android.widget.TextView subtitleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artwork = artwork;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
