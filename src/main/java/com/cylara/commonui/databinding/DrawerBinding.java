/*
 * Abstract data binding for a drawer screen that holds its DrawerLayout, an included toolbar
 * binding and an optional card, with a subclass supplying setViewModel to store and apply an
 * AuthStepsViewModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.viewmodel.AuthStepsViewModel;

public abstract class DrawerBinding extends ViewDataBinding {
    @Bindable
    protected AuthStepsViewModel viewModel;

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final HeaderToolbarBinding toolbarBinding;
    /**
     * Nullable, so callers must check it before use.
     */
    @Nullable
    public final CardView cardView;

    protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, FrameLayout frameLayout,
            FrameLayout loadingFrameLayout,
            HeaderToolbarBinding toolbarBinding, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar include as a child of this binding so it is rebound along with it.
        setContainedBinding(this.toolbarBinding);
        this.cardView = cardView;
    }

    public abstract void setViewModel(@Nullable AuthStepsViewModel viewModel);
}
