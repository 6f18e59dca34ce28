/*
 * Abstract binding for a live guide item. It holds a background, container, logo, an on-now
 * container, an included AlphaBinding and three text views. Its bindable inputs are a
 * GuideProgramItem, a NowPlayingState, an int index and a LiveGuideEventsSubject.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.databinding.AlphaBinding;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.nbctvapp.ui.liveguide.view.state.NowPlayingState;

public abstract class LiveGuideItemBinding extends ViewDataBinding {
  @Bindable
  protected GuideProgramItem mProgram;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout onNowContainer;

  @NonNull
  public final AlphaBinding progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView rating;

  @Bindable
  protected NowPlayingState mViewModel;

  /**
   * As an int, the index is 0 until a subclass writes it.
   */
  @Bindable
  protected int mIndex;

  @Bindable
  protected LiveGuideEventsSubject mEventsSubject;

  /**
   * Parameter names differ from the fields they fill: infoPanel goes to onNowContainer, cardInfo
   * to progress and time to rating, so callers must match by position.
   */
  protected LiveGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ConstraintLayout container, ImageView logo, ConstraintLayout infoPanel,
      AlphaBinding cardInfo, TextView title, TextView subtitle, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.logo = logo;
    this.onNowContainer = infoPanel;
    this.progress = cardInfo;
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.progress);
    this.title = title;
    this.subtitle = subtitle;
    this.rating = time;
  }
}
