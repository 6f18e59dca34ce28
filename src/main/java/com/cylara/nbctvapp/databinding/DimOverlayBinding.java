/*
 * Keeps the scroll view and the bottom indicator as public fields and declares the
 * LandingDialogViewModel setter that subclasses implement. A concrete binding maps these two views
 * from its inflated layout and passes them in. In the shown subclass they come from indices 2 and
 * 4.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.dialog.landing.LandingDialogViewModel;

/**
 * Base binding for the policy text dialog (fragment_settings_about_landing): the scrolling text
 * and the indicator shown near its bottom.
 */
public abstract class DimOverlayBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View bottomIndicator;

    /**
     * Set by the subclass's setViewModel, which also registers it for observation.
     */
    @Bindable
    protected LandingDialogViewModel viewModel;

    protected DimOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView scrollView, View bottomIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.bottomIndicator = bottomIndicator;
    }

    public abstract void setViewModel(@Nullable LandingDialogViewModel viewModel);
}
