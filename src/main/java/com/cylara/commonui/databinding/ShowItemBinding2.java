/*
 * Abstract base for a show row binding. It keeps the container frame, title text and content
 * frame, and declares bindable show and click-handler fields for a concrete subclass to fill and
 * bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.logic.model.Show;

public abstract class ShowItemBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout content;

  @Bindable
  protected Show show;

  /**
   * Typed as a ShowClickHandler.
   */
  @Bindable
  protected ShowClickHandler state;

  protected ShowItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView title, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.content = content;
  }

}
