/*
 * Abstract base for a progress row binding on the end card. It keeps the arrow, icon, title,
 * subtitle, value and progress bar views from the subclass constructor, and declares two bindable
 * inputs, a VideoTile and a VideoEndCardViewModel. Concrete subclasses implement the setters for
 * both inputs.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read; the
 * divider, badge image and caption views are accepted but not kept.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView valueView;
    /**
     * Stays null until setBffModel is called.
     */
    @Bindable
    protected com.cylara.data.model.api.bff.VideoTile mBffModel;
    /**
     * Stays null until setProgressViewModel is called.
     */
    @Bindable
    protected com.cylara.commonui.endcard.option.VideoEndCardViewModel mProgressViewModel;

    /**
     * Arguments are positional and several share a type: the title, subtitle, value and caption
     * are all TextViews, and the arrow, icon and badge are all ImageViews. A misordered call still
     * compiles but binds the wrong view to each field.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowView, android.widget.TextView titleView, android.view.View divider, android.widget.ImageView iconView, android.widget.ImageView badgeImage, android.widget.ProgressBar progressBar, android.widget.TextView subtitleView, android.widget.TextView valueView, android.widget.TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Accepts null, which leaves the tile unset for the next pass.
     */
    public abstract void setBffModel(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile BffModel);

    public abstract void setProgressViewModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel ProgressViewModel);
}
