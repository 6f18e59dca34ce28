package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.logic.model.Video;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class CreditEpisodeBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout infoView;
    @NonNull
    public final ConstraintLayout iconView;
    @NonNull
    public final TextView confirmationText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button watchButton;
    @NonNull
    public final ConstraintLayout watchLayout;
    @NonNull
    public final TextView creditsAvailableText;
    @NonNull
    public final Button confirmText;
    @NonNull
    public final ImageView creditsTitleText;
    @Bindable
    protected boolean available;
    @Bindable
    protected com.cylara.logic.model.Video video;
    @Bindable
    protected UseCreditViewModel controller;
    @Bindable
    protected boolean creditsVisible;
    @Bindable
    protected com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel episodeHandler;

    protected CreditEpisodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout p0, ImageView p1, TextView p2, TextView p3, TextView p4, TextView p5, ConstraintLayout p6, ConstraintLayout p7, Button p8, TextView p9, Button p10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = p0;
        this.iconView = p6;
        this.confirmationText = p2;
        this.messageText = p3;
        this.cancelButton = p4;
        this.descriptionText = p5;
        this.watchButton = p8;
        this.watchLayout = p7;
        this.creditsAvailableText = p9;
        this.confirmText = p10;
        this.creditsTitleText = p1;
    }
}
