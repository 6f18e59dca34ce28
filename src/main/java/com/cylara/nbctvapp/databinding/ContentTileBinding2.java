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

/**
 * Base binding for a content tile holding many child views plus two included bindings.
 */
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
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final OptimizedImageView tileImageView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView airDateText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final View progressBar;
    @NonNull
    public final TextView lockText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final BrandLogoBinding menuBinding;
    @Bindable
    protected float scrollProgress;
    @Bindable
    protected BffImage tileImage;
    @Bindable
    protected ItemEventRelay<VideoItem> tileItems;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected PreviewCoordinator tileState;
    @Bindable
    protected GradientBackgroundEvent backgroundEvent;
    @Bindable
    protected boolean selected;
    @Bindable
    protected GardatixAnalyticsData tileAction;
    @Bindable
    protected VideoItem videoItem;
    @Bindable
    protected boolean focused;
    @Bindable
    protected boolean enabled;

    protected ContentTileBinding2(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , BrandLogoBinding3 brandLogo
            , TextView titleText
            , View divider
            , View overlay
            , TextView subtitleText
            , TextView timeText
            , TextView durationText
            , TextView ratingText
            , OptimizedImageView tileImage
            , TextView descriptionText
            , TextView genreText
            , TextView airDateText
            , TextView badgeText
            , TextView progressText
            , View progressBar
            , TextView lockText
            , TextView actionText
            , TextView extraText
            , BrandLogoBinding menuBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.brandLogo = brandLogo;
        // Contained bindings are registered with this binding so lifecycle and rebinds reach them;
        // the logo is registered right after it is assigned.
        setContainedBinding(this.brandLogo);
        this.titleText = titleText;
        this.divider = divider;
        this.overlay = overlay;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        // The tileImage parameter is a view stored as tileImageView; the bindable tileImage field
        // is a different value of type BffImage.
        this.tileImageView = tileImage;
        this.descriptionText = descriptionText;
        this.genreText = genreText;
        this.airDateText = airDateText;
        this.badgeText = badgeText;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.lockText = lockText;
        this.actionText = actionText;
        this.extraText = extraText;
        this.menuBinding = menuBinding;
        // menuBinding is also an included binding and needs the same registration as brandLogo.
        setContainedBinding(this.menuBinding);
    }

}
