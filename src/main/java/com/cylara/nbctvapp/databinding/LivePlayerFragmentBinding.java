/*
 * Holds the live player screen's views and a view-model variable for a concrete binding to fill
 * in. The constructor takes every view already found in the inflated tree and stores each one in a
 * final field. The nested controls layout has a binding of its own, which is joined to this one so
 * that it rebinds together with the screen.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.evrencoskun.tableview.TableView;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;

/**
 * Base binding for the live player screen (live_player_fragment): the player, its controls, the
 * channel list and the guide sheet with its table.
 */
public abstract class LivePlayerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout guideSheet;

    @NonNull
    public final BrowseFrameLayout guideFrame;

    @NonNull
    public final TableView guideTable;

    @NonNull
    public final ConstraintLayout channelList;

    @NonNull
    public final View guideOverlay;

    @NonNull
    public final BrowseFrameLayout rootFrame;

    @NonNull
    public final LivePlayerControlsBinding playerControls;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final FrameLayout videoView;

    /**
     * Only setViewModel writes this field. The concrete subclass decides how a change to it is
     * bound into the layout.
     */
    @Bindable
    protected LivePlayerViewModel2 viewModel;

    protected LivePlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ConstraintLayout guideSheet, BrowseFrameLayout guideFrame,
            TableView guideTable, ConstraintLayout channelList, View guideOverlay,
            BrowseFrameLayout rootFrame, LivePlayerControlsBinding playerControls,
            TextView subtitleText, FrameLayout playerContainer, FrameLayout videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.guideSheet = guideSheet;
        this.guideFrame = guideFrame;
        this.guideTable = guideTable;
        this.channelList = channelList;
        this.guideOverlay = guideOverlay;
        this.rootFrame = rootFrame;
        this.playerControls = playerControls;
        // Marks playerControls as contained in this binding, so a rebind it requests is routed to
        // this screen's binding and runs in the same pass. It has to follow the assignment above,
        // or a null would be registered.
        setContainedBinding(this.playerControls);
        this.subtitleText = subtitleText;
        this.playerContainer = playerContainer;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable LivePlayerViewModel2 viewModel);
}
