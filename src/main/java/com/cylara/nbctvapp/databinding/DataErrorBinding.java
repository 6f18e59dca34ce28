/*
 * Abstract binding for an error layout that exposes only its retry button. It keeps four bindable
 * values, a DataError, a retry-enabled flag, an error code and an enabled flag, and declares no
 * setter for any of them here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DataError;

public abstract class DataErrorBinding extends ViewDataBinding {

  // views
  @NonNull
  public final Button retryButton;
  // variables
  @Bindable
  protected DataError dataError;
  @Bindable
  protected boolean isRetryEnabled;
  @Bindable
  protected int errorCode;
  @Bindable
  protected boolean isEnabled;

  protected DataErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }

}
