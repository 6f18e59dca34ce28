/*
 * Data-binding base for the settings layout: a leanback BrowseFrameLayout, a
 * HorizontalRecyclerView and a bindable SettingsViewModel2. FragmentSettingsTvBinding implements
 * setViewModel, registering the model for change tracking and rebinding the gradient background
 * and the list.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.settings.SettingsViewModel2;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

abstract public class SettingsTvBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout settingsLayout;

  @NonNull
  public final com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView settingsList;

  @Bindable
  protected SettingsViewModel2 viewModel;

  protected SettingsTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsLayout = browseLayout;
    this.settingsList = recyclerView;
  }

  /**
   * Accepts null; in FragmentSettingsTvBinding a null model still triggers a rebind, with a null
   * background value.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel2 viewModel);
}
