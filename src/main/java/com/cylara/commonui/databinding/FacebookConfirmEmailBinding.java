/*
 * Declares the bindable email and AuthViewModel fields and the view references for the Facebook
 * sign-in confirm-email layout, and leaves the setters to a concrete subclass. Callers get an
 * instance through inflate, which inflates auth_facebook_sign_in_confirm_email and casts the
 * result to this type.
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

 abstract public class FacebookConfirmEmailBinding extends ViewDataBinding {

            @Bindable
        protected String email;
            @Bindable
        protected AuthViewModel viewModel;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AgreementSpannableTextView agreementText;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Of the seven views passed in, five are kept as public fields; bind_rootLayout and
     * bind_signUpCall are not stored.
     */
    protected FacebookConfirmEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bind_rootLayout
        , FrameLayout bind_container
        , TextView bind_messageText
        , TextView bind_signUpCall
        , AgreementSpannableTextView bind_agreementText
        , CheckBox bind_agreeCheckBox
        , ConstraintLayout bind_contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = bind_container;
        this.messageText = bind_messageText;
        this.agreementText = bind_agreementText;
        this.agreeCheckBox = bind_agreeCheckBox;
        this.contentLayout = bind_contentLayout;
    }

    @NonNull
    public static FacebookConfirmEmailBinding inflate(@NonNull LayoutInflater _layoutInflater) {
        // Delegates using the default component registered through DataBindingUtil, which is null
        // when none has been set.
        return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FacebookConfirmEmailBinding inflate(@NonNull LayoutInflater _layoutInflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FacebookConfirmEmailBinding) ViewDataBinding.inflateInternal(_layoutInflater
                    , LayoutIds.auth_facebook_sign_in_confirm_email, null, false, _bindingComponent);
    }

    /**
     * Both setters are abstract; what happens with a null argument is decided by the subclass that
     * implements them.
     */
    public abstract void setViewModel(@Nullable AuthViewModel ViewModel);

    public abstract void setEmail(@Nullable String Email);
}
