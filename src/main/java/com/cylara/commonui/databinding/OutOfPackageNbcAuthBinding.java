/*
 * Declares the abstract binding for an auth screen layout. It exposes public references to the
 * logo, the primary and secondary buttons, the close image and the included toolbar binding, plus
 * a bindable view model that a concrete binding fills.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public abstract class OutOfPackageNbcAuthBinding extends ViewDataBinding {


    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatButton primaryButton;

    @Bindable
    protected OutOfPackageNbcAuthViewModel viewModel;
    
    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final OutOfPackageToolbarBinding headerBinding;

    protected OutOfPackageNbcAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, ConstraintLayout mainContent, AppCompatButton primaryButton, TextView subTitleText, AppCompatButton secondaryButton, TextView tertiaryButton, ImageView closeImage, ImageView titleImage, TextView titleText, TextView subTitleTwoText, OutOfPackageToolbarBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeImage = closeImage;
        this.headerBinding = headerBinding;
        // Links the toolbar's binding to this one, so its rebinds run under this parent.
        setContainedBinding(this.headerBinding);
    }

}
