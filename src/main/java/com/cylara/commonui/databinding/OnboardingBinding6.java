/*
 * Abstract binding for an onboarding layout that exposes its progress bar and holds an
 * OnboardingViewModel for bound expressions. A subclass supplies the binding logic and passes the
 * views into the constructor in the declared order.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class OnboardingBinding6 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;

    // variables
    @Bindable
    protected com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel mViewModel;

    protected OnboardingBinding6(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bgProgressImage
        , android.widget.ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
            this.progressBar = progressBar;
    }
}
