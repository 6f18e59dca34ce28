/*
 * Abstract base for a brand logo binding: it holds the logo URL and the show-label flag as
 * bindable fields, and subclasses supply both setters, which take nullable values.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrandTileLogoBinding4 extends ViewDataBinding {

    @Bindable
    protected String logoUrl;
    @Bindable
    protected Boolean showLabel;

    protected BrandTileLogoBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setShowLabel(@Nullable Boolean showLabel);
    public abstract void setLogoUrl(@Nullable String logoUrl);
}
