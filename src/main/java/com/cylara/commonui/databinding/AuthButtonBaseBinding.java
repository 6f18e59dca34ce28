/*
 * Abstract binding base for an authentication button layout. It holds three layout views and two
 * bindable variables, a visibility flag and an AuthViewModel. Subclasses set those variables
 * through the abstract setters and read them when binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class AuthButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final android.widget.TextView linkProviderButton;
    @NonNull
    public final android.widget.TextView startWatchingButton;
    /**
     * Primitive boolean, so it reads false until setVisible assigns it.
     */
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel mViewModel;

    /**
     * View arguments arrive as linkProviderButton, then buttonContainer, then startWatchingButton.
     * That is not the field order, so a subclass must pass views in this order for each to land in
     * the right field.
     */
    protected AuthButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView linkProviderButton, android.widget.FrameLayout buttonContainer, android.widget.TextView startWatchingButton, android.widget.FrameLayout p3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.linkProviderButton = linkProviderButton;
        this.startWatchingButton = startWatchingButton;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel);
}
