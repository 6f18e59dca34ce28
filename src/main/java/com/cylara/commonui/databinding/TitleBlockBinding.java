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

    protected TitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView p0, ImageView p1, ImageView p2, ProgressBar p3, TextView p4, TextView p5) {
        super(_bindingComponent, _root, _localFieldCount, p0, p1, p2, p3, p4, p5);
        this.brandLogo = p0;
        this.tileImage = p1;
    }

    public abstract void setHandler(@androidx.annotation.Nullable VideoEndCardViewModel handler);
}
