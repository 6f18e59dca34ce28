/*
 * Abstract data binding base for a video content tile. It holds the tile's text views, image view,
 * divider and overlay views and two included logo bindings, plus @Bindable fields for tile state
 * such as alpha, focus, highlight, lock, loading and the video item. The constructor stores each
 * view handed to it. No setters or binding logic are defined here, so subclasses must supply them.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class ContentTileBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BrandLogoBinding3 brandLogo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView highlightedClipLabelText;
    @NonNull
    public final TextView highlightedClipTitleText;
    @NonNull
    public final TextView highlightedEpisodeInfoText;
    @NonNull
    public final TextView highlightedEpisodeTitleText;
    @NonNull
    public final OptimizedImageView tileImageView;
    @NonNull
    public final TextView clipInfoText;
    @NonNull
    public final TextView highlightedClipInfoText;
    @NonNull
    public final TextView movieInfoText;
    @NonNull
    public final TextView movieTitleText;
    @NonNull
    public final TextView movieRatingText;
    @NonNull
    public final View movieRatingDivider;
    @NonNull
    public final TextView episodeInfoText;
    @NonNull
    public final TextView clipTitleText;
    @NonNull
    public final TextView secondaryTitleText;
    @NonNull
    public final BrandLogoBinding menuBinding;
    @Bindable
    protected float mItemAlpha;
    @Bindable
    protected BffImage mImageData;
    /**
     * The relay is typed to VideoItem, matching the mVideoTile field below.
     */
    @Bindable
    protected ItemEventRelay<VideoItem> mClickHandler;
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected PreviewCoordinator mTileState;
    @Bindable
    protected GradientBackgroundEvent mGradientEvent;
    @Bindable
    protected boolean mLocked;
    @Bindable
    protected GardatixAnalyticsData mTileInfo;
    @Bindable
    protected VideoItem mVideoTile;
    @Bindable
    protected boolean mFocused;
    @Bindable
    protected boolean mLoading;

    /**
     * Argument order must match what the subclass passes. Many neighbouring parameters share the
     * TextView or View type, so swapping two arguments still compiles but binds the wrong view.
     */
    protected ContentTileBinding2(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , BrandLogoBinding3 brandLogo
            , TextView titleText
            , View divider
            , View overlay
            , TextView highlightedClipLabelText
            , TextView highlightedClipTitleText
            , TextView highlightedEpisodeInfoText
            , TextView highlightedEpisodeTitleText
            , OptimizedImageView tileImage
            , TextView clipInfoText
            , TextView highlightedClipInfoText
            , TextView movieInfoText
            , TextView movieTitleText
            , TextView movieRatingText
            , View movieRatingDivider
            , TextView episodeInfoText
            , TextView clipTitleText
            , TextView secondaryTitleText
            , BrandLogoBinding menuBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.brandLogo = brandLogo;
        // Marks the included logo binding as contained by this one, so its rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.brandLogo);
        this.titleText = titleText;
        this.divider = divider;
        this.overlay = overlay;
        this.highlightedClipLabelText = highlightedClipLabelText;
        this.highlightedClipTitleText = highlightedClipTitleText;
        this.highlightedEpisodeInfoText = highlightedEpisodeInfoText;
        this.highlightedEpisodeTitleText = highlightedEpisodeTitleText;
        // The tileImage parameter is a view stored as tileImageView; the bindable mImageData field
        // is a different value of type BffImage.
        this.tileImageView = tileImage;
        this.clipInfoText = clipInfoText;
        this.highlightedClipInfoText = highlightedClipInfoText;
        this.movieInfoText = movieInfoText;
        this.movieTitleText = movieTitleText;
        this.movieRatingText = movieRatingText;
        this.movieRatingDivider = movieRatingDivider;
        this.episodeInfoText = episodeInfoText;
        this.clipTitleText = clipTitleText;
        this.secondaryTitleText = secondaryTitleText;
        this.menuBinding = menuBinding;
        // The menu binding is contained the same way, so both included layouts rebind together
        // with this tile.
        setContainedBinding(this.menuBinding);
    }

}
