/*
 * Abstract data-binding class for the settings detail layout. It exposes the drawer layout, a
 * WebView and the binding of an included header toolbar, and declares the setViewModel setter that
 * a concrete subclass implements.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.viewmodel.SettingsDetailViewModel;

public abstract class SettingsDetailBinding extends ViewDataBinding {
  @Bindable
  protected SettingsDetailViewModel settingsDetailViewModel;
  // views
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final HeaderToolbarBinding includedBinding;
  @NonNull
  public final WebView webView;

  protected SettingsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, HeaderToolbarBinding includedBinding, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.includedBinding = includedBinding;
    // Registering the included binding as contained routes its rebind requests through this
    // binding.
    setContainedBinding(this.includedBinding);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SettingsDetailViewModel viewModel);
}
