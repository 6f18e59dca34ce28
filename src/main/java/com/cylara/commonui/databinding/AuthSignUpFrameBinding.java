/*
 * Declares the typed binding for the sign-up frame layout. It exposes that layout's email,
 * password, confirm, hint, submit and progress views as fields, plus a bindable AuthViewModel that
 * concrete subclasses accept through setViewModel. Callers get an instance from inflate, which
 * inflates LayoutIds.auth_sign_up_frame without attaching it to a parent and casts the result to
 * this type.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

public abstract class AuthSignUpFrameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mEmailLayout;
    @NonNull
    public final TextView mEmailText;
    @NonNull
    public final ConstraintLayout mPasswordLayout;
    @NonNull
    public final TextView mPasswordText;
    @NonNull
    public final ConstraintLayout mConfirmLayout;
    @NonNull
    public final TextView mConfirmText;
    @NonNull
    public final TextView mHintText;
    @NonNull
    public final ConstraintLayout mSubmitLayout;
    @NonNull
    public final FrameLayout mProgressFrame;
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * localFieldCount goes to the superclass, where it sets how many observable slots the concrete
     * binding tracks; only nine of the passed views are kept as public fields.
     */
    protected AuthSignUpFrameBinding(Object bindingComponent, View root, int localFieldCount, TextView appName, ConstraintLayout emailLayout, TextView emailText, ConstraintLayout emailDrawable, ConstraintLayout passwordLayout, TextView passwordText, ConstraintLayout confirmLayout, TextView confirmText, TextView confirmDrawable, ConstraintLayout id, TextView hintText, ConstraintLayout submitLayout, FrameLayout progressFrame) {
        super(bindingComponent, root, localFieldCount);
        this.mEmailLayout = emailLayout;
        this.mEmailText = emailText;
        this.mPasswordLayout = passwordLayout;
        this.mPasswordText = passwordText;
        this.mConfirmLayout = confirmLayout;
        this.mConfirmText = confirmText;
        this.mHintText = hintText;
        this.mSubmitLayout = submitLayout;
        this.mProgressFrame = progressFrame;
    }

    /**
     * Implemented by the concrete binding; the argument is nullable, so a subclass must handle a
     * missing view model.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @NonNull
    @Deprecated
    public static AuthSignUpFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToParent false means the caller must add the returned
        // root view to a hierarchy itself; the cast holds only when the layout's generated binding
        // is this type or a subclass.
        return (AuthSignUpFrameBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.auth_sign_up_frame, null, false, bindingComponent);
    }

    @NonNull
    public static AuthSignUpFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, so any adapters registered as the default apply
        // to this binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
