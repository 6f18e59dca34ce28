/*
 * Abstract data binding for the layout LayoutIds.auth_google_confirm_email. It holds non-null
 * references to that layout's checkboxes, text views and containers, plus two bindable variables,
 * an AuthViewModel and an email string, which subclasses apply through setViewModel and setEmail.
 * Instances come from the static inflate methods, which build the hierarchy without a parent and
 * without attaching it.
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

public abstract class AuthGoogleConfirmEmailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AgreementSpannableTextView privacyText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AgreementSpannableTextView termsText;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Both bindable variables start out null and may stay null, since both setters accept null.
   */
  @Bindable
  protected AuthViewModel viewModel;

  @Bindable
  protected String email;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding. The view
   * arguments arrive already located in the inflated hierarchy and are stored in the public final
   * fields.
   */
  protected AuthGoogleConfirmEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox termsCheckBox, ConstraintLayout container, ConstraintLayout marketingLayout,
      AgreementSpannableTextView marketingText, TextView marketingTitle,
      FrameLayout progressContainer, TextView titleText, TextView termsAgreementText,
      ConstraintLayout termsLayout, TextView subtitleText, AgreementSpannableTextView termsText,
      CheckBox marketingCheckBox, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsCheckBox = termsCheckBox;
    this.container = container;
    this.privacyText = marketingText;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.termsText = termsText;
    this.marketingCheckBox = marketingCheckBox;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  public abstract void setEmail(@Nullable String email);

  @NonNull
  public static AuthGoogleConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthGoogleConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached hierarchy, so the caller must add
    // the root view to a parent itself.
    return ViewDataBinding.<AuthGoogleConfirmEmailBinding>inflateInternal(inflater,
        LayoutIds.auth_google_confirm_email, null, false, component);
  }
}
