/*
 * Abstract binding for a video player controls layout. The subclass supplies eleven views, which
 * are stored one to one as public final fields under the same names. A single PlayerControls
 * object is the only bindable variable, and its setter is the one abstract member, so the concrete
 * binding decides how a new PlayerControls is applied to the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.widgets.Scrubber;
import com.cylara.commonui.widgets.trickplay.TrickPlayView;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final TextView timeText;
  @NonNull
  public final FrameLayout controlsContainer;
  @NonNull
  public final ImageView thumbnailImage;
  @NonNull
  public final Scrubber scrubber;
  @NonNull
  public final TextView currentTimeText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final ToggleButton playPauseToggle;
  @NonNull
  public final ToggleButton captionsToggle;
  @NonNull
  public final TrickPlayView trickPlayView;
  @NonNull
  public final TextView liveLabel;
  @NonNull
  public final TextView skipLabel;
  // variables
  @Bindable
  protected PlayerControls playerControls;

  /**
   * Each argument is assigned to the field of the same name after the base constructor runs; the
   * base takes the root view and the count of observable fields the subclass will register.
   */
  protected PlayerControlsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, FrameLayout controlsContainer, ImageView thumbnailImage,
      Scrubber scrubber, TextView currentTimeText, TextView durationText,
      ToggleButton playPauseToggle, ToggleButton captionsToggle, TrickPlayView trickPlayView,
      TextView liveLabel, TextView skipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.controlsContainer = controlsContainer;
    this.thumbnailImage = thumbnailImage;
    this.scrubber = scrubber;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.playPauseToggle = playPauseToggle;
    this.captionsToggle = captionsToggle;
    this.trickPlayView = trickPlayView;
    this.liveLabel = liveLabel;
    this.skipLabel = skipLabel;
  }

  /**
   * Accepts null, so callers may clear the controls; what null does to the views is left to the
   * subclass.
   */
  public abstract void setPlayerControls(@Nullable PlayerControls playerControls);

}
