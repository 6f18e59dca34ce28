/*
 * Abstract binding for a plan details screen. It exposes a logo, title, subtitle, price and footer
 * text, and primary, secondary, tertiary and close buttons. One bindable AuthViewModel2 named
 * planDetails drives it and has an abstract nullable setter. The constructor stores only the views
 * it exposes, as public final fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.auth.AuthViewModel2;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView footerText;

    @Bindable
    protected AuthViewModel2 planDetails;

    /**
     * Parameters are positional, and most share the type TextView or Button, so a reordered call
     * still compiles but binds the wrong view. For example, after the three binding arguments,
     * titleText is the 17th argument, subtitleText the 19th, priceText the 20th and footerText the
     * 21st.
     */
    protected PlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton,
                                 TextView headerTileTitle, ImageView logo, TextView headerLabel,
                                 TextView headerBadgeLabel, TextView descriptionText, TextView benefitsTitle,
                                 TextView benefitsText, TextView disclaimerText, ImageView iconUseCredit,
                                 Button secondaryButton, Button tertiaryButton, Button closeButton,
                                 TextView termsText, TextView legalText, TextView priceLabel, TextView titleText,
                                 TextView footerNote, TextView subtitleText, TextView priceText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.logo = logo;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    /**
     * A concrete binding must implement this typed setter for planDetails; the annotation allows a
     * null view model.
     */
    public abstract void setPlanDetails(@Nullable AuthViewModel2 planDetails);
}
