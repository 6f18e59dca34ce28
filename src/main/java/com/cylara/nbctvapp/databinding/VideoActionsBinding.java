/*
 * Abstract binding for a video action bar. It holds a container, primary and secondary buttons, a
 * divider and an included CreditEpisodeItemBinding2. Its bindable inputs are a Video and a
 * UseCreditViewModel.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.logic.model.Video;

public abstract class VideoActionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final CreditEpisodeItemBinding2 controls;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  protected Video video;

  @Bindable
  protected UseCreditViewModel viewModel;

  /**
   * primaryButton and secondaryButton share a type, so callers must pass them in this order.
   */
  protected VideoActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, Button primaryButton, View divider, CreditEpisodeItemBinding2 controls,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.controls = controls;
    // Links the included controls binding to this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.controls);
    this.secondaryButton = secondaryButton;
  }
}
