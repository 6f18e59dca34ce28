/*
 * Abstract binding for the email sign-up layout. It exposes the form's views as public fields:
 * check boxes, input fields and their layouts, icons, clear buttons, action buttons, texts and
 * containers. Callers create it through the static inflate methods, which inflate the
 * auth_sign_up_with_email_frame layout without a parent. A subclass supplies setViewModel, which
 * takes an AuthViewModel stored in the protected bindable field. No values are bound here; only
 * views are held.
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

public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final AgreementSpannableTextView agreementText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AppCompatImageView clearEmailButton;

  @NonNull
  public final AppCompatImageView clearPasswordButton;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AgreementSpannableTextView privacyText;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * Bindable state read by the concrete subclass; it changes only through that subclass's
   * setViewModel.
   */
  @Bindable
  protected AuthViewModel viewModel;

  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox termsCheckBox, ConstraintLayout formContainer, ConstraintLayout _fragment,
      AgreementSpannableTextView agreementText, TextView disposable, ImageView emailIcon,
      ImageView passwordIcon, ImageView nameIcon, ImageView visibilityIcon,
      TextInputLayout emailInputLayout, TextView hintLabel, TextInputEditText emailInput,
      AppCompatImageView clearEmailButton, AppCompatImageView clearPasswordButton,
      TextInputLayout passwordInputLayout, TextView signUpButton, AppCompatEditText nameInput,
      TextView saveButton, ConstraintLayout buttonContainer, TextView titleText,
      ConstraintLayout container, TextView subtitleText, FrameLayout progressContainer,
      TextView moreInfoText, AgreementSpannableTextView privacyText, CheckBox newsletterCheckBox,
      ConstraintLayout footerContainer) {
    // Hands the binding component, root and local field count to ViewDataBinding, then stores the
    // views one by one into the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.termsCheckBox = termsCheckBox;
    this.formContainer = formContainer;
    this.agreementText = agreementText;
    this.emailIcon = emailIcon;
    this.passwordIcon = passwordIcon;
    this.nameIcon = nameIcon;
    this.visibilityIcon = visibilityIcon;
    this.emailInputLayout = emailInputLayout;
    this.hintLabel = hintLabel;
    this.emailInput = emailInput;
    this.clearEmailButton = clearEmailButton;
    this.clearPasswordButton = clearPasswordButton;
    this.passwordInputLayout = passwordInputLayout;
    this.signUpButton = signUpButton;
    this.saveButton = saveButton;
    this.moreInfoText = moreInfoText;
    this.nameInput = nameInput;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressContainer = progressContainer;
    this.privacyText = privacyText;
    this.newsletterCheckBox = newsletterCheckBox;
    this.footerContainer = footerContainer;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must attach the returned
    // binding's root view itself.
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, LayoutIds.auth_sign_up_with_email_frame, null, false, component);
  }

  /**
   * A concrete subclass must store the view model and schedule a rebind so the form reflects it.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);
}
