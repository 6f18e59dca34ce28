/*
 * Abstract base for a player controls binding that holds final references to the control views and
 * a bindable PlayerControls field. A concrete subclass passes the mapped views to the constructor.
 * The constructor hands the binding component, the root and the local field count to
 * ViewDataBinding and keeps the references as fields. The only variable, playerControls, is set
 * through the abstract setter.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.widgets.Scrubber;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout controlsRoot;
    @NonNull
    public final FrameLayout topOverlay;
    @NonNull
    public final FrameLayout bottomOverlay;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final Scrubber scrubber;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final ToggleButton playButton;
    @NonNull
    public final ToggleButton muteButton;
    @NonNull
    public final TextView durationLabel;
    @NonNull
    public final TextView currentTimeLabel;
    @Bindable
    protected PlayerControls playerControls;

    protected PlayerControlsBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , RelativeLayout controlsRoot
        , FrameLayout topOverlay
        , LinearLayout bufferingLayout
        , ProgressBar bufferingProgressBar
        , Button bufferingTryAgainButton
        , FrameLayout bottomOverlay
        , ImageView thumbnail
        , Scrubber scrubber
        , TextView timeLabel
        , ToggleButton playButton
        , ToggleButton muteButton
        , FrameLayout rightBottomOverLay
        , TextView durationLabel
        , TextView currentTimeLabel
        ) {
        // The local field count sizes the observer slots that the base class keeps for observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsRoot = controlsRoot;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
        this.thumbnail = thumbnail;
        this.scrubber = scrubber;
        this.timeLabel = timeLabel;
        this.playButton = playButton;
        this.muteButton = muteButton;
        this.durationLabel = durationLabel;
        this.currentTimeLabel = currentTimeLabel;
    }

    

    /**
     * Each implementation decides how the value is stored and rebound; this class holds only the
     * field.
     */
    public abstract void setPlayerControls(@Nullable PlayerControls playerControls);

}
