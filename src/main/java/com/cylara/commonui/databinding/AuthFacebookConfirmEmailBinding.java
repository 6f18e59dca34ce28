/*
 * Declares the data-binding class for the Facebook email-confirmation layout. It exposes typed,
 * final references to that layout's checkboxes, title and message texts, terms and privacy texts,
 * layouts and loading container. It also holds two bindable variables, a message string and an
 * AuthViewModel, whose setters a concrete subclass implements. Callers obtain an instance through
 * inflate, which builds the view tree from the layout id and returns it cast to this type.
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

public abstract class AuthFacebookConfirmEmailBinding extends ViewDataBinding {
  @Bindable
  protected String message;
  @Bindable
  protected AuthViewModel authViewModel;
  // views
  @NonNull
  public final CheckBox agreeCheckBox;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final AgreementSpannableTextView privacyText;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final AgreementSpannableTextView termsText;
  @NonNull
  public final CheckBox marketingCheckBox;
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Views arrive already located by the concrete subclass, and the constructor only stores them,
   * so each field refers to the same view for the binding's whole life.
   */
  protected AuthFacebookConfirmEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheckBox, ConstraintLayout contentLayout,
      ConstraintLayout formLayout, AgreementSpannableTextView privacyText, TextView subtitleText,
      FrameLayout loadingContainer, TextView titleText, TextView checkYourEmailDescription,
      ConstraintLayout mainLayout, TextView messageText, AgreementSpannableTextView termsText,
      CheckBox marketingCheckBox, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.contentLayout = contentLayout;
    this.privacyText = privacyText;
    this.loadingContainer = loadingContainer;
    this.titleText = titleText;
    this.messageText = messageText;
    this.termsText = termsText;
    this.marketingCheckBox = marketingCheckBox;
    this.footerLayout = footerLayout;
  }

  /**
   * Delegates with the library's default binding component, so callers that configured none get
   * the standard adapters.
   */
  @NonNull
  public static AuthFacebookConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthFacebookConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AuthFacebookConfirmEmailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.auth_facebook_confirm_email, null, false, component);
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  public abstract void setMessage(@Nullable String message);
}
