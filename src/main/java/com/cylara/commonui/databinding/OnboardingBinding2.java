/*
 * Abstract binding base for the onboarding layout that holds its recycler list, action button and
 * title view, plus a bindable OnboardingViewModel. A subclass passes in the views it has inflated,
 * and the constructor stores them after calling the ViewDataBinding super constructor with the
 * local observable count.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected OnboardingViewModel viewModel;

    protected OnboardingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, Button actionButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

}
