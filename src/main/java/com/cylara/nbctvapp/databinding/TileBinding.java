/*
 * Declares a tile binding with one bindable VideoItem and no view fields. TileBindingImpl stores
 * the item through setTile and derives the overlay visibility from it.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class TileBinding extends ViewDataBinding {
  @Bindable
  protected VideoItem mTile;
  protected TileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTile(@Nullable VideoItem tile);
}
