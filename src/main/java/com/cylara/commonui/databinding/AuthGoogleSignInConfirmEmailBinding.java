/*
 * Declares the binding for the Google sign-in email confirmation layout, exposing its container,
 * title, agreement text, checkbox and root views as final fields, plus bindable email and
 * AuthViewModel values. Callers get an instance from the static inflate methods and then supply
 * the email and the view model through the setters.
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

import com.cylara.commonui.R;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

public abstract class AuthGoogleSignInConfirmEmailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AgreementSpannableTextView agreementText;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected String email;

  @Bindable
  protected AuthViewModel viewModel;

  /**
   * The views arrive already located in the inflated layout, and the super call receives the
   * number of observable slots this binding can register.
   */
  protected AuthGoogleSignInConfirmEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttons, FrameLayout container, TextView title,
      TextView viewDummy2, AgreementSpannableTextView agreementText, CheckBox agreeCheckBox,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.agreementText = agreementText;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
  }

  public abstract void setEmail(@Nullable String email);

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @NonNull
  public static AuthGoogleSignInConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default binding component, so binding adapters registered through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthGoogleSignInConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<AuthGoogleSignInConfirmEmailBinding>inflateInternal(inflater, R.layout.auth_google_sign_in_confirm_email, null, false, component);
  }
}
