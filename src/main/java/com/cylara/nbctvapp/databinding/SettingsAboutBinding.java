/*
 * Abstract binding for the settings about screen that exposes a BrowseFrameLayout and an
 * NBCRecyclerView list. It holds a SettingsAboutViewModel as its one bindable variable and
 * declares no setter for it here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

public abstract class SettingsAboutBinding extends ViewDataBinding {

  // views
  @NonNull
  public final BrowseFrameLayout browseLayout;
  @NonNull
  public final NBCRecyclerView settingsList;
  // variables
  @Bindable
  protected SettingsAboutViewModel viewModel;

  /**
   * Both views are stored under their argument names after the base constructor runs.
   */
  protected SettingsAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, NBCRecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.settingsList = settingsList;
  }

}
