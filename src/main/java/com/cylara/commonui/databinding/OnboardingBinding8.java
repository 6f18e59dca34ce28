/*
 * Abstract binding for a screen with a RecyclerView, an action button and a title, plus a bindable
 * OnboardingViewModel in mViewModel for subclasses to bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding8 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    protected OnboardingViewModel mViewModel;

    /**
     * The views arrive already resolved from the layout and are kept as final public fields, so
     * callers reach the list, button and title directly without lookups.
     */
    protected OnboardingBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button actionButton
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

}
