package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class AuthActivityHeaderBinding extends ViewDataBinding {

    protected AuthActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Primitive flag, so it cannot be null; the URL below can be.
     */
    public abstract void setLogoVisible(boolean value);

    /**
     * Null is accepted for the logo URL.
     */
    public abstract void setLogoUrl(@androidx.annotation.Nullable String value);
}
