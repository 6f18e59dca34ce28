/*
 * Declares the toolbar and title text of an authentication screen binding, together with the auth
 * view model that a subclass binds. The constructor only forwards the base arguments and stores
 * the two views, and each concrete subclass must implement both setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public abstract class AuthToolbarBinding extends ViewDataBinding {
    /**
     * Two bindable fields hold an AuthViewModel: authViewModel and mAuthViewModel. This class
     * writes neither, so which one is filled depends on the subclass setters.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected AuthViewModel mAuthViewModel;

    protected AuthToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    public abstract void setAuthViewModel(@Nullable AuthViewModel AuthViewModel);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel);
}
