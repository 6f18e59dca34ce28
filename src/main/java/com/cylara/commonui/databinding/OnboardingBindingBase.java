/*
 * Abstract base for the onboarding screen binding. It keeps the MotionLayout root, the
 * RecyclerView list, the action button and the title text from the subclass constructor, and
 * declares a bindable onboarding view model. This class declares no setter for that model.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class OnboardingBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText0;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout root0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Bindable
    protected com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel;

    /**
     * Arguments arrive as root, list, button and title, which differs from the order the fields
     * are declared in. Subclasses must follow the parameter order.
     */
    protected OnboardingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.motion.widget.MotionLayout root0, androidx.recyclerview.widget.RecyclerView list, android.widget.Button actionButton, android.widget.TextView titleText0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText0 = titleText0;
        this.actionButton = actionButton;
        this.root0 = root0;
        this.list = list;
    }
}
