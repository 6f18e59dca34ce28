/*
 * Base data-binding class for an authentication screen laid out inside a scroll view. It holds
 * typed references to the scroll container, a frame, a right-cropped image and two nested
 * bindings, a header and a toolbar. It also holds a bindable AuthViewModel for a generated
 * subclass to bind. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding, then records each view.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.RightCropImageView;

public abstract class AuthScrollBinding extends ViewDataBinding {

    // region // --------------- ViewModels ---------------
    @Bindable
    protected AuthViewModel viewModel;
    // endregion

    // region // --------------- UI components ---------------
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AuthActivityHeaderBinding includedBinding;
    @NonNull
    public final RightCropImageView cropImageView;
    @NonNull
    public final AuthToolbarBinding toolbarBinding;
    // endregion

    // region // --------------- Constructor ---------------
    protected AuthScrollBinding(
            Object bindingComponent,
            View view,
            int position,
            ScrollView scrollView,
            FrameLayout frameLayout,
            AuthActivityHeaderBinding tvSignInMessageBinding,
            RightCropImageView imageView,
            ConstraintLayout linearLayout2,
            AuthToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, view, position);
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
        this.includedBinding = tvSignInMessageBinding;
        // The header binding is registered as contained in this binding so it follows this
        // binding's lifecycle instead of running on its own; the toolbar binding is registered the
        // same way below.
        setContainedBinding(this.includedBinding);
        this.cropImageView = imageView;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }
    // endregion
}
