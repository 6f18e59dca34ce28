/*
 * Abstract binding base for a live player screen with a header, title and subtitle texts, share
 * and close images, favourite and watchlist toggles, an action layout and an overlay container. It
 * stores nine of the views passed to its constructor as public fields. It declares two groups of
 * bindable inputs, each with an abstract nullable setter. One group holds the playing state and
 * the guide and player event subjects. The other holds player data, guide and player events, and
 * controls visibility. Subclasses must implement every setter and decide how each value reaches
 * the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

public abstract class LivePlayerBinding extends ViewDataBinding {
    /**
     * These unprefixed fields pair with setPlaying, setGuideEventsSubject and
     * setPlayerEventsSubject, and not with the m-prefixed fields below.
     */
    @androidx.databinding.Bindable
    protected androidx.databinding.ObservableBoolean playing;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject guideEventsSubject;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject playerEventsSubject;
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ToggleButton favoriteToggle;

  @NonNull
  public final ToggleButton watchlistToggle;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * The m-prefixed fields pair with setPlayerData, setGuideEvents, setPlayerEvents and
   * setControlsVisible; guide events thus have two fields of the same type, and each is filled by
   * its own setter.
   */
  @Bindable
  protected LivePlayerData mPlayerData;

  @Bindable
  protected LiveGuideEventsSubject mGuideEvents;

  @Bindable
  protected LivePlayerEventsSubject mPlayerEvents;

  /**
   * ObservableBoolean notifies registered callbacks when its value is set, so a subclass that
   * observes it can update the views without another setter call.
   */
  @Bindable
  protected ObservableBoolean mControlsVisible;

  protected LivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LinearLayout container, ImageView favoriteImage,
      ConstraintLayout headerLayout, ImageView shareImage, TextView titleText,
      TextView subtitleText, ToggleButton favoriteToggle, ToggleButton watchlistToggle,
      ConstraintLayout actionLayout, FrameLayout overlayContainer) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.favoriteToggle = favoriteToggle;
    this.watchlistToggle = watchlistToggle;
    this.actionLayout = actionLayout;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Every setter accepts null, so implementations must handle a missing value when they bind.
   */
  public abstract void setPlayerData(@Nullable LivePlayerData playerData);

  public abstract void setGuideEvents(@Nullable LiveGuideEventsSubject guideEvents);

  public abstract void setPlayerEvents(@Nullable LivePlayerEventsSubject playerEvents);

  public abstract void setControlsVisible(@Nullable ObservableBoolean controlsVisible);

    public abstract void setPlaying(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean value);

    public abstract void setGuideEventsSubject(@androidx.annotation.Nullable com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject value);

    public abstract void setPlayerEventsSubject(@androidx.annotation.Nullable com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject value);
}
