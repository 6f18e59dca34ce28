/*
 * Abstract poster binding carrying a bindable Video; its constructor only forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoPosterBinding extends ViewDataBinding {
  @Bindable
  protected Video video;

  protected VideoPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
