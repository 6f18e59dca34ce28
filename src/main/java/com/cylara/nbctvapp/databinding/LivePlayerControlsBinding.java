/*
 * Holds the view references for the live player controls and declares setPlayerData, through which
 * a concrete binding receives the LivePlayerData those controls display.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout;

public abstract class LivePlayerControlsBinding extends ViewDataBinding {
  @Bindable
  protected LivePlayerData mPlayerData;
 @NonNull
  public final ImageView playPauseButton;
 @NonNull

  public final ImageView fullscreenButton;
 @NonNull

  public final FrameLayout controlsContainer;
 @NonNull

  public final FocusMarkerRelativeLayout controlsBar;
 @NonNull

  public final ImageView logoImage;
 @NonNull

  public final ToggleButton muteToggle;
 @NonNull
  
  public final ToggleButton favoriteToggle;
 @NonNull
  
  public final TextView titleText;
 @NonNull

  public final TextView timeText;
  /**
   * Views arrive in layout order. The playButton parameter is kept as playPauseButton and
   * controlsLayout is kept as controlsBar, so callers must use the field names, not the parameter
   * names.
   */
  protected LivePlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playButton, ImageView fullscreenButton, FrameLayout controlsContainer
        , ImageView volumeImage, TextView replayText, TextView pauseText
        , FocusMarkerRelativeLayout controlsLayout, ImageView logoImage, ToggleButton muteToggle
        , ToggleButton favoriteToggle, TextView titleText, LinearLayout titleMetadataLayout
        , TextView timeText) {
    // The local field count is passed through unchanged; the concrete binding decides how many
    // observables it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.playPauseButton = playButton;
    this.fullscreenButton = fullscreenButton;
    this.controlsContainer = controlsContainer;
    this.controlsBar = controlsLayout;
    this.logoImage = logoImage;
    this.muteToggle = muteToggle;
    this.favoriteToggle = favoriteToggle;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * Storing and applying the data belong to the concrete binding. The argument may be null, as the
   * annotation states.
   */
  public abstract void setPlayerData(@Nullable LivePlayerData playerData);
}
