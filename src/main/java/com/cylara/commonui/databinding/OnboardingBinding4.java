/*
 * Declares an abstract binding base for an onboarding layout; it keeps three of the views it
 * receives, the content layout and two buttons, plus a bindable OnboardingViewModel for subclasses
 * to set.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    @Bindable
    protected OnboardingViewModel viewModel;

    /**
     * Of the nine views passed in, only contentLayout, button (stored as primaryButton) and
     * secondaryButton are kept.
     */
    protected OnboardingBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                                 ConstraintLayout splashLayout, Button button, LottieAnimationView lottieAnimationView,
                                 TextView engageText, ConstraintLayout buttonsView, TextView signInText, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.primaryButton = button;
        this.secondaryButton = secondaryButton;
    }
}
