/*
 * Abstract binding for a settings card with an icon and two text views, holding a bindable Boolean
 * flag, a gradient background event and a SettingsItem for a concrete subclass to bind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.logic.model.SettingsItem;

public abstract class SettingsCardBinding extends ViewDataBinding  {

    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView;

    /**
     * A boxed Boolean, so it can be null as well as true or false; it stays null until set.
     */
    @Bindable
    protected Boolean flag;
    /**
     * Null until set; the subclass's binding code reads it.
     */
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    @Bindable
    protected SettingsItem item;

    protected SettingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final CardView cardView, final ImageView iconImage, final TextView titleText
        , final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.card = cardView;
        this.icon = iconImage;
        this.descriptionView = titleText;
        this.titleView = subtitleText;
    }
}
