/*
 * Declares the typed view fields and bindable variables for the auth_apple_confirm_email layout:
 * two checkbox-and-agreement pairs, a title, a subtitle and a frame container. A subclass supplies
 * the setters and the binding logic. Callers get an instance through inflate, then hand it an
 * AuthViewModel and an agreement string through the abstract setters so the layout can be bound.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AuthAppleConfirmEmailBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox firstCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.cylara.commonui.widgets.AgreementSpannableTextView firstAgreement;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final com.cylara.commonui.widgets.AgreementSpannableTextView secondAgreement;
    @NonNull
    public final android.widget.CheckBox secondCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // variables
    @Bindable
    protected com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel mAuthViewModel;
    @Bindable
    protected java.lang.String mAgreementText;

    /**
     * Receives the views the subclass has already located. It passes the component, root and
     * observed-field count up to ViewDataBinding and keeps the nine exposed views as final fields.
     * The order of the view parameters must match the order in which the subclass supplies them.
     */
    protected AuthAppleConfirmEmailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox firstCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout subtitleContainerLayout
        , com.cylara.commonui.widgets.AgreementSpannableTextView firstAgreement
        , android.widget.TextView agreementTextView
        , android.widget.FrameLayout frameContainer
        , android.widget.TextView titleView
        , android.widget.TextView titleTextView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView subtitleView
        , com.cylara.commonui.widgets.AgreementSpannableTextView secondAgreement
        , android.widget.CheckBox secondCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        ) {
        super(bindingComponent, root, localFieldCount);
            this.firstCheckBox = firstCheckBox;
            this.rootLayout = rootLayout;
            this.firstAgreement = firstAgreement;
            this.frameContainer = frameContainer;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.secondAgreement = secondAgreement;
            this.secondCheckBox = secondCheckBox;
            this.constraintLayout = constraintLayout;
    }
    /**
     * Both setters are left to the subclass, and both accept null, so bound expressions see an
     * absent view model or agreement text as null.
     */
    public abstract void setAuthViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel);
    public abstract void setAgreementText(@Nullable java.lang.String agreementText);
    @NonNull
    public static AuthAppleConfirmEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AuthAppleConfirmEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself. The cast holds because inflateInternal builds the
        // binding registered for this layout id.
        return (AuthAppleConfirmEmailBinding) inflateInternal(inflater, com.cylara.commonui.LayoutIds.auth_apple_confirm_email, null, false, component);
    }
}
