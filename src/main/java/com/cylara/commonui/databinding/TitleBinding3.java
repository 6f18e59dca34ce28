/*
 * Abstract holder exposing a TextView plus two bindable string fields, mText and title, for
 * subclasses to set and apply to the view.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding3 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected String mText;
  @NonNull
  public final TextView titleView;

  @Bindable
  protected String title;

  protected TitleBinding3(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
