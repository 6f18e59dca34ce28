/*
 * Binding for a row with a logo, a text label and an icon, plus bindable title and subtitle
 * strings.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    /**
     * These view fields are final and set once in the constructor.
     */
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    /**
     * Neither string has a setter declared here, so concrete subclasses must provide them.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, TextView title, ImageView icon, TextView label, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.label = title;
        this.icon = icon;
    }
}
