/*
 * Abstract base for a slide item layout that exposes sixteen of its views as public fields, along
 * with bindable slot fields for the slide item and two destination types.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideItemBinding4 extends ViewDataBinding {
    /**
     * contentType and mSlideState share the CtaLink.DestinationType type.
     */
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.CtaLink.DestinationType contentType;

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView extraText;
    @Bindable
    protected SlideItem mSlideItem;
    @Bindable
    protected CtaLink.DestinationType mSlideState;

    /**
     * Takes 19 views and keeps 16. progressContainer, sideInset and lockLayoutView are accepted
     * but not stored.
     */
    protected SlideItemBinding4(Object bindingComponent, View root, int localFieldCount,
        ImageView thumbnail, FrameLayout imageContainer,
        ConstraintLayout progressContainer, FrameLayout overlay, TextView title,
        ConstraintLayout infoLayout, Guideline sideInset, ConstraintLayout progressLayout,
        ImageView playIcon, TextView durationText, TextView subtitleText, ConstraintLayout rootLayout,
        ProgressBar progressBar, TextView statusText, ConstraintLayout lockLayoutView,
        ImageView lockImageView, TextView lockTextView, TextView lockOnDemandTextView,
        TextView lockExtraTextView) {
        // The local field count goes straight to ViewDataBinding before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.imageContainer = imageContainer;
        this.overlay = overlay;
        this.titleText = title;
        this.infoLayout = infoLayout;
        this.progressLayout = progressLayout;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
        // The four lock views are stored under different names: lockImageView becomes lockIcon,
        // lockTextView becomes label, lockOnDemandTextView becomes timeText and lockExtraTextView
        // becomes extraText.
        this.lockIcon = lockImageView;
        this.label = lockTextView;
        this.timeText = lockOnDemandTextView;
        this.extraText = lockExtraTextView;
    }
}
