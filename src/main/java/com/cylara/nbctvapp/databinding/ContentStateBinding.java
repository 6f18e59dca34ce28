/*
 * Holds the bindable state for a brand tile view, meaning the tile item and two display switches,
 * with the image view those values are bound onto. The switches are boxed Booleans, so they are
 * null until set.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandTileItem;

public abstract class ContentStateBinding extends ViewDataBinding {
  @Bindable
  protected BrandTileItem mItem;
 @Bindable
  protected Boolean mShowProgress;
 @Bindable
  protected Boolean mShowBadge;
 @NonNull
  public final ImageView image;
  protected ContentStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
