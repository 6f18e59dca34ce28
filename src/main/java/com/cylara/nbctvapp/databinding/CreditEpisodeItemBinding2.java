/*
 * Holds the views of an episode card, including the included ItemStateBinding for progress, and
 * declares the Video setter that a concrete binding implements. The subclass maps the views from
 * the inflated layout and passes them to the constructor, which stores them as public final fields
 * for direct access.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.logic.model.Video;

/**
 * Base binding for an episode card in the credit screens (view_credit_episode_item): poster,
 * show title, episode info and the watched progress of one video.
 */
public abstract class CreditEpisodeItemBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView episodeInfoText;

    @NonNull
    public final TextView showTitleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ItemStateBinding progressBinding;

    @Bindable
    protected Video video;

    protected CreditEpisodeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout containerLayout, RelativeLayout contentLayout, ImageView posterImage,
            TextView episodeInfoText, TextView showTitleText, CardView cardView,
            ItemStateBinding progressBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.posterImage = posterImage;
        this.episodeInfoText = episodeInfoText;
        this.showTitleText = showTitleText;
        this.cardView = cardView;
        this.progressBinding = progressBinding;
        // Makes this binding the container of the included progress binding, so rebind requests
        // from that binding are routed through this one.
        setContainedBinding(this.progressBinding);
    }

    public abstract void setVideo(@Nullable Video video);
}
