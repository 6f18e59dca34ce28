/*
 * Holds three text views for a video info layout, supplied by a subclass, and declares bindable
 * video and subtitle fields for subclasses to fill. The views are final and set only in the
 * constructor.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoInfoBinding3 extends ViewDataBinding {
  @Bindable
  protected Video video;

  @Bindable
  protected String subtitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView descriptionView;

  protected VideoInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView timeView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.timeView = timeView;
    this.descriptionView = descriptionView;
  }
}
