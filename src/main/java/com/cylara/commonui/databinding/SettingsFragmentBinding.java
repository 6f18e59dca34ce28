/*
 * Abstract binding base for a settings screen. It exposes the RecyclerView and holds two bindable
 * inputs, a Fragment and a SettingsViewModel, whose setters a subclass must implement. The
 * fragment container view passed to the constructor is not kept.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected androidx.fragment.app.Fragment fragment;
    @Bindable
    protected com.cylara.commonui.components.ui.settings.SettingsViewModel settingsViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setFragment(@Nullable androidx.fragment.app.Fragment fragment);
    public abstract void setSettingsViewModel(@Nullable com.cylara.commonui.components.ui.settings.SettingsViewModel settingsViewModel);
}
