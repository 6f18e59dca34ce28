/*
 * Base binding for the video detail layout. It holds five section layouts, eight included bindings
 * and five plain views, and declares the bindable end-card model that a concrete subclass binds
 * through setDetailModel. The constructor stores each argument in a public final field. It also
 * registers every included binding as contained by this one, so their rebind requests are routed
 * through this binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Binds the detail info of a video.
 *
 */
public abstract class ShowDetailBinding extends ViewDataBinding
{

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ProgressBinding badgeBinding;

    @NonNull
    public final PlaybackInfoBinding progressBinding;

    @NonNull
    public final MovieFocusedItem titleBinding;

    @NonNull
    public final DetailsItemBinding logoBinding;

    @NonNull
    public final ProgressItemBinding actionBinding;

    @NonNull
    public final ProgressItemBinding2 descriptionBinding;

    @NonNull
    public final ItemDetailBinding metaBinding;

    @NonNull
    public final ThumbnailBinding footerBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @Bindable
    protected VideoEndCardViewModel detailModel;

    /**
     * Some parameters are stored under other names: topBinding becomes badgeBinding, progress
     * becomes progressBar and timeText becomes durationText. Callers must match the parameter
     * list, not the field names.
     */
    protected ShowDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ConstraintLayout sideLayout, ConstraintLayout actionLayout, ProgressBinding topBinding, PlaybackInfoBinding progressBinding, MovieFocusedItem titleBinding, DetailsItemBinding logoBinding, ProgressItemBinding actionBinding, ProgressItemBinding2 descriptionBinding, ItemDetailBinding metaBinding, ThumbnailBinding footerBinding, TextView titleText, ImageView posterImage, ProgressBar progress, TextView subtitleText, TextView timeText)
    {

        // The local field count passes straight through, so the subclass decides how many
        // observables it tracks.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.actionLayout = actionLayout;
        this.badgeBinding = topBinding;
        setContainedBinding(this.badgeBinding);
        this.progressBinding = progressBinding;
        setContainedBinding(this.progressBinding);
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
        this.logoBinding = logoBinding;
        setContainedBinding(this.logoBinding);
        this.actionBinding = actionBinding;
        setContainedBinding(this.actionBinding);
        this.descriptionBinding = descriptionBinding;
        setContainedBinding(this.descriptionBinding);
        this.metaBinding = metaBinding;
        setContainedBinding(this.metaBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.titleText = titleText;
        this.posterImage = posterImage;
        this.progressBar = progress;
        this.subtitleText = subtitleText;
        this.durationText = timeText;
    }

    /**
     * Binds the card detail information.
     *
     * @param model - model that controls the data within the view.
     */
    public abstract void setDetailModel(@Nullable VideoEndCardViewModel model);

}
