/*
 * Abstract binding base for an onboarding layout. Its constructor receives many layout views but
 * keeps only the root layout and the three buttons as public fields, and the other views are not
 * stored. viewModel is a bindable input for a subclass to hold.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.Button tertiaryButton;
    @Bindable
    protected OnboardingViewModel viewModel;

    protected OnboardingBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView headerImageView, ConstraintLayout headerLayout, ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.Button primaryButton, com.airbnb.lottie.LottieAnimationView animationView, android.widget.Button secondaryButton, android.widget.Button tertiaryButton, android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout footerLayout, android.widget.TextView subtitleView) {
        // The component, root and observable-field count go to ViewDataBinding, which drives the
        // rebinding cycle.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
