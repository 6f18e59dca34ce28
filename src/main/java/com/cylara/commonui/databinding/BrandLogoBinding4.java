package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class BrandLogoBinding4 extends ViewDataBinding {

    protected BrandLogoBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The three flags are primitive and cannot be null; only the logo URL accepts null.
     */
    public abstract void setShouldShow(boolean value);

    public abstract void setLogoUrl(@Nullable java.lang.String value);

    public abstract void setShowBrandLogo(boolean value);

    public abstract void setShowLabel(boolean value);
}
