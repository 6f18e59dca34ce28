/*
 * Abstract view binding for a layout with a single SwitchCompat. It declares a bindable visible
 * flag and a bindable PlaybackDetailState, and their setters are left to subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.PlaybackDetailState;

public abstract class SwitchBinding extends ViewDataBinding {

    @Bindable
    protected boolean visible;

    @Bindable
    protected PlaybackDetailState viewModel;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * Subclasses must implement both setters to store the value and schedule the rebind that
     * applies it to switchView.
     */
    public abstract void setViewModel(@Nullable PlaybackDetailState viewModel);

    public abstract void setVisible(boolean visible);

    protected SwitchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            SwitchCompat switchView
    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.switchView = switchView;
    }
}
