/*
 * Abstract data-binding base for a layout with no referenced views and one bindable Video
 * variable, which is set through the abstract setVideo.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding2 extends ViewDataBinding {
  @Bindable
  protected Video video;

  protected VideoBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable Video video);
}
