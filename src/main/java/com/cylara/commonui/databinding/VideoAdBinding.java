/*
 * Abstract binding for a video ad layout: it holds the frame container and label view given by a
 * subclass, and declares the setters a subclass must implement for the text and the player
 * controls.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;

public abstract class VideoAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @Bindable
  protected String text;

  @Bindable
  protected PlayerControls playerControls;

  protected VideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView text, TextView label) {
    // _localFieldCount sets how many observable slots the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setPlayerControls(@Nullable PlayerControls playerControls);
}
