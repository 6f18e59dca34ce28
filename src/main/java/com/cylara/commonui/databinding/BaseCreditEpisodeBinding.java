package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseCreditEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView creditsAvailableText;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView watchButton;
    @NonNull
    public final android.widget.Button titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.ImageView confirmImage;
    @Bindable
    protected boolean creditsVisible;
    @Bindable
    protected com.cylara.logic.model.Video video;
    @Bindable
    protected com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel creditEpisode;

    protected BaseCreditEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout p0, android.widget.ImageView p1, android.widget.TextView p2, android.widget.TextView p3, android.widget.TextView p4, android.widget.TextView p5, androidx.constraintlayout.widget.ConstraintLayout p6, androidx.constraintlayout.widget.ConstraintLayout p7, android.widget.Button p8, android.widget.TextView p9, android.widget.Button p10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = p2;
        this.creditsAvailableText = p3;
        this.cancelButton = p4;
        this.watchButton = p5;
        this.titleText = p8;
        this.descriptionText = p9;
        this.confirmImage = p1;
    }
}
