/*
 * Holds references to a video card's title, description, duration and thumbnail views, plus a
 * bindable video field. No setter is declared here.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected Video video;

  /**
   * attributionText and rootCard are accepted but not kept; only the four views below become
   * fields.
   */
  protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attributionText, TextView titleText, TextView descriptionText, TextView durationText,
      ImageView thumbnail, FrameLayout rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.thumbnail = thumbnail;
  }
}
