/*
 * Abstract base shared by the settings layouts. It holds bindable playback detail states, boolean
 * flags and caption style view models, together with an optional drawer and an optional toolbar
 * binding. Subclasses implement the abstract setters for the bindable values they use.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.PlaybackDetailState;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.settings.PlaybackDetailState playbackDetailState;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.settings.PlaybackDetailState detail;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.settings.PlaybackDetailState playbackDetail;
    @androidx.databinding.Bindable
    protected boolean expanded;
    @androidx.databinding.Bindable
    protected boolean captionsEnabled;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.viewmodel.CaptionStyleViewModel settingsViewModel;
  @Bindable
  protected PlaybackDetailState config;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected CaptionStyleViewModel viewModel;

  /**
   * Null in the layouts without a drawer (the playback settings layout).
   */
  @Nullable
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
  /**
   * Null when the three-argument constructor is used.
   */
  @Nullable
  public final HeaderToolbarBinding toolbarBinding;

  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Delegates with a null drawer and a null toolbar, so both public fields stay null for layouts
    // built this way.
    this(_bindingComponent, _root, _localFieldCount, null, null);
  }

  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout, HeaderToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as a child of this binding; the value may be null when it
    // comes from the shorter constructor.
    setContainedBinding(this.toolbarBinding);
  }

  /**
   * Eight abstract setters are declared here, one for each bindable field except
   * playbackDetailState.
   */
  public abstract void setConfig(@Nullable PlaybackDetailState config);

  public abstract void setEnabled(boolean enabled);

  public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);

    public abstract void setPlaybackDetail(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState PlaybackDetail);

    public abstract void setCaptionsEnabled(boolean CaptionsEnabled);

    public abstract void setDetail(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState Detail);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setSettingsViewModel(@androidx.annotation.Nullable com.cylara.commonui.viewmodel.CaptionStyleViewModel SettingsViewModel);
}
