/*
 * Declares the abstract binding for a video player container, exposing its two buttons, divider
 * and left and right frames as public views. Two bindable fields, viewModel and item, both hold a
 * VideoContainerViewModel. No setters are declared here, so subclasses define how those fields are
 * set.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.VideoContainerViewModel;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.player.VideoContainerViewModel viewModel;
    @Bindable
    protected VideoContainerViewModel item;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Five of the six views become the public final fields; frame is not kept, and localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected VideoPlayerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     Button primaryButton,
                                     Button secondaryButton,
                                     View divider,
                                     FrameLayout leftFrame,
                                     FrameLayout rightFrame,
                                     FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
