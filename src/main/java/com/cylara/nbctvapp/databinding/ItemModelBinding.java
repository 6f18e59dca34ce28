/*
 * Binding for a view that shows a ColorOption item model; it keeps the bindable item and a
 * reference to the view it is bound onto.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.ColorOption;

public abstract class ItemModelBinding extends ViewDataBinding {
  @Bindable
  protected ColorOption mItemModel;
 @NonNull

  public final View rootView;
  protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
