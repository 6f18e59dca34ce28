package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Base for the binding of this layout: the end card's movie-focused item (MovieFocusedItem), under
 * the view names its subclass reads (brandLogo, tileImage) and with its handler variable.
 */
public abstract class TitleBlockBinding extends MovieFocusedItem {
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final ImageView tileImage;
    @Bindable
    protected VideoEndCardViewModel handler;

    /**
     * Passes all six views to MovieFocusedItem and also keeps brandLogo and tileImage here. These
     * fields refer to the same views the base receives.
     */
    protected TitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandLogo, ImageView tileImage, ImageView moviesIcon, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount, brandLogo, tileImage, moviesIcon, progressBar, titleText, subtitleText);
        this.brandLogo = brandLogo;
        this.tileImage = tileImage;
    }

    /**
     * Null is allowed per the annotation. Storage and rebinding are left to subclasses.
     */
    public abstract void setHandler(@androidx.annotation.Nullable VideoEndCardViewModel handler);
}
