/*
 * Binding for a single video thumbnail that exposes the image view and holds the video as a
 * bindable value.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;

    protected VideoThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * No setter is declared here, so the subclass must supply one.
     */
    @Bindable
    protected Video video;
}
