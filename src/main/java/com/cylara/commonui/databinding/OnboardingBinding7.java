/*
 * Exposes the views of an onboarding screen, which are a RecyclerView list, a MotionLayout, an
 * action button and a title, along with a bindable OnboardingViewModel. The constructor only
 * stores the views it is given. No setter is declared here, so connecting the view model to the
 * views is left to a concrete subclass.
 */
package com.cylara.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingBinding7 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel mViewModel;

    protected OnboardingBinding7(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView list
            , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
            , android.widget.Button actionButton
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.motionLayout = motionLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

}
