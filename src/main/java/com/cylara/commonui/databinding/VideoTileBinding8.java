/*
 * Abstract holder for a video tile's root, thumbnail, title and subtitle views, an optional card
 * view, an included brand tile binding and a bindable Video. The constructor stores each reference
 * exactly as passed.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoTileBinding8 extends ViewDataBinding {

    /**
     * Unlike the other views this one is nullable, so callers must check cardView before using it.
     */
    @Nullable
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.cylara.commonui.databinding.IncludedBinding brandTileBinding;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected Video mVideo;

    protected VideoTileBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.cardview.widget.CardView cardView
        , com.cylara.commonui.databinding.IncludedBinding brandTileBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.brandTileBinding = brandTileBinding;
        // Registers the included brand tile binding as a child of this binding.
        setContainedBinding(this.brandTileBinding);
    }
}
