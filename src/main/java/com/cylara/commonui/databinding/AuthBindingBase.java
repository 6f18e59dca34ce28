/*
 * Abstract data-binding holder for the authentication error scene. It keeps the container,
 * overlay, message, title and footer views that a concrete subclass passes in, and declares two
 * bindable variables, a view model and a message. The static inflate methods inflate the
 * auth_error_scene layout through ViewDataBinding and return the binding that the data-binding
 * runtime builds for it. Callers then push data in through the abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.logic.model.AuthMessage;

public abstract class AuthBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout footer;

  @Bindable
  protected AuthViewModel viewModel;

  @Bindable
  protected AuthMessage authMessage;

  /**
   * Hands the component, root view and local field count to ViewDataBinding and keeps the views,
   * which a subclass has already located in the inflated layout.
   */
  protected AuthBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView moreButton, FrameLayout overlay, TextView messageText,
      TextView titleText, FrameLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.overlay = overlay;
    this.messageText = messageText;
    this.titleText = titleText;
    this.footer = footer;
  }

  @NonNull
  public static AuthBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, so any component registered
    // globally with the runtime applies here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag inflate the root detached, so the caller must add it
    // to a view hierarchy itself.
    return ViewDataBinding.<AuthBindingBase>inflateInternal(inflater, LayoutIds.auth_error_scene, null, false, component);
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  public abstract void setAuthMessage(@Nullable AuthMessage authMessage);
}
