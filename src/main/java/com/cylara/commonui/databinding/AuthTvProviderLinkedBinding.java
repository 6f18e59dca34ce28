/*
 * Abstract binding for the auth_tv_provider_linked_scene layout. It exposes the provider and
 * linked frames and one bindable AuthViewModel, whose setter a subclass implements. inflate
 * creates an instance that is not attached to any parent, using the default component.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AuthTvProviderLinkedBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout providerFrame;
    @NonNull
    public final android.widget.FrameLayout linkedFrame;

    // variables
    @Bindable
    protected com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel mAuthViewModel;

    /**
     * The provider text view is passed in alongside the frames, but only the two frames are kept
     * as fields. The parameter order must match what the subclass passes.
     */
    protected AuthTvProviderLinkedBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView providerTextView
        , android.widget.FrameLayout providerFrame
        , android.widget.FrameLayout linkedFrame
        ) {
        super(bindingComponent, root, localFieldCount);
            this.providerFrame = providerFrame;
            this.linkedFrame = linkedFrame;
    }
    public abstract void setAuthViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel);
    @NonNull
    public static AuthTvProviderLinkedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AuthTvProviderLinkedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToParent false, so the caller attaches the returned root
        // itself.
        return (AuthTvProviderLinkedBinding) inflateInternal(inflater, com.cylara.commonui.LayoutIds.auth_tv_provider_linked_scene, null, false, component);
    }
}
