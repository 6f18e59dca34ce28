/*
 * Abstract binding base for an onboarding layout: the constructor keeps two Button views for
 * subclasses and callers, and mViewModel holds the bound OnboardingViewModel for an implementing
 * class to read.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding10 extends ViewDataBinding {

    protected OnboardingBinding10(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , TextView testLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @Bindable
    protected OnboardingViewModel mViewModel;
}
