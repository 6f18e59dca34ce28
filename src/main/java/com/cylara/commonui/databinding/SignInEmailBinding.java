/*
 * Declares typed references to the views of the email sign-in layout and a bindable AuthViewModel,
 * and leaves setViewModel abstract for a subclass to implement. The static inflate methods create
 * an instance from LayoutIds.auth_sign_in_with_email_scene through
 * ViewDataBinding.inflateInternal, so callers receive the view fields already filled in. The
 * one-argument form uses the default binding component from DataBindingUtil. The protected
 * constructor receives every view but stores only some of them as public final fields.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

public abstract class SignInEmailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AgreementSpannableTextView agreementText;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @Bindable
  protected AuthViewModel viewModel;

  /**
   * The parameters agreementHeadingText, contentLayout, formsContainerLayout, emailHeadingText,
   * passwordHeadingText, privacyPolicyLabel, signupLayout, subtitleText and bottomLayout are
   * accepted but not kept. Only the views assigned below can be reached through this class, so
   * code needing one of the others must find it through the root view.
   */
  protected SignInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementHeadingText, ConstraintLayout rootLayout, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ConstraintLayout contentLayout, ConstraintLayout formsContainerLayout,
      TextInputLayout emailInputLayout, TextView emailLabel, TextInputEditText emailInput,
      ConstraintLayout formLayout, TextView emailHeadingText,
      ConstraintLayout headerLayout, AppCompatImageView closeIcon, AppCompatImageView backIcon,
      TextView passwordHeadingText, TextInputLayout passwordInputLayout,
      AppCompatEditText passwordInput, TextView privacyPolicyLabel,
      TextView passwordLabel, ConstraintLayout signupLayout,
      ConstraintLayout footerLayout, TextView forgotPasswordText, FrameLayout progressContainer,
      TextView titleText, TextView subtitleText,
      AgreementSpannableTextView agreementText, CheckBox rememberMeCheckBox,
      ConstraintLayout buttonLayout, ConstraintLayout bottomLayout) {
    // _localFieldCount sizes the table of observable objects that a subclass may register with
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.emailInputLayout = emailInputLayout;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.formLayout = formLayout;
    this.headerLayout = headerLayout;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.footerLayout = footerLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.buttonLayout = buttonLayout;
  }

  @NonNull
  public static SignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached and the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<SignInEmailBinding>inflateInternal(inflater, LayoutIds.auth_sign_in_with_email_scene, null, false, component);
  }

  /**
   * Callers must set the model through this method, because the viewModel field is protected.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);
}
