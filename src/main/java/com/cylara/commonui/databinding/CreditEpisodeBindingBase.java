/*
 * Abstract binding base for a credit-episode layout. It stores all eleven view arguments as public
 * fields. It also declares five bindable inputs: an availability flag, a Video, a
 * credits-visibility flag and two UseCreditViewModel references. No setters are declared, so
 * subclasses write the fields and bind them.
 */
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
    /**
     * Typed as ImageView, and confirmText above is a Button, so code reading these fields must use
     * those types.
     */
    @NonNull
    public final ImageView creditsTitleText;
    /**
     * Primitive boolean, so it reads false until a subclass assigns it.
     */
    @Bindable
    protected boolean available;
    @Bindable
    protected com.cylara.logic.model.Video video;
    /**
     * controller and episodeHandler are separate UseCreditViewModel fields and may hold different
     * instances.
     */
    @Bindable
    protected UseCreditViewModel controller;
    @Bindable
    protected boolean creditsVisible;
    @Bindable
    protected com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel episodeHandler;

    /**
     * Argument order differs from field order: infoView, creditsTitleText, confirmationText,
     * messageText, cancelButton, descriptionText, iconView, watchLayout, watchButton,
     * creditsAvailableText, confirmText. Swapping two of the same type would compile but bind the
     * wrong view.
     */
    protected CreditEpisodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout infoView, ImageView creditsTitleText, TextView confirmationText, TextView messageText, TextView cancelButton, TextView descriptionText, ConstraintLayout iconView, ConstraintLayout watchLayout, Button watchButton, TextView creditsAvailableText, Button confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.iconView = iconView;
        this.confirmationText = confirmationText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.watchButton = watchButton;
        this.watchLayout = watchLayout;
        this.creditsAvailableText = creditsAvailableText;
        this.confirmText = confirmText;
        this.creditsTitleText = creditsTitleText;
    }
}
