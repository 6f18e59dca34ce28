/*
 * Abstract binding for a layout with one TextView, holding a visibility flag, a text and a
 * PlayerControls as @Bindable fields whose setters subclasses supply.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected String mText;

  @Bindable
  protected PlayerControls mControls;

  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The local field count goes straight to ViewDataBinding, which sizes its table of observed
    // objects from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setText(@Nullable String text);

  public abstract void setControls(@Nullable PlayerControls controls);
}
