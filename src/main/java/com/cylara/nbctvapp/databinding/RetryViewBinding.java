/*
 * Abstract data-binding class for a layout. It keeps final references to the layout's frame,
 * image, buttons, container and text views, plus a bindable AboutPresenter view model for
 * subclasses to set. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding, then stores the views it is given.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

public abstract class RetryViewBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected AboutPresenter viewModel;

  protected RetryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseFrame, ImageView image, Button primaryButton,
      Button secondaryButton, RelativeLayout container, Button retryButton, ImageView imageView36,
      TextView titleText, TextView textView41, TextView messageText) {
    // The local field count sizes the slots ViewDataBinding keeps for the observable fields that
    // subclasses register.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFrame = browseFrame;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
