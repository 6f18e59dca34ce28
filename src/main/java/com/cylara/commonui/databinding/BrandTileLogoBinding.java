/*
 * Abstract binding base for a brand tile logo. It declares six bindable inputs: a title, a logo
 * URL, a boxed visibility flag and three show flags. Each has an abstract setter for subclasses to
 * implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BrandTileLogoBinding extends ViewDataBinding {
    @Bindable
    protected String brandTitle;
    @Bindable
    protected java.lang.String logoUrl;
    /**
     * Boxed Boolean, unlike the primitive flags below, so null is possible and is distinct from
     * false.
     */
    @Bindable
    protected java.lang.Boolean visible;
    /**
     * Primitive booleans like this one and the two below read false until set.
     */
    @Bindable
    protected boolean showBrandLogo;
    @Bindable
    protected boolean showBadge;
    @Bindable
    protected boolean showLogo;

    protected BrandTileLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShowLogo(boolean value);

    public abstract void setLogoUrl(@Nullable java.lang.String value);

    public abstract void setShowBadge(boolean value);

    public abstract void setBrandTitle(@Nullable String value);

    public abstract void setShowBrandLogo(boolean value);

    public abstract void setVisible(@androidx.annotation.Nullable java.lang.Boolean visible);
}
