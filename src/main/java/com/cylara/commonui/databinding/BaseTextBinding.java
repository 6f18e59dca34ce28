/*
 * Abstract binding base for a layout with a title text view and a divider, holding bindable title
 * and enabled-state variables alongside them.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected String mTitle;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding and keeps
   * the two located view references, which never change afterwards.
   */
  protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }
}
