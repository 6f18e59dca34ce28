/*
 * Abstract binding base for a logos-and-message layout. It exposes the logo image and root layout,
 * and holds a logo URL and a logos-visible flag that subclasses set through the abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseLogosMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected java.lang.String logoUrl;
    /**
     * Boxed Boolean, so it can be null as well as true or false. Subclass code reading it must
     * cover null.
     */
    @Bindable
    protected java.lang.Boolean logosVisible;

    /**
     * Of the view arguments only the first two, logoImage and rootLayout, are kept as fields.
     */
    protected BaseLogosMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, ConstraintLayout rootLayout, ConstraintLayout logosContainer, View logosDivider, TextView message, ImageView nbc, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setLogoUrl(@androidx.annotation.Nullable java.lang.String logoUrl);

    public abstract void setLogosVisible(@androidx.annotation.Nullable java.lang.Boolean logosVisible);
}
