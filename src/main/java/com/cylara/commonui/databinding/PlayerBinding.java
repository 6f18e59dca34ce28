/*
 * Declares the player layout binding. It holds the root ConstraintLayout, an overlay view and four
 * nested bindings. A VideoEndCardViewModel and a controls-visible flag arrive through abstract
 * setters that a concrete subclass implements.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Binding for the player layout; the top bar, footer, end card tiles and tile info are nested
 * bindings registered as contained so they rebind with this one.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    @NonNull
    public final EndCardTilesBinding endCard;
    @NonNull
    public final TileInfoBinding2 footerBinding;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShowDetailBinding topBarBinding;
    @NonNull
    public final EndCardTileInfoBinding tileInfo;
    @Bindable
    protected VideoEndCardViewModel viewModel;

    public abstract void setControlsVisible(boolean controlsVisible);

    public abstract void setViewModel(@Nullable VideoEndCardViewModel videoEndCardViewModel);

    /**
     * Each nested binding goes to setContainedBinding right after it is stored, which links it to
     * this binding as its container. The root layout and overlay view are plain views and are only
     * stored.
     */
    protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ShowDetailBinding topBarBinding, View overlayView, TileInfoBinding2 footerBinding, EndCardTilesBinding endCard, EndCardTileInfoBinding tileInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topBarBinding = topBarBinding;
        setContainedBinding(topBarBinding);
        this.overlayView = overlayView;
        this.footerBinding = footerBinding;
        setContainedBinding(footerBinding);
        this.endCard = endCard;
        setContainedBinding(endCard);
        this.tileInfo = tileInfo;
        setContainedBinding(tileInfo);
    }
}
