/*
 * Abstract base for the live player's loading overlay binding. It keeps the overlay, the
 * background, the two text lines and the three-dot loading view handed in by the subclass
 * constructor, and takes a LivePlayerData through an abstract setter that concrete subclasses
 * implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class LiveLoadingViewBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View loadingOverlay;
    @NonNull
    public final android.widget.TextView line1Text;
    @NonNull
    public final com.cylara.commonui.widgets.ThreeDotLoadingView loadingView;
    @NonNull
    public final android.view.View loadingBackground;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Null until setPlayerData is called, and the setter accepts null.
     */
    @Bindable
    protected com.cylara.commonui.components.ui.player.live.helper.LivePlayerData playerData;

    /**
     * The arguments follow this order, not the field order: line1Text comes before titleView, and
     * loadingOverlay before loadingBackground. Because those pairs share a type, swapping them
     * still compiles and only shows up on screen.
     */
    protected LiveLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar circleProgressBar, android.widget.TextView line1Text, android.widget.TextView titleView, android.view.View loadingOverlay, android.view.View loadingBackground, com.cylara.commonui.widgets.ThreeDotLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlay = loadingOverlay;
        this.line1Text = line1Text;
        this.loadingView = loadingView;
        this.loadingBackground = loadingBackground;
        this.titleView = titleView;
    }

    public abstract void setPlayerData(@Nullable com.cylara.commonui.components.ui.player.live.helper.LivePlayerData value);
}
