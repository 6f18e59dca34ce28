/*
 * Abstract base for a video progress overlay binding. It keeps the two gradient views, three text
 * views and the three-dot loading view from the subclass constructor. It declares two bindable
 * VideoProgressData inputs, each with its own abstract setter.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.VideoProgressData;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class ProgressBinding2 extends ViewDataBinding {
    /**
     * Has the same type as videoProgressData but is a separate field with its own setter, so
     * setting one does not change the other.
     */
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.VideoProgressData progressData;
    @NonNull
    public final android.view.View gradientTop;
    @NonNull
    public final android.view.View gradientBottom;
    @NonNull
    public final android.widget.TextView line2Text;
    @NonNull
    public final android.widget.TextView line1Text;
    @NonNull
    public final com.cylara.commonui.widgets.ThreeDotLoadingView loadingView;
    @NonNull
    public final android.widget.TextView ratingText;
    @Bindable
    protected VideoProgressData videoProgressData;

    /**
     * Arguments start with a ProgressBar that this class does not keep. line2Text comes before
     * line1Text, and since both are TextViews a swapped call still compiles.
     */
    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar p0, android.widget.TextView line2Text, android.widget.TextView line1Text, android.widget.TextView ratingText, android.view.View gradientTop, android.view.View gradientBottom, com.cylara.commonui.widgets.ThreeDotLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientTop = gradientTop;
        this.gradientBottom = gradientBottom;
        this.line2Text = line2Text;
        this.line1Text = line1Text;
        this.loadingView = loadingView;
        this.ratingText = ratingText;
    }

    /**
     * Accepts null and sets only progressData.
     */
    public abstract void setProgressData(@Nullable VideoProgressData value);

    /**
     * Accepts null and sets only videoProgressData.
     */
    public abstract void setVideoProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData videoProgressData);
}
