/*
 * Declares one bindable video variable, whose abstract setter a concrete subclass implements to
 * store the value and trigger a rebind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoItemBinding2 extends ViewDataBinding {
  @Bindable
  protected Video video;

  protected VideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable Video video);
}
