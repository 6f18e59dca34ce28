/*
 * Data-binding base for a layout with a title TextView and an included ItemStateBinding, exposing
 * a Video and an int position as bindable variables. Their setters are abstract and are
 * implemented by a concrete subclass.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.logic.model.Video;

abstract public class VideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ItemStateBinding infoBinding;

  @Bindable
  protected Video video;

  /**
   * As a primitive field, position reads 0 until setPosition is called.
   */
  @Bindable
  protected int position;

  protected VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ItemStateBinding infoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.infoBinding = infoBinding;
    // Ties the included binding to this one, so its pending bindings run when this binding
    // executes.
    setContainedBinding(this.infoBinding);
  }

  public abstract void setPosition(int position);

  public abstract void setVideo(@Nullable Video video);
}
