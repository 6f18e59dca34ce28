/*
 * Declares, for a series detail layout, the bindable state and the public view references,
 * including an included badge binding. A concrete subclass supplies every setter and the binding
 * logic. The constructor only stores the twenty references it receives and links the badge binding
 * as a child. Several values come in pairs of the same type held in separate fields, such as item
 * and videoItem, config and image, and itemsResource and itemEventRelay, each pair with its own
 * setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

 abstract public class SeriesDetailBinding extends ViewDataBinding {
    /**
     * Boxed, so loaded can be null as well as true or false; the primitive flags below start out
     * false.
     */
    @androidx.databinding.Bindable
    protected Boolean loaded;
    @androidx.databinding.Bindable
    protected boolean showLabel;
    @androidx.databinding.Bindable
    protected boolean showTitle;
    @androidx.databinding.Bindable
    protected boolean progressVisible;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.BffImage image;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> itemEventRelay;
    @androidx.databinding.Bindable
    protected boolean outOfPackage;
    /**
     * Primitive float, so it is 0 until assigned.
     */
    @androidx.databinding.Bindable
    protected float overlayOpacity;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoItem videoItem;

            /**
             * A second group of bindable fields; each has its own abstract setter below.
             */
            @Bindable
        protected BffImage config;
            @Bindable
        protected ItemEventRelay<VideoItem> itemsResource;
            @Bindable
        protected boolean showLoading;
            @Bindable
        protected boolean selected;
            /**
             * Also boxed and nullable, unlike the primitive locked and selected flags.
             */
            @Bindable
        protected Boolean enabled;
            @Bindable
        protected boolean locked;
            @Bindable
        protected float progress;
            @Bindable
        protected VideoItem item;

    /**
     * Non-null view references, each assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final TextView directorText;
    @NonNull
    public final TextView ageRatingText;
    @NonNull
    public final TextView seasonText;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final IncludedBinding badgeBinding;

    protected SeriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bind_rootLayout
        , FrameLayout bind_container
        , TextView bind_titleText
        , View bind_divider
        , View bind_dividerBottom
        , TextView bind_subtitleText
        , TextView bind_durationText
        , TextView bind_ratingText
        , TextView bind_genreText
        , TextView bind_yearText
        , ImageView bind_posterImage
        , TextView bind_descriptionText
        , TextView bind_castText
        , TextView bind_directorText
        , TextView bind_ageRatingText
        , TextView bind_seasonText
        , View bind_spacer
        , TextView bind_timeText
        , TextView bind_dateText
        , IncludedBinding bind_badgeBinding) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = bind_rootLayout;
        this.container = bind_container;
        this.titleText = bind_titleText;
        this.divider = bind_divider;
        this.dividerBottom = bind_dividerBottom;
        this.subtitleText = bind_subtitleText;
        this.durationText = bind_durationText;
        this.ratingText = bind_ratingText;
        this.genreText = bind_genreText;
        this.yearText = bind_yearText;
        this.posterImage = bind_posterImage;
        this.descriptionText = bind_descriptionText;
        this.castText = bind_castText;
        this.directorText = bind_directorText;
        this.ageRatingText = bind_ageRatingText;
        this.seasonText = bind_seasonText;
        this.spacer = bind_spacer;
        this.timeText = bind_timeText;
        this.dateText = bind_dateText;
        this.badgeBinding = bind_badgeBinding;
        // Makes badgeBinding a child of this binding, so its rebind requests go through this one
        // instead of being scheduled on their own.
        setContainedBinding(this.badgeBinding);
    }

    /**
     * Abstract setters: what each does with its value, including null for the reference types, is
     * up to the implementing subclass.
     */
    public abstract void setProgress(float Progress);

    public abstract void setItemsResource(@Nullable ItemEventRelay<VideoItem> ItemsResource);

    public abstract void setConfig(@Nullable BffImage Config);

    public abstract void setItem(@Nullable VideoItem Item);

    /**
     * Takes a nullable Boolean, matching the boxed enabled field.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setLocked(boolean Locked);

    public abstract void setSelected(boolean Selected);

    public abstract void setShowLoading(boolean ShowLoading);

    /**
     * Takes the same ItemEventRelay of VideoItem type as setItemsResource, but as a separate
     * method.
     */
    public abstract void setItemEventRelay(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<VideoItem> value);

    /**
     * Takes the same type as setConfig's parameter, declared as a separate method.
     */
    public abstract void setImage(@androidx.annotation.Nullable com.cylara.data.model.api.bff.BffImage value);

    public abstract void setOutOfPackage(boolean value);

    public abstract void setOverlayOpacity(float value);

    /**
     * Takes the same type as setItem's parameter, declared as a separate method.
     */
    public abstract void setVideoItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoItem value);

    public abstract void setProgressVisible(boolean value);

    public abstract void setShowTitle(boolean value);

    public abstract void setShowLabel(boolean value);

    /**
     * Takes a nullable Boolean, matching the boxed loaded field.
     */
    public abstract void setLoaded(@androidx.annotation.Nullable Boolean value);
}
