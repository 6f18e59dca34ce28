/*
 * Abstract binding for a video info panel. A subclass passes in an action button, title and detail
 * text switchers, subtitle and meta texts, a divider and two view switchers, and this class
 * exposes them as public final fields. Two bindable variables sit beside them: the action handler
 * and the video, each with an abstract setter that the concrete binding implements.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.authfork.viewmodel.ForkMvpdViewModel;
import com.cylara.logic.model.Video;

public abstract class VideoInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextSwitcher titleSwitcher;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextSwitcher detailSwitcher;
    @NonNull
    public final TextView metaText;
    @NonNull
    public final ViewSwitcher leftSwitcher;
    @NonNull
    public final ViewSwitcher rightSwitcher;

    @Bindable
    protected ForkMvpdViewModel actionHandler;

    @Bindable
    protected Video video;
    /**
     * The branding view is accepted in the constructor but not stored, so no field exposes it.
     */
    protected VideoInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , View branding
        , TextSwitcher titleSwitcher
        , View divider
        , TextView subtitleText
        , TextSwitcher detailSwitcher
        , TextView metaText
        , ViewSwitcher leftSwitcher
        , ViewSwitcher rightSwitcher
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleSwitcher = titleSwitcher;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.detailSwitcher = detailSwitcher;
        this.metaText = metaText;
        this.leftSwitcher = leftSwitcher;
        this.rightSwitcher = rightSwitcher;
    }
    /**
     * Both setters take nullable values, so either variable can be cleared by passing null.
     */
    public abstract void setActionHandler(@Nullable ForkMvpdViewModel actionHandler);
    public abstract void setVideo(@Nullable Video video);
}
