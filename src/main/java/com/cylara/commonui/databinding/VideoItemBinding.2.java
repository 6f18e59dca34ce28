package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Base class for a video item row; subclasses bind videoItem and itemRelay into these views.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView badgeText;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.VideoItem videoItem;
    @Bindable
    protected ItemEventRelay<VideoItem> itemRelay;

    /**
     * View references are fixed at construction, and localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container_, TextView titleText_, ImageView imageView_, TextView subtitleText_, TextView durationText_, TextView badgeText_) {
        super(bindingComponent, root, localFieldCount);
        this.container = container_;
        this.titleText = titleText_;
        this.imageView = imageView_;
        this.subtitleText = subtitleText_;
        this.durationText = durationText_;
        this.badgeText = badgeText_;
    }

}
