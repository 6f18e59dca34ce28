/*
 * Holds typed references to a show details screen's views and to four included layouts' bindings,
 * plus a bindable view model, for a subclass to bind. The constructor only assigns what it is
 * given and links each included binding to this one.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

public abstract class ShowDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AuthButtonsBaseBinding headerBinding;

  @NonNull
  public final SeriesDetailBinding contentBinding;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final BffHeaderBinding footerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageTitleBinding actionBinding;

  /**
   * Protected so a subclass can store it in its setter and read it during its binding pass.
   */
  @Bindable
  protected ShowDetailsViewModel viewModel;

  protected ShowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, AuthButtonsBaseBinding headerBinding,
      SeriesDetailBinding contentBinding, ImageView posterImage, BffHeaderBinding footerBinding,
      TextView titleText, RecyclerView episodeList, TextView subtitleText, ImageView playIcon,
      FrameLayout loadingContainer, TextView durationText, ImageTitleBinding actionBinding) {
    // _localFieldCount tells the base class how many observable fields a subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.headerBinding = headerBinding;
    // Registers each included binding as contained by this one, so it is bound and gets its
    // lifecycle owner along with this parent; plain view fields need no such call.
    setContainedBinding(this.headerBinding);
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.posterImage = posterImage;
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.titleText = titleText;
    this.episodeList = episodeList;
    this.subtitleText = subtitleText;
    this.playIcon = playIcon;
    this.loadingContainer = loadingContainer;
    this.durationText = durationText;
    this.actionBinding = actionBinding;
    setContainedBinding(this.actionBinding);
  }
}
