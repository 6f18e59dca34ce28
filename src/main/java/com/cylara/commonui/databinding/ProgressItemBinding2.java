/*
 * Abstract binding base for a progress tile layout: it keeps typed references to the image, label,
 * badge, progress bar, subtitle and caption views, and holds a bindable end-card view model and
 * VideoTile item data that concrete subclasses receive through the two abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.VideoTile;

public abstract class ProgressItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @Bindable
  protected VideoEndCardViewModel mImageModel;

  @Bindable
  protected VideoTile mItemData;

  /**
   * Views arrive already located and are stored once; the six final fields never change after
   * construction.
   */
  protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label, View overlay, ImageView badge, ImageView badgeCaret,
      ProgressBar progress, TextView subtitle, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
    this.badge = badge;
    this.progress = progress;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  /**
   * Both setters are abstract and accept null, and a concrete subclass must implement them.
   */
  public abstract void setImageModel(@Nullable VideoEndCardViewModel imageModel);

  public abstract void setItemData(@Nullable VideoTile itemData);
}
