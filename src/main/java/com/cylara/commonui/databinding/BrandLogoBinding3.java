/*
 * Abstract binding base for a brand logo view. It keeps a reference to the logo ImageView and a
 * set of bindable fields, and leaves every setter to a subclass that turns the values into view
 * updates. BrandTileBinding5 drives it through setBrandTitle, setLogoUrl and setShowBadge.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrandLogoBinding3 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected java.lang.Boolean showLabel;
    @androidx.databinding.Bindable
    protected boolean showLogo;
    @androidx.databinding.Bindable
    protected boolean shouldShowLogo;
    @androidx.databinding.Bindable
    protected String brand;
    @androidx.databinding.Bindable
    protected boolean shouldShowBrandLogo;
    @androidx.databinding.Bindable
    protected String displayTitle;
    @androidx.databinding.Bindable
    protected boolean showBrandLogo;

    @NonNull
    public final ImageView logoImage;
    @Bindable
    protected Boolean showContentLabel;
    @Bindable
    protected String brandTitle;
    @Bindable
    protected Boolean showBadge;
    @Bindable
    protected String logoUrl;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sizes how many observed fields a
     * subclass can register.
     */
    protected BrandLogoBinding3(Object bindingComponent, View root, int localFieldCount, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
    }

    public abstract void setShowLabel(@Nullable Boolean showLabel);

    public abstract void setBrandTitle(@Nullable String brandTitle);

    public abstract void setShowBadge(@Nullable Boolean showBadge);

    public abstract void setLogoUrl(@Nullable String logoUrl);

    public abstract void setShowLogo(boolean value);

    public abstract void setShowBrandLogo(boolean value);

    public abstract void setShouldShowLogo(boolean value);

    public abstract void setBrand(@androidx.annotation.Nullable String value);

    public abstract void setShouldShowBrandLogo(boolean value);

    public abstract void setDisplayTitle(@androidx.annotation.Nullable String value);
}
