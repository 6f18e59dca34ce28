package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.PlaybackDetailState;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

/**
 * Bindable settings state. Concrete bindings implement the three setters that fill these fields.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  @Bindable
  protected PlaybackDetailState config;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected CaptionStyleViewModel viewModel;

  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfig(@Nullable PlaybackDetailState config);

  public abstract void setEnabled(boolean enabled);

  public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);
}
