package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

/**
 * This is the base class for video detail text views. Only the video and the live state have
 * abstract setters; the subtitle and hidden flag have none here.
 */
public abstract class VideoDetailBinding extends ViewDataBinding  {

    @NonNull
    public final TextView liveIndicator;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView showTitleView;

    @Bindable
    protected Video video;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean hidden;
    @Bindable
    protected boolean visible;

    protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final TextView durationText, final TextView titleText, final TextView subtitleText
        , final TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.liveIndicator = durationText;
        this.subtitleView = titleText;
        this.titleView = subtitleText;
        this.showTitleView = badgeText;
    }

    public abstract void setVideo(@Nullable Video Video);

    /**
     * visible is a primitive boolean, so it defaults to false until it is set.
     */
    public abstract void setLive(boolean isLive);

}
