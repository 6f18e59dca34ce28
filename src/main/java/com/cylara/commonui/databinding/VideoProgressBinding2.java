/*
 * Abstract data-binding base for a video progress layout. It keeps final references to three text
 * views, a background view, a dots container and a three-dot loading indicator. It also declares
 * three bindable VideoProgressData variables whose setters a concrete subclass supplies.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.VideoProgressData;

abstract public class VideoProgressBinding2 extends ViewDataBinding{
    /**
     * There are three separate bindable VideoProgressData slots, and each one has its own abstract
     * setter below.
     */
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.VideoProgressData data;
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.VideoProgressData progressData;

    /**
     * The constructor may receive null for leftText, centerText, rightText and dotsContainer, so
     * code that reads them has to check first.
     */
    @Nullable
    public final TextView leftText;
    @Nullable
    public final TextView centerText;
    @Nullable
    public final TextView rightText;
    /**
     * backgroundView and loadingIndicator are declared non-null, so code may use them without a
     * check.
     */
    @NonNull
    public final View backgroundView;
    @Nullable
    public final View dotsContainer;
    @NonNull
    public final ThreeDotLoadingView loadingIndicator;
    @Bindable
    protected com.cylara.logic.model.VideoProgressData mVideoProgressData;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then assigns
     * each view reference exactly once.
     */
    protected VideoProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar watchedPortionLeftBar
        , TextView leftText
        , TextView centerText
        , TextView rightText
        , View backgroundView
        , View dotsContainer
        , ThreeDotLoadingView loadingIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.backgroundView = backgroundView;
        this.dotsContainer = dotsContainer;
        this.loadingIndicator = loadingIndicator;
    }
    public abstract void setVideoProgressData(@Nullable com.cylara.logic.model.VideoProgressData VideoProgressData);

    public abstract void setProgressData(@androidx.annotation.Nullable VideoProgressData value);

    public abstract void setData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData Data);
}
