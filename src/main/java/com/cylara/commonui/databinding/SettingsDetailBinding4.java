/*
 * Abstract binding for a settings detail screen, holding a single WebView and a bindable
 * SettingsDetailViewModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsDetailViewModel;

public abstract class SettingsDetailBinding4 extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @Bindable
    protected SettingsDetailViewModel viewModel;
    protected SettingsDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    /**
     * The concrete binding supplies this setter; the parameter is nullable, so the view model can
     * be cleared.
     */
    public abstract void setViewModel(@Nullable SettingsDetailViewModel viewModel);
}
