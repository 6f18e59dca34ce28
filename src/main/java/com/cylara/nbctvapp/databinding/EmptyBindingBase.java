/*
 * Base binding with no variables or view references; it only passes construction through to
 * ViewDataBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
  protected EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
