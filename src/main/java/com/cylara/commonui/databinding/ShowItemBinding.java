/*
 * Holds the image view and a bindable show for a show item layout, leaving all binding work to a
 * subclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Show;

/**
 *
 *This is binding for Show.
 */
public abstract class ShowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Protected so a subclass setter can store the show it binds.
   */
  @Bindable
  protected Show show;

  protected ShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout shelfTileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
