/*
 * Abstract data-binding holder for the caption style screen. It keeps a drawer layout and an
 * included header toolbar binding, and declares three bindable variables: a playback detail state,
 * an expanded flag and a caption style view model. A concrete subclass implements the setters that
 * update the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.settings.PlaybackDetailState;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class CaptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HeaderToolbarBinding header;

  @Bindable
  protected PlaybackDetailState playbackDetailState;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected CaptionStyleViewModel captionStyleViewModel;

  /**
   * Registers the header's binding as contained, so it shares this binding's lifecycle owner and
   * rebinds along with it.
   */
  protected CaptionStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, HeaderToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.header = header;
    setContainedBinding(this.header);
  }

  public abstract void setPlaybackDetailState(@Nullable PlaybackDetailState playbackDetailState);

  public abstract void setCaptionStyleViewModel(
      @Nullable CaptionStyleViewModel captionStyleViewModel);

  public abstract void setExpanded(boolean expanded);
}
