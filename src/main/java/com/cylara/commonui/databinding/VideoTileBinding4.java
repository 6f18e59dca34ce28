/*
 * Holds the twelve views of a video tile as public final fields, from the player container and
 * video view to the title, duration and progress texts and their layouts. It also declares four
 * bindable variables for a concrete binding to render: a tile event relay, the player state, the
 * story item and a playing flag. Subclasses assign every view once, through the constructor.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import app.player.preview.state.PlayerStateHolder;

/**
 * Base binding for the inline-playing video tile.
 */
public abstract class VideoTileBinding4 extends ViewDataBinding {

    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ConstraintLayout mediaController;
    @NonNull
    public final ExoPlayerVideoView videoView;

    /**
     * No setters are declared here, so subclass code owns the assignment of these four variables.
     */
    @Bindable
    protected ItemEventRelay<VideoStoryItem> tileHandler;

    @Bindable
    protected PlayerStateHolder playerState;

    @Bindable
    protected VideoStoryItem videoTile;

    /**
     * A primitive, so it reads false until assigned.
     */
    @Bindable
    protected boolean playing;
    /**
     * Parameter order differs from field order: thumbnail comes before layoutContainer, so
     * subclasses must pass views in the parameter order shown.
     */
    protected VideoTileBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout playerContainer
        , ImageView thumbnail
        , FrameLayout layoutContainer
        , ConstraintLayout infoLayout
        , TextView titleText
        , View divider
        , ConstraintLayout detailsLayout
        , TextView durationText
        , View bottomDivider
        , TextView progressText
        , ConstraintLayout mediaController
        , ExoPlayerVideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerContainer = playerContainer;
        this.layoutContainer = layoutContainer;
        this.thumbnail = thumbnail;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.detailsLayout = detailsLayout;
        this.durationText = durationText;
        this.bottomDivider = bottomDivider;
        this.progressText = progressText;
        this.mediaController = mediaController;
        this.videoView = videoView;
    }
}
