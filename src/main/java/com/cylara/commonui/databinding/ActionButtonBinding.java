/*
 * Declares the data-binding contract for an action button layout: the button and its two text
 * views are exposed as final fields. A ForcedUpdateInfo and a click listener are held as bindable
 * fields, which concrete subclasses set through the two abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.ForcedUpdateInfo;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected ForcedUpdateInfo mShowItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding and keeps the
   * three views, which cannot change for the binding's life.
   */
  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setShowItem(@Nullable ForcedUpdateInfo showItem);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
