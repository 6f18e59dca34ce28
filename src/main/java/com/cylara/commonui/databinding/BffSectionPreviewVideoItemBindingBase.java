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
 * Base class for a video item row; subclasses bind videoItem and itemRelay into these views. The
 * views carry the names the subclass reads: root (container), title, image, subtitle, status (the
 * duration line) and clipLabel (the badge).
 */
public abstract class BffSectionPreviewVideoItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView clipLabel;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.VideoItem videoItem;
    /**
     * Null until set. The type parameter ties the relay to VideoItem events.
     */
    @Bindable
    protected ItemEventRelay<VideoItem> itemRelay;

    /**
     * View references are fixed at construction, and localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected BffSectionPreviewVideoItemBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container_, TextView titleText_, ImageView imageView_, TextView subtitleText_, TextView durationText_, TextView badgeText_) {
        // The root parameter is the binding's root view and goes only to super.
        super(bindingComponent, root, localFieldCount);
        // The field root receives container_, not the root parameter. Inside this constructor, the
        // bare name root means the parameter, so this.root is needed here.
        this.root = container_;
        this.title = titleText_;
        this.image = imageView_;
        this.subtitle = subtitleText_;
        this.status = durationText_;
        this.clipLabel = badgeText_;
    }

}
