/*
 * Abstract binding base for a loading indicator: it exposes the ThreeDotLoadingView and holds a
 * bindable isLoading flag for subclasses to bind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class AbstractLoadingBinding extends ViewDataBinding {
  @NonNull
    public final ThreeDotLoadingView loadingView;
  @Bindable
    protected boolean isLoading;
  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this binding.
   */
  protected AbstractLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ThreeDotLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
  }
}
