/*
 * Abstract base for a player-controls binding that exposes the play button and controls layout and
 * holds a bindable auth view model and video for subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;
import com.cylara.logic.model.Video;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

  @Bindable
  protected VodAuthViewModel viewModel;

  @Bindable
  protected Video video;

  @NonNull
  public final Button playButton;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Stores the two views after the ViewDataBinding constructor has run; no view is changed here.
   */
  protected PlayerControlsBinding2(Object bindingComponent, View root, int localFieldCount, Button playButton,
      LinearLayout controlsLayout) {
    super(bindingComponent, root, localFieldCount);
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
  }
}
