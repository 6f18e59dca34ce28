/*
 * Abstract binding base for a credit-episode layout. It keeps seven of the passed views as public
 * fields and declares three bindable variables: a credits-visibility flag, a Video and a
 * UseCreditViewModel. It declares no setters, so subclasses provide them.
 */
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
    /**
     * Primitive boolean, so credits read as hidden until a subclass assigns true.
     */
    @Bindable
    protected boolean creditsVisible;
    @Bindable
    protected com.cylara.logic.model.Video video;
    @Bindable
    protected com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel creditEpisode;

    /**
     * The stored views come from the second through sixth, ninth and tenth arguments. titleText is
     * typed as a Button, so callers must keep this exact order and these types.
     */
    protected BaseCreditEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout p0, android.widget.ImageView confirmImage, android.widget.TextView subtitleText, android.widget.TextView creditsAvailableText, android.widget.TextView cancelButton, android.widget.TextView watchButton, androidx.constraintlayout.widget.ConstraintLayout p6, androidx.constraintlayout.widget.ConstraintLayout p7, android.widget.Button titleText, android.widget.TextView descriptionText, android.widget.Button p10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.creditsAvailableText = creditsAvailableText;
        this.cancelButton = cancelButton;
        this.watchButton = watchButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.confirmImage = confirmImage;
    }
}
