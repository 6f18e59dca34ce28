/*
 * Abstract binding base holding four bindable fields: two of type Video and two of type VideoTile.
 * It declares three abstract setters that a concrete subclass must implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class WatchedLayerBinding extends ViewDataBinding {
    /**
     * item and videoTile are separate fields of the same VideoTile type, and each has its own
     * abstract setter.
     */
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoTile item;
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.Video video;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoTile videoTile;
    @Bindable
    protected Video mVideo;


    protected WatchedLayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVideo(@Nullable Video video);

    public abstract void setItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile Item);

    public abstract void setVideoTile(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile value);
}
