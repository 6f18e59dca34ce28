/*
 * Data-binding base for a layout with one image view and two nullable string variables, title and
 * description. A concrete subclass supplies the abstract setters and the code that writes these
 * values into the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected String title;

  @Bindable
  protected String description;

  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = imageView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setDescription(@Nullable String description);
}
