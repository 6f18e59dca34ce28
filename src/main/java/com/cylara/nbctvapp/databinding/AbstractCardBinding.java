/*
 * Data-binding base for a card layout that exposes its CardView and ImageView and holds one
 * bindable CaptionPreviewViewModel. The concrete subclass implements setViewModel and decides how
 * the model reaches the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

abstract public class AbstractCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected CaptionPreviewViewModel viewModel;

  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  /**
   * The annotation allows a null model, so subclass bindings have to cope with it being cleared.
   */
  public abstract void setViewModel(@Nullable CaptionPreviewViewModel viewModel);
}
