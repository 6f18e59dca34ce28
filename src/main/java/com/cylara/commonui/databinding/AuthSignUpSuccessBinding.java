/*
 * Base data-binding class for a sign-up success screen, exposing a root frame, a message text and
 * a content frame. It also declares two bindable values, a visibility flag and an AuthViewModel,
 * whose abstract setters a generated subclass implements. Callers create it through the static
 * inflate methods, which inflate the auth_sign_up_success_scene layout and return the matching
 * binding.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public abstract class AuthSignUpSuccessBinding extends ViewDataBinding {

    // region // --------------- Bindables ---------------
    @Bindable
    protected boolean isVisible;
    @Bindable
    protected AuthViewModel viewModel;
    // endregion

    // region // --------------- UI components ---------------
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout contentFrame;
    // endregion

    protected AuthSignUpSuccessBinding(
            Object bindingComponent,
            View view,
            int position,
            TextView messageText,
            FrameLayout rootFrame,
            TextView messageText2,
            FrameLayout contentFrame
    ) {
        super(bindingComponent, view, position);
        this.rootFrame = rootFrame;
        // The messageText field is filled from the later TextView argument, messageText2, rather
        // than from the first TextView argument.
        this.messageText = messageText2;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static AuthSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.auth_sign_up_success_scene, null, false, component);
    }

    public abstract void setVisible(boolean isVisible);

    public abstract void setViewModel(@Nullable AuthViewModel model);
}
