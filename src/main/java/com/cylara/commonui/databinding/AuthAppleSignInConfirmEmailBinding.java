/*
 * The abstract data-binding class for the auth_apple_sign_in_confirm_email layout. It holds
 * references to the layout's views and two bindable variables, an AuthViewModel and an email
 * string, which a concrete subclass applies through the abstract setters. The static inflate
 * methods delegate to ViewDataBinding.inflateInternal with no parent view, so the caller receives
 * an unattached root.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

public abstract class AuthAppleSignInConfirmEmailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AgreementSpannableTextView agreementText;

  @NonNull
  public final CheckBox agreementCheckBox;

  @Bindable
  protected AuthViewModel viewModel;

  @Bindable
  protected String email;

  @NonNull
  public final ConstraintLayout confirmLayout;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * view references that the subclass binds against.
   */
  protected AuthAppleSignInConfirmEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout confirmLayout, FrameLayout rootFrame,
      TextView titleText, TextView appTitle, AgreementSpannableTextView agreementText,
      CheckBox agreementCheckBox, ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.agreementCheckBox = agreementCheckBox;
    this.confirmLayout = parentLayout;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  public abstract void setEmail(@Nullable String email);

  @NonNull
  public static AuthAppleSignInConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default DataBindingComponent as the component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthAppleSignInConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AuthAppleSignInConfirmEmailBinding>inflateInternal(inflater, LayoutIds.auth_apple_sign_in_confirm_email, null, false, component);
  }
}
