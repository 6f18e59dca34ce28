/*
 * Declares the bindable state of a video progress item and keeps the views a subclass passes in.
 * The state is a video tile plus an end-card view model, and each type is declared twice. The
 * constructor receives eight views and stores six of them as public fields. setItem and setState
 * are left to subclasses, which decide how the tile and the view model reach those views.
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

public abstract class ProgressItemBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoTile contentItem;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel;
  @Bindable
  protected VideoTile item;
  @Bindable
  protected VideoEndCardViewModel state;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, View vDivider, ImageView badgeView, ImageView iconLenArrow,
      ProgressBar progressBar, TextView subtitleView, TextView labelView) {
    // _localFieldCount tells the parent how many observable registration slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.badgeView = badgeView;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
  }

  /**
   * Declared nullable, so an implementation has to handle a missing tile.
   */
  public abstract void setItem(@Nullable VideoTile item);

  /**
   * Declared nullable, so an implementation has to handle a missing view model.
   */
  public abstract void setState(@Nullable VideoEndCardViewModel state);
}
