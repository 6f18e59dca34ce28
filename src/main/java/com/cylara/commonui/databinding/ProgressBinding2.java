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

    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar p0, android.widget.TextView p1, android.widget.TextView p2, android.widget.TextView p3, android.view.View p4, android.view.View p5, com.cylara.commonui.widgets.ThreeDotLoadingView p6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientTop = p4;
        this.gradientBottom = p5;
        this.line2Text = p1;
        this.line1Text = p2;
        this.loadingView = p6;
        this.ratingText = p3;
    }

    public abstract void setProgressData(@Nullable VideoProgressData value);

    public abstract void setVideoProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData videoProgressData);
}
