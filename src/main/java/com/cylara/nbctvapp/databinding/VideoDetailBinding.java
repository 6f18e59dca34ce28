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
 * abstract setters; the title and showProgress have none here.
 */
public abstract class VideoDetailBinding extends ViewDataBinding  {

    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView badgeText;

    @Bindable
    protected Video video;
    @Bindable
    protected String title;
    @Bindable
    protected boolean showProgress;
    @Bindable
    protected boolean isLive;

    protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final TextView durationText, final TextView titleText, final TextView subtitleText
        , final TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.durationText = durationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

    public abstract void setVideo(@Nullable Video Video);

    /**
     * isLive is a primitive boolean, so it defaults to false until it is set.
     */
    public abstract void setLive(boolean isLive);

}
