/*
 * Base type for a data-bound media scrubber layout. It exposes the title text, duration text,
 * scrubber widget, play, rewind and forward toggles and the controls container as non-null fields.
 * Its one bindable variable is a VideoContainerViewModel, which a concrete subclass assigns
 * through setViewModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.commonui.widgets.Scrubber;

public abstract class AbstractScrubberBinding extends ViewDataBinding {
    @Bindable
    protected VideoContainerViewModel viewModel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final Scrubber scrubber;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ToggleButton playButton;
    @NonNull
    public final ToggleButton rewindButton;
    @NonNull
    public final ToggleButton forwardButton;
    @NonNull
    public final FrameLayout controlsContainer;

    /**
     * Each view reference arrives already resolved from the inflated layout and is stored once, so
     * these fields stay fixed for the life of the binding. localFieldCount tells the base class
     * how many observables it can track.
     */
    protected AbstractScrubberBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout abstractScrubber, TextView titleText, Scrubber scrubber,
            TextView durationText, ToggleButton playButton, ToggleButton rewindButton,
            ToggleButton forwardButton, FrameLayout controlsContainer, FrameLayout controlsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.scrubber = scrubber;
        this.durationText = durationText;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.controlsContainer = controlsContainer;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.player.VideoContainerViewModel viewContainerViewModel);
}
