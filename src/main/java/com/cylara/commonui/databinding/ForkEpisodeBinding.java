/*
 * Gives typed access to an episode tile: a container, a thumbnail, an overlay and an included
 * controls layout, together with a bindable Video. A concrete subclass implements setEpisode and
 * setVideo, and both of them accept a Video or null.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ForkEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final IncludedBinding controlBinding;

    @Bindable
    protected Video mEpisode;

    protected ForkEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ImageView thumbnailView
            , FrameLayout overlay
            , ImageView controlView
            , IncludedBinding controls
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.thumbnailView = thumbnailView;
        this.overlay = overlay;
        this.controlBinding = controls;
        // Links the included controls binding to this one so that it is rebound along with it.
        // This only works once the field has been set on the line above.
        setContainedBinding(this.controlBinding);
    }

    public abstract void setEpisode(@Nullable Video episode);

    public abstract void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video value);
}
